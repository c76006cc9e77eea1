/*
 * Collapses text to maxLines with an ellipsis and animates this view's height open or shut on
 * taps, with the whole view hidden when the text is empty. setText stores the text, raises
 * needsMeasure and shows or hides the view. The next visible onMeasure counts the full lines,
 * records the full text height, sets the icon drawable for the current state, and saves the
 * collapsed height before clipping. onClick flips collapsed, swaps the icon and the single-line
 * mode, logs analytics events, and drives a ValueAnimator that sets the layout height per frame.
 * Touches are intercepted until that animator ends.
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

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Found in the inflated layout by initViews; null before onFinishInflate, which getText
     * handles and setText does not.
     */
    protected TextView textView;
    protected ImageView expandIcon;
    public static final int MIN_LINES = 1;
    private static final int DEFAULT_ANIM_DURATION = 200;
    /**
     * Public state read by onMeasure to choose the icon and the clipping, and flipped by onClick.
     */
    public boolean collapsed = true;
    /**
     * Full text height in pixels, from the unclipped measure; added to the current height when
     * expanding.
     */
    private int textHeight;
    private int animDuration;
    private CharSequence text;
    /**
     * True from the start of the height animation until its end callback; onInterceptTouchEvent
     * returns it.
     */
    private boolean animating;
    private int maxLines;
    /**
     * Height of this layout beyond the text view, taken after a collapsed layout and subtracted
     * from each animated height to cap the text view.
     */
    private int heightOffset;
    /**
     * Set by setText and cleared by the next full measure, so counting lines happens once per
     * text.
     */
    private boolean needsMeasure;
    /**
     * Starts at 50 px and is replaced by the measured collapsed height once onMeasure runs in the
     * collapsed state.
     */
    private int collapsedHeight = 50;
    /**
     * Full line count; onClick does nothing unless it is above 1.
     */
    private int lineCount;
    private Context context;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public CharSequence getText() {
        return textView == null ? "" : textView.getText();
    }

    /**
     * initViews runs here because the children can only be looked up once XML inflation of this
     * view has finished.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        initViews();
    }

    /**
     * Returning true while animating keeps taps from the children, so a second toggle can't begin
     * before the height settles.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Plain measure unless new text is waiting to be counted and the view is visible.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsMeasure = false;
        // Removes any clip so getLineCount reports every line; e.g. text wrapping to 3 lines
        // reports 3 even if it was clipped to 1.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        lineCount = textView.getLineCount();

        // When the text fits in maxLines, the icon has nothing to reveal.
        if(textView.getLineCount() <= maxLines){
            expandIcon.setVisibility(GONE);
        }else {
            expandIcon.setVisibility(VISIBLE);
        }

        // Reads the unclipped layout from the pass above, so it must come before setLines.
        textHeight = calculateTextHeight(textView);
        if(lineCount > 1){
            if (collapsed) {
                //未展开之前 UI样式
                textView.setLines(maxLines);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // The collapsed look gets the open icon, and the expanded branch below the close
                // icon, so the icon matches the state after a re-measure.
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_open));
            } else {
                //展开后的UI样式
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_close));
            }
        }else {
            // Single-line text hides the icon, and onClick ignores taps for it.
            expandIcon.setVisibility(GONE);
        }

        // Measures again with the clipped text so the stored collapsed height is the clipped one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {//未展开的高度
            // Posted so getHeight and the text view's height come from a finished layout; e.g. 70
            // px overall with a 45 px text view gives heightOffset 25.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });

            collapsedHeight = getMeasuredHeight();
        }

        return;
    }

    @Override
    public void onClick(View v) {
        // Taps on text of one line change nothing.
        if(lineCount > 1){
            collapsed = !collapsed;

            if (collapsed) {
                // The same 0 to 180 degree rotation runs in both branches; the drawable set after
                // it gives the lasting look.
                ObjectAnimator rotate = ObjectAnimator.ofFloat(expandIcon, "rotation", 0, 180);
                rotate.setDuration(ExpandableTextView.DEFAULT_ANIM_DURATION);
                rotate.start();
                //未展开之前 UI样式
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_close));
                // Analytics events for the collapse action.
                MobclickAgent.onEvent(getContext(), "A0510");
                MobclickAgent.onEvent(getContext(), "A0515");
                // Collapsing returns to one ellipsized line, whatever maxLines is.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
            }else{
                //旋转动画
                ObjectAnimator rotate = ObjectAnimator.ofFloat(expandIcon, "rotation", 0, 180);
                rotate.setDuration(ExpandableTextView.DEFAULT_ANIM_DURATION);
                rotate.start();

                //展开后的UI样式
                expandIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon_expandable_open));
                // Analytics events for the expand action.
                MobclickAgent.onEvent(getContext(), "A0511");
                MobclickAgent.onEvent(getContext(), "A0514");
                // Multi-line mode lets the text wrap; the per-frame max height controls how much
                // appears.
                textView.setSingleLine(false);

            }

            animating = true;

            ValueAnimator valueAnimator;
            if (collapsed) {
                // Collapsing animates from the current height to the stored collapsed height.
                valueAnimator = new ValueAnimator().ofInt(getHeight(), collapsedHeight);
            } else {
                // Expanding adds the full text height plus 5dp to the current height; e.g. 70 px
                // now, 90 px text and 5dp = 15 px at density 3 gives 175 px.
                valueAnimator = new ValueAnimator().ofInt(getHeight(), getHeight() + textHeight + DisplayUtil.dip2px(context, 5));
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Every frame sets the text cap and this view's layout height from the same
                    // value and requests layout to apply it.
                    int value = (Integer) animation.getAnimatedValue();
                    // E.g. a value of 120 with heightOffset 25 caps the text view at 95 px.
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
                    // Lets touches through to the children again.
                    animating = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // From the XML attribute, or 200 ms by default.
            valueAnimator.setDuration(animDuration);
            valueAnimator.start();
        }
    }

    /**
     * Horizontal orientation throws; readAttributes sets VERTICAL.
     */
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }

        super.setOrientation(orientation);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attributeSet) {

        // getInt below reads by position in the ExpandableTextView styleable: 1 is max lines, 0 is
        // animation duration.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextView);
        // Read the max lines, 1 as default

        maxLines = attributes.getInt(1, ExpandableTextView.MIN_LINES);

        // Read the animation duration, 200 as default

        animDuration = attributes.getInt(0, DEFAULT_ANIM_DURATION);


        attributes.recycle();
        // enforce vertical orientation

        setOrientation(LinearLayout.VERTICAL);

        // Hidden until setText receives non-empty text.
        setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);

    }

    /**
     * Inflates the item layout into this view and sends taps on the text and the icon to onClick.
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
     * All lines' height: the top of the line past the last one plus compound padding; it needs the
     * text view's layout, so it is only called after measuring.
     */
    private static int calculateTextHeight(TextView textView) {
        Layout layout = textView.getLayout();
        int textHeight = layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight;
    }

    /**
     * Stores the text, flags a recount for the next measure, and sets the icon and the view's
     * visibility.
     */
    public void setText(final CharSequence text) {
        this.text = text;
        needsMeasure = true;
        textView.setText(text);

        // At this point the line count comes from whatever layout the text view already has;
        // onMeasure later sets the icon from a fresh count.
        if(textView.getLineCount() > 1){
            expandIcon.setVisibility(VISIBLE);
        }else {
            expandIcon.setVisibility(GONE);
        }

        // Empty or null text hides the whole view; otherwise it is shown, which lets the counting
        // pass in onMeasure run.
        setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
    }
}
