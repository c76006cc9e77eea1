/*
 * Wires an IssueListActivity to its layout: the constructor looks up each view by resource id,
 * stores it into the activity's fields, and attaches click listeners that forward to toAnimation,
 * toIssueActivity, toFinish and reloadData. The four clicked views are also kept in this object's
 * own fields, so unbind can detach their listeners later. unbind may run once; it nulls the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrerio.comic.R;

public class IssueListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared.
     */
    private IssueListActivity target;

    /**
     * The four View fields keep the views that got click listeners, so unbind can clear those
     * listeners even after the activity's own fields are nulled.
     */
    private View viewIssueButton;

    private View viewWriteIssue;

    private View viewBack;

    private View viewRetryButton;

    @UiThread
    public IssueListActivity_ViewBinding(IssueListActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueListActivity_ViewBinding(final IssueListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, with the quoted text in its
        // message, when the id is absent from source or the view has another type. A layout change
        // that drops or retypes one of these ids therefore breaks binding of the whole screen.
        target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPage'", ConstraintLayout.class);
        // The issue button is looked up once and used twice: cast into the mIssueButton field and
        // given a click handler.
        view = Utils.findRequiredView(source, R.id.issue_button, "field 'mIssueButton' and method 'toAnimation'");
        target.mIssueButton = Utils.castView(view, R.id.issue_button, "field 'mIssueButton'", ImageView.class);
        viewIssueButton = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until the main thread has run a pass after the first click, so a fast double tap runs
        // toAnimation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAnimation();
            }
        });
        target.mImgVague = Utils.findRequiredViewAsType(source, R.id.img_background_vague, "field 'mImgVague'", ImageView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.write_issue, "field 'mWriteIssue' and method 'toIssueActivity'");
        target.mWriteIssue = Utils.castView(view, R.id.write_issue, "field 'mWriteIssue'", ImageView.class);
        viewWriteIssue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toIssueActivity();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", AppCompatTextView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mWriteLayout = Utils.findRequiredViewAsType(source, R.id.write_layout, "field 'mWriteLayout'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mTabLayoutSuspension = Utils.findRequiredViewAsType(source, R.id.tab_layout_suspension, "field 'mTabLayoutSuspension'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTopTabLayout = Utils.findRequiredViewAsType(source, R.id.top_tab_layout, "field 'mTopTabLayout'", RelativeLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.write_issue_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mIssueConstraintLayout = Utils.findRequiredViewAsType(source, R.id.issue_layout, "field 'mIssueConstraintLayout'", ConstraintLayout.class);
        target.mIssueItemLayout = Utils.findRequiredViewAsType(source, R.id.issue_item_layout, "field 'mIssueItemLayout'", LinearLayout.class);
        target.mItemAnimationLayout = Utils.findRequiredViewAsType(source, R.id.item_animation_layout, "field 'mItemAnimationLayout'", LinearLayout.class);
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'mShadowLayout'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        // back and retry_button are bound only to methods, not to fields, so the activity keeps no
        // reference to them.
        view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'reloadData'");
        viewRetryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field nulled before any clearing, so a second
        // call to unbind hits the null check and throws instead of clearing again.
        IssueListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDefaultPage = null;
        target.mIssueButton = null;
        target.mImgVague = null;
        target.mImg = null;
        target.mWriteIssue = null;
        target.mTitle = null;
        target.mDetail = null;
        target.mTopTitle = null;
        target.mBarLayout = null;
        target.mWriteLayout = null;
        target.mTabLayout = null;
        target.mTabLayoutSuspension = null;
        target.mViewPager = null;
        target.mTopTabLayout = null;
        target.mConstraintLayout = null;
        target.mIssueConstraintLayout = null;
        target.mIssueItemLayout = null;
        target.mItemAnimationLayout = null;
        target.mShadowLayout = null;
        target.mLoading = null;
        target.mLoadView = null;
        target.mRetryLayout = null;

        // The anonymous listeners capture target, so removing them drops the views' path back to
        // the activity.
        viewIssueButton.setOnClickListener(null);
        viewIssueButton = null;
        viewWriteIssue.setOnClickListener(null);
        viewWriteIssue = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRetryButton.setOnClickListener(null);
        viewRetryButton = null;
    }
}
