/*
 * Wraps two ConstraintLayout panels, its first and second children, and makes setVisibility show
 * or hide both with animation. VISIBLE brings the top panel down and the bottom panel up into
 * place while fading them in, GONE moves them apart while fading them out, and INVISIBLE only
 * hides the container itself without animation. The show field keeps the last animated state for
 * getShow, and setShow changes it without any animation. The panels are fetched in
 * onFinishInflate, so VISIBLE and GONE must not be requested before inflation has finished, when
 * both fields are still null.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrerio.comic.utils.DisplayUtil;

public class ReaderPayDialogLayout extends RelativeLayout {
    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    /**
     * Updated only by the VISIBLE and GONE branches of setVisibility or directly through setShow;
     * INVISIBLE does not touch it.
     */
    private boolean show;
    private static final int ANIMATION_DURATION = 360;

    public ReaderPayDialogLayout(Context context) {
        this(context, null);
    }

    public boolean getShow() {
        return show;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Indexes 0 and 1 depend on the child order in the inflated layout; a child that is not a
        // ConstraintLayout makes the cast throw ClassCastException.
        topLayout = (ConstraintLayout) getChildAt(0);
        bottomLayout = (ConstraintLayout) getChildAt(1);
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void setVisibility(int visibility) {
        // Both offsets come from the same 50 dp value converted to pixels, computed again on every
        // call.
        int upDown = DisplayUtil.dip2px(getContext(), 50);
        int down = DisplayUtil.dip2px(getContext(), 50);

        switch (visibility) {
            case INVISIBLE:
                //仅将自身设为不可见，不播放动画
                super.setVisibility(INVISIBLE);
                break;
            // This branch and GONE change only the panels' visibility; the container's own
            // visibility flag is not set.
            case VISIBLE:
                //显示上下两部分并播放进入动画
                topLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);
                AnimationSet showUpSet = new AnimationSet(true);
                // The top panel starts 50 dp above its resting place and slides to 0 while fading
                // in from alpha 0 to 1, both parts sharing one interpolator over the 360 ms
                // duration.
                TranslateAnimation translateUp = new TranslateAnimation(0, 0, -upDown, 0);
                AlphaAnimation alphaShow = new AlphaAnimation(0, 1);
                showUpSet.addAnimation(translateUp);
                showUpSet.addAnimation(alphaShow);
                showUpSet.setDuration(ANIMATION_DURATION);
                topLayout.startAnimation(showUpSet);

                AnimationSet showDownSet = new AnimationSet(true);
                // The bottom panel does the same from 50 dp below, using the same alpha animation
                // instance.
                TranslateAnimation translateDown = new TranslateAnimation(0, 0, down, 0);
                showDownSet.addAnimation(translateDown);
                showDownSet.addAnimation(alphaShow);
                showDownSet.setDuration(ANIMATION_DURATION);
                bottomLayout.startAnimation(showDownSet);
                show = true;
                break;
            // Exit motion mirrors the entry: the top panel moves 50 dp up, the bottom panel 50 dp
            // down, and both fade from alpha 1 to 0.
            case GONE:
                //隐藏上下两部分并播放退出动画
                topLayout.setVisibility(GONE);
                bottomLayout.setVisibility(GONE);
                AnimationSet hideUpSet = new AnimationSet(true);
                TranslateAnimation translateGoneUp = new TranslateAnimation(0, 0, 0, -upDown);
                AlphaAnimation alphaHide = new AlphaAnimation(1, 0);
                hideUpSet.addAnimation(translateGoneUp);
                hideUpSet.addAnimation(alphaHide);
                hideUpSet.setDuration(ANIMATION_DURATION);
                topLayout.startAnimation(hideUpSet);

                AnimationSet hideDownSet = new AnimationSet(true);
                TranslateAnimation translateGoneDown = new TranslateAnimation(0, 0, 0, down);
                hideDownSet.addAnimation(translateGoneDown);
                hideDownSet.addAnimation(alphaHide);
                hideDownSet.setDuration(ANIMATION_DURATION);
                bottomLayout.startAnimation(hideDownSet);
                show = false;
                break;
        }
    }

    public ReaderPayDialogLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderPayDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
