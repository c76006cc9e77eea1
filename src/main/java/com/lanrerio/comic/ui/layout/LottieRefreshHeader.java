/*
 * Implements SmartRefreshLayout's RefreshHeader with a LinearLayout holding one Lottie view. The
 * refresh layout drives it: onStartAnimator rewinds and plays the looping animation, and onFinish
 * cancels it. Every other callback is empty, so during a drag the header shows whatever frame the
 * animation last stopped on. getView hands the header itself to the layout.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lanrerio.comic.R;

/**
 * Default pull-to-refresh header of every refresh layout (set in EApplication), the counterpart of
 * LottieRefreshFooter: a Lottie animation that loops while the refresh runs and stops when it finishes.
 */
public class LottieRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Set once in the constructor. The constructor fails if the inflated layout has no
     * loading_lottie view.
     */
    private LottieAnimationView lottieView;

    /**
     * Every constructor chains to the three-argument one, so the layout is inflated exactly once.
     */
    public LottieRefreshHeader(Context context) {
        this(context, null);
    }

    public LottieRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout and returns this, so the lookup
        // searches the new children.
        lottieView = inflate(context, R.layout.layout_lottie_refresh_header, this)
                .findViewById(R.id.loading_lottie);
        // The animation loops for as long as the refresh runs, whatever the layout sets.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled, instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Colors passed in by the refresh layout are ignored, so the animation keeps its own colors.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    // State changes need no handling here.
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /**
     * These callbacks carry no work. Only onStartAnimator and onFinish touch the animation.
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

    // The refresh has started: play from the first frame.
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Rewinding is needed because onFinish only cancels, which leaves the progress where the
        // last refresh stopped.
        lottieView.setProgress(0f);
        lottieView.playAnimation();
    }

    // The refresh has ended, successfully or not: stop, and let the header spring back at once.
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottieView.cancelAnimation();
        // The value is the delay in milliseconds before the layout retracts the header. A positive
        // value would keep the header on screen for that long.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False tells the refresh layout that this header takes no horizontal drag, which matches
        // the empty onHorizontalDrag.
        return false;
    }
}
