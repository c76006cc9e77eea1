/*
 * Replacement for RollingTextView (com.yy.mobile.rollingtextview; not served by any registry
 * here): only the members this app calls. A TextView whose setText shows the new text at once;
 * when it changes on a laid-out view, the text slides in over the animation duration in the
 * direction of the char strategy (SCROLL_UP: from below, SCROLL_DOWN: from above). No per-char
 * rolling.
 */
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;

public class RollingTextView extends TextView {

    private CharOrderStrategy charStrategy;
    private long animationDuration = 750L;
    private Interpolator animationInterpolator;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.animationInterpolator = interpolator;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Also called from TextView's constructor, before this class's fields are set.
        boolean changed = !TextUtils.equals(getText(), text);
        super.setText(text, type);
        if (changed && animationDuration > 0 && isLaidOut() && getHeight() > 0) {
            Direction direction = charStrategy != null ? charStrategy.getDirection() : Direction.SCROLL_UP;
            float from = direction == Direction.SCROLL_DOWN ? -getHeight() / 2f : getHeight() / 2f;
            animate().cancel();
            setTranslationY(from);
            setAlpha(0f);
            animate().translationY(0f).alpha(1f)
                    .setDuration(animationDuration)
                    .setInterpolator(animationInterpolator != null ? animationInterpolator : new LinearInterpolator())
                    .start();
        }
    }
}
