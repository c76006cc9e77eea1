package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.b.f_2;
import com.scwang.smartrefresh.layout.b.i_2;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.c_2;
import com.lanrerio.comic.R;

public class LottieRefreshFooter extends LinearLayout implements f_2 {

    private LottieAnimationView lottieView;

    /**
     * Every constructor chains to the three-argument one, so the layout is inflated exactly once.
     */
    public LottieRefreshFooter(Context context) {
        this(context, null);
    }

    public LottieRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout and returns this, so the lookup
        // searches the new children. lottieView is null if the layout lacks R.id.loading_lottie.
        lottieView = inflate(context, R.layout.layout_refresh_footer, this)
                .findViewById(R.id.loading_lottie);
    }

    public void setAnimationViewJson(String animationJson) {
        lottieView.setAnimation(animationJson);
    }

    /**
     * This overload passes a view Animation to View.setAnimation. It loads no Lottie JSON.
     */
    public void setAnimationViewJson(Animation animation) {
        lottieView.setAnimation(animation);
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    // State changes need no handling here.
    @Override
    public void a(@NonNull j_2 refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {
    }

    /**
     * These callbacks carry no work. Only the two overrides that call lottieView.j() and
     * lottieView.c() touch the animation.
     */
    @Override
    public void a(@NonNull i_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void b(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void a(@NonNull j_2 refreshLayout, int height, int maxDragHeight) {
        // Acts on the view found in the constructor, so this throws if that lookup returned null.
        lottieView.j();
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Returns false for any noMoreData value.
        return false;
    }

    @Override
    public int a(@NonNull j_2 refreshLayout, boolean success) {
        lottieView.c();
        return 0;
    }


    @Override
    public void a(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean a() {
        return false;
    }
}
