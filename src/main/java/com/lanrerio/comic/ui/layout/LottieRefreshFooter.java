/*
 * Acts as a load-more footer for the SmartRefreshLayout refresh framework, showing a Lottie
 * animation from the layout_refresh_footer layout. The refresh layout drives it through callbacks.
 * onStartAnimator starts the animation, onFinish cancels it, and the other callbacks leave the
 * view as it is. The footer never takes over the no-more-data state and never supports horizontal
 * drag.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lanrerio.comic.R;

public class LottieRefreshFooter extends LinearLayout implements RefreshFooter {

    private LottieAnimationView lottieView;

    public LottieRefreshFooter(Context context) {
        this(context, null);
    }

    public LottieRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here. inflate() attaches the layout to this
     * LinearLayout, so lottieView is found among this view's own children and is ready before any
     * refresh callback.
     */
    public LottieRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lottieView = inflate(context, R.layout.layout_refresh_footer, this)
                .findViewById(R.id.loading_lottie);
    }

    /**
     * The String form hands the value to LottieAnimationView.setAnimation(String), which loads
     * that animation from the app's assets.
     */
    public void setAnimationViewJson(String animationJson) {
        lottieView.setAnimation(animationJson);
    }

    public void setAnimationViewJson(Animation animation) {
        lottieView.setAnimation(animation);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide in with the content as it is pulled up, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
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
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /**
     * These callbacks carry no work. Only the two overrides that call lottieView.playAnimation() and
     * lottieView.cancelAnimation() touch the animation.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottieView.playAnimation();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the refresh layout that this footer does not handle the
        // no-more-data state.
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottieView.cancelAnimation();
        // The returned value is the delay before the refresh layout closes the footer; 0 closes it
        // right away after the animation is cancelled.
        return 0;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
