/*
 * Container for the reader's menu, with setVisibility turned into an animated toggle of two bars,
 * its second and fourth children. VISIBLE slides the top bar down and the bottom bar up into place
 * while fading them in, GONE moves them apart and fades them out, and INVISIBLE hides only the
 * container with no animation. The show field records the last animated state for getShow, and
 * setShow overwrites it without animating. The bars are looked up in onFinishInflate, so a VISIBLE
 * or GONE call needs inflation to have finished.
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

public class ReaderMenuLayout extends RelativeLayout {
    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    /**
     * True after a VISIBLE call and false after GONE; an INVISIBLE call leaves it unchanged.
     */
    private boolean show;
    private static final int ANIMATION_DURATION = 360;

    public ReaderMenuLayout(Context context) {
        this(context, null);
    }

    public boolean getShow() {
        return show;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Indexes 1 and 3 follow the child order in the inflated layout; both children must be
        // ConstraintLayouts or the cast throws ClassCastException.
        topLayout = (ConstraintLayout) getChildAt(1);
        bottomLayout = (ConstraintLayout) getChildAt(3);
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void setVisibility(int visibility) {
        // Both offsets are the same 50 dp converted to pixels, recomputed on every call.
        int upDown = DisplayUtil.dip2px(getContext(), 50);
        int down = DisplayUtil.dip2px(getContext(), 50);

        switch (visibility) {
            case INVISIBLE:
                //仅将自身设为不可见，不播放动画
                super.setVisibility(INVISIBLE);
                break;
            // In this case and in GONE only the bars' visibility is set; the container's own
            // visibility flag is left as it is.
            case VISIBLE:
                //显示阅读器操作菜单栏
                topLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);
                AnimationSet showUpSet = new AnimationSet(true);
                // The top bar starts 50 dp above its final place and moves to 0 while alpha goes
                // from 0 to 1; AnimationSet(true) makes both parts share one interpolator over 360
                // ms.
                TranslateAnimation translateUp = new TranslateAnimation(0, 0, -upDown, 0);
                AlphaAnimation alphaShow = new AlphaAnimation(0, 1);
                showUpSet.addAnimation(translateUp);
                showUpSet.addAnimation(alphaShow);
                showUpSet.setDuration(ANIMATION_DURATION);
                topLayout.startAnimation(showUpSet);

                AnimationSet showDownSet = new AnimationSet(true);
                // The bottom bar mirrors this, starting 50 dp below its place, and reuses the same
                // alpha animation object.
                TranslateAnimation translateDown = new TranslateAnimation(0, 0, down, 0);
                showDownSet.addAnimation(translateDown);
                showDownSet.addAnimation(alphaShow);
                showDownSet.setDuration(ANIMATION_DURATION);
                bottomLayout.startAnimation(showDownSet);
                show = true;
                break;
            // Each bar moves 50 dp away from the middle, top upward and bottom downward, while
            // fading from alpha 1 to 0.
            case GONE:
                //隐藏阅读器操作菜单栏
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

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
