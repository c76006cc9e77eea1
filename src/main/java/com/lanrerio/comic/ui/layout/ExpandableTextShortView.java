/*
 * Folds a block of text down to maxLines (one line by default) with an ellipsis and animates this
 * view's own height open or shut when the text or its icon is tapped, while showing or hiding an
 * optional extra view. setText stores the text and raises needsMeasure. The next onMeasure while
 * visible lays the text out in full once, records the line count, the full text height and the
 * collapsed height, and then clips the text. onClick flips collapsed, swaps the icon and the
 * single-line mode, and runs a ValueAnimator that writes the layout height on each frame. While
 * that animator runs, onInterceptTouchEvent keeps touches from reaching the children.
 */
package com.lanrerio.comic.ui.layout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.DisplayUtil;

/**
 * 描述:首页列表可展开可收起的条目布局
 */

public class ExpandableTextShortView extends LinearLayout implements View.OnClickListener {

    /**
     * Set by initViews from the inflated layout, so it is null until onFinishInflate; getText
     * guards against that, while setText uses it directly and needs inflation to have happened.
     */
    protected TextView textView;
    protected ImageView expandIcon;
    public static final int MIN_LINES = 1;
    private static final int DEFAULT_ANIM_DURATION = 200;
    /**
     * True while the text is clipped; onMeasure only clips in this state, and onClick flips it
     * before choosing the animation target.
     */
    public boolean collapsed = true;
    /**
     * Full, unclipped text height in pixels, taken during the one-off measuring pass; onClick adds
     * it to the current height to find the expanded height.
     */
    private int textHeight;
    private int animDuration;
    private CharSequence text;
    /**
     * True from the start of the height animation until its end callback; while true, touches are
     * intercepted.
     */
    private boolean animating;
    private int maxLines;
    /**
     * Part of this layout's height that is not the text view (icon row, padding), taken after a
     * collapsed layout; each animation frame subtracts it to get the text view's cap.
     */
    private int heightOffset;
    /**
     * Raised by setText and cleared by the first full measure afterwards, so lines are counted
     * once per text and not on every layout.
     */
    private boolean needsMeasure;
    /**
     * Height measured in the collapsed state, used as the target when collapsing.
     */
    private int collapsedHeight;
    /**
     * Full line count of the current text; onClick only toggles when it is above 1.
     */
    private int lineCount = 1;
    /**
     * Optional view passed to setText: shown when expanded or when the text already fits, hidden
     * again on collapse.
     */
    private TextView extraView;
    private Context context;

    public ExpandableTextShortView(Context context) {
        this(context, null);
    }

    public CharSequence getText() {
        return textView == null ? "" : textView.getText();
    }

    /**
     * The child views exist only after this callback, which the framework calls once XML inflation
     * of this view has finished.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        initViews();

    }

    /**
     * Returning true during the animation sends touches to this view instead of the children, so a
     * tap cannot start a second toggle mid-animation.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless new text is waiting to be counted and the view is shown, this is a plain
        // LinearLayout measure.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        // Lifts any earlier clip so this first pass lays out every line, letting getLineCount
        // report the full count; e.g. text wrapping to 4 lines gives lineCount 4 even if it was
        // shown as 1 line before.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        lineCount = textView.getLineCount();

        // Text that fits in maxLines has nothing hidden, so the icon goes away and the extra view
        // shows at once.
        if(textView.getLineCount() <= maxLines){
            expandIcon.setVisibility(GONE);
            if(extraView != null){
                extraView.setVisibility(VISIBLE);
            }
        }else {
            expandIcon.setVisibility(VISIBLE);
        }

        // Reads the layout built by the unclipped pass above, so it must run before setLines clips
        // the text.
        textHeight = calculateTextHeight(textView);
        // With one line there is nothing to fold: the icon is hidden here and onClick ignores
        // taps.
        if(lineCount > 1){
            if (collapsed) {
                //未展开之前 UI样式
                textView.setLines(maxLines);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }else {
            expandIcon.setVisibility(GONE);
        }

        // Second pass measures again with the clipped text so the measured height matches the
        // collapsed look.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {//未展开的高度
            // Posted because getHeight needs a finished layout; e.g. a layout height of 60 px with
            // a 40 px text view gives heightOffset 20.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });

            // The measured height of the clipped layout becomes the target for later collapses.
            collapsedHeight = getMeasuredHeight();
        }

        return;
    }

    @Override
    public void onClick(View v) {
        if(lineCount > 1){
            collapsed = !collapsed;

            // Both branches run the same 0 to 180 degree rotation from a fresh start; the drawable
            // swap sets the lasting look of the icon.
            if (collapsed) {
                ObjectAnimator rotate = ObjectAnimator.ofFloat(expandIcon, "rotation", 0, 180);
                rotate.setDuration(ExpandableTextShortView.DEFAULT_ANIM_DURATION);
                rotate.start();
                //收起后的UI样式
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_close));
                // Analytics events for the collapse action.
                MobclickAgent.onEvent(getContext(), "A0510");
                MobclickAgent.onEvent(getContext(), "A0515");
                if(extraView != null){
                    extraView.setVisibility(GONE);
                }
                // Collapsing goes back to a single ellipsized line, whatever maxLines is.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
            }else{
                //旋转动画
                ObjectAnimator rotate = ObjectAnimator.ofFloat(expandIcon, "rotation", 0, 180);
                rotate.setDuration(ExpandableTextShortView.DEFAULT_ANIM_DURATION);
                rotate.start();

                //展开后的UI样式
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_open));
                // Analytics events for the expand action.
                MobclickAgent.onEvent(getContext(), "A0511");
                MobclickAgent.onEvent(getContext(), "A0514");
                if(extraView != null){
                    extraView.setVisibility(VISIBLE);
                }
                // Leaving single-line mode lets the text wrap again; the max height set on each
                // animation frame limits how much of it shows.
                textView.setSingleLine(false);

            }

            animating = true;

            ValueAnimator valueAnimator;
            if (collapsed) {
                // Animates from the current height down to the collapsed height saved in
                // onMeasure.
                valueAnimator = new ValueAnimator().ofInt(getHeight(), collapsedHeight);
            } else {
                // Expand target is the current height plus the full text height plus 5dp; e.g. 60
                // px now, 120 px of text and 5dp = 10 px at density 2 gives 190 px.
                valueAnimator = new ValueAnimator().ofInt(getHeight(), getHeight() + textHeight + DisplayUtil.dip2px(context, 5));
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame sets both this view's layout height and the text view's cap from
                    // the same value, then requests layout so the new height takes effect.
                    int value = (Integer) animation.getAnimatedValue();
                    // E.g. a frame value of 150 with heightOffset 20 lets the text view grow to
                    // 130 px.
                    textView.setMaxHeight(value - heightOffset);
                    getLayoutParams().height = value;
                    requestLayout();
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Touches reach the children again once the height has settled.
                    animating = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // Duration comes from the XML attribute read in readAttributes, or 200 ms by default.
            valueAnimator.setDuration(animDuration);
            valueAnimator.start();
        }
    }

    /**
     * Only vertical stacking is allowed; horizontal throws, and readAttributes calls this with
     * VERTICAL.
     */
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }

        super.setOrientation(orientation);
    }

    public ExpandableTextShortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attributeSet) {

        // The indices passed to getInt below are positions within the ExpandableTextView styleable
        // array: 1 for max lines, 0 for animation duration.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextView);
        // Read the max lines, 1 as default

        maxLines = attributes.getInt(1, ExpandableTextShortView.MIN_LINES);

        // Read the animation duration, 200 as default

        animDuration = attributes.getInt(0, DEFAULT_ANIM_DURATION);

        attributes.recycle();
        // enforce vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // Starts hidden; onMeasure skips the counting pass while GONE, so line counting waits
        // until a caller makes the view visible.
        setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextShortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);

    }

    /**
     * Inflates the item layout into this view and routes taps on both the text and the icon to
     * onClick.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.item_expand_short_collapse, this);

        textView = (TextView) findViewById(R.id.expandable_text);

        expandIcon = (ImageView) findViewById(R.id.expand_collapse);

        textView.setOnClickListener(this);
        expandIcon.setOnClickListener(this);
    }

    /**
     * Height of all laid-out lines: the top of the line after the last one, plus the text view's
     * compound padding; it needs an existing layout, so it is only called after measuring.
     */
    private static int calculateTextHeight(TextView textView) {
        Layout layout = textView.getLayout();
        int textHeight = layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight;
    }

    /**
     * Stores the text and extra view, raises needsMeasure so the next measure recounts lines, and
     * sets the icon from a rough length test.
     */
    public void setText(final CharSequence text, TextView extraView) {
        this.text = text;
        this.extraView = extraView;
        needsMeasure = true;
        textView.setText(text);

        // A length test over 10 characters is only a first guess before layout; onMeasure resets
        // the icon from the real line count.
        if(text.length() > 10){
            expandIcon.setVisibility(VISIBLE);
        }else {
            expandIcon.setVisibility(GONE);
        }
    }
}
