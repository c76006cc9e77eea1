/*
 * Wires ComicCatalogNoShareActivity to its inflated layout using Butter Knife. The constructor
 * looks up each required view by resource id under a root view, stores it in a field of the
 * activity, and attaches debounced click listeners that forward to activity methods. Views that
 * carry a listener are also kept in private fields here, so that unbind can later detach them.
 * unbind nulls the activity's view fields and the listener views, and it may run only once per
 * binding object. The constructor must run after the layout exists under the root, or the first
 * absent id stops binding with an exception.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.ExpandableTextShortView;

public class ComicCatalogNoShareActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It is non-null from construction until unbind and null afterwards, which is
   * how unbind detects a second call.
   */
  private ComicCatalogNoShareActivity activity;

  /**
   * Each listener-bearing view is held here so unbind can clear its listener. For back, back_top,
   * share_top, share, collection_layout, ask and retry_button the activity gets no field, so these
   * are the only references to those views.
   */
  private View closeLongClickLayout;

  private View helpButton;

  private View continueSeeButton;

  private View moreListView;

  private View reverseOrderView;

  private View collapsedView;

  private View backButton;

  private View backTopButton;

  private View shareTopButton;

  private View shareButton;

  private View collectionLayout;

  private View askView;

  private View retryButton;

  /**
   * Uses the window's decor view as the search root, so it finds the content views only if called
   * after the content view is in place.
   */
  @UiThread
  public ComicCatalogNoShareActivity_ViewBinding(ComicCatalogNoShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. If a required id is missing or has the wrong type, Butter Knife throws
   * at that step, leaving fields assigned earlier in place, later ones unset, and no listeners
   * attached after that point.
   */
  @UiThread
  public ComicCatalogNoShareActivity_ViewBinding(final ComicCatalogNoShareActivity target,
      View source) {
    this.activity = target;

    View view;
    // The quoted description is used only in the exception message when the id is absent or the
    // view is not a NestedScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.catalog_scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    // For a view that is both a field and a click target, lookup and cast are split so the uncast
    // View can be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.close_long_click_layout, "field 'mCloseLongClickLayout' and method 'closeLongView'");
    target.mCloseLongClickLayout = Utils.castView(view, R.id.close_long_click_layout, "field 'mCloseLongClickLayout'", RelativeLayout.class);
    closeLongClickLayout = view;
    // Butter Knife's debouncing listener drops a click that arrives before it re-enables itself
    // after the previous one, so a fast double tap calls closeLongView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLongView();
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_comic_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.comic_loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.catalog_image, "field 'mHeaderView'", ImageView.class);
    target.mLimited = Utils.findRequiredViewAsType(source, R.id.icon_pay_state, "field 'mLimited'", ImageView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", ImageView.class);
    target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mActionBarTitle'", TextView.class);
    // The toolbar id is bound as a ConstraintLayout; if the layout declares another view type
    // there, castView throws here.
    target.mCatalogTitle = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mCatalogTitle'", ConstraintLayout.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTags'", TextView.class);
    target.mTagsText = Utils.findRequiredViewAsType(source, R.id.tags_text, "field 'mTagsText'", TextView.class);
    target.mComicTitle = Utils.findRequiredViewAsType(source, R.id.comic_title, "field 'mComicTitle'", TextView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextView.class);
    target.mRecommendText = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'mRecommendText'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mPayState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'mPayState'", TextView.class);
    target.mSoloState = Utils.findRequiredViewAsType(source, R.id.solo_state, "field 'mSoloState'", TextView.class);
    target.mSoloStateOnly = Utils.findRequiredViewAsType(source, R.id.solo_state_only, "field 'mSoloStateOnly'", TextView.class);
    target.mPayStateLayout = Utils.findRequiredViewAsType(source, R.id.pay_state_layout, "field 'mPayStateLayout'", RelativeLayout.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.money, "field 'mCoin'", TextView.class);
    target.mStageText = Utils.findRequiredViewAsType(source, R.id.stage, "field 'mStageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_button, "field 'mHelpButton' and method 'toHelpDialog'");
    target.mHelpButton = Utils.castView(view, R.id.help_button, "field 'mHelpButton'", Button.class);
    helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelpDialog(p0);
      }
    });
    target.mComicHelpLayout = Utils.findRequiredViewAsType(source, R.id.comic_help_layout, "field 'mComicHelpLayout'", RelativeLayout.class);
    target.mSelBarLayout = Utils.findRequiredViewAsType(source, R.id.sel_bar_layout, "field 'mSelBarLayout'", LinearLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", LinearLayout.class);
    target.mBarRightLayout = Utils.findRequiredViewAsType(source, R.id.bar_right_layout, "field 'mBarRightLayout'", LinearLayout.class);
    target.mIconBarImg = Utils.findRequiredViewAsType(source, R.id.icon_bar_img, "field 'mIconBarImg'", ImageView.class);
    target.mBubbleLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie_bubble, "field 'mBubbleLoading'", LottieAnimationView.class);
    target.mStageRecyclerView = Utils.findRequiredViewAsType(source, R.id.stage_recycler, "field 'mStageRecyclerView'", RecyclerView.class);
    // Expects the custom ExpandableTextShortView at R.id.describe; a view of another type there
    // fails the type check.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", ExpandableTextShortView.class);
    target.mDescribeText = Utils.findRequiredViewAsType(source, R.id.describe_text, "field 'mDescribeText'", TextView.class);
    target.mAllText = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_see, "field 'mContinue' and method 'onclick'");
    target.mContinue = Utils.castView(view, R.id.btn_continue_see, "field 'mContinue'", TextView.class);
    continueSeeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mJournalText = Utils.findRequiredViewAsType(source, R.id.journal_text, "field 'mJournalText'", TextView.class);
    target.mAppreciateLayout = Utils.findRequiredViewAsType(source, R.id.appreciate_layout, "field 'mAppreciateLayout'", LinearLayout.class);
    // The id no_appreciate_layout is bound as a TextView, so the view declared at that id must be
    // a TextView or a subclass.
    target.mText = Utils.findRequiredViewAsType(source, R.id.no_appreciate_layout, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_list, "field 'mMoreList' and method 'toComicAppreciateList'");
    target.mMoreList = Utils.castView(view, R.id.more_list, "field 'mMoreList'", TextView.class);
    moreListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComicAppreciateList(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_catalog, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppreciateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_appreciate, "field 'mAppreciateRecyclerView'", RecyclerView.class);
    target.mJournalLayout = Utils.findRequiredViewAsType(source, R.id.journal_layout, "field 'mJournalLayout'", RelativeLayout.class);
    target.mPeopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'mPeopleNum'", TextView.class);
    target.mUpdateStr = Utils.findRequiredViewAsType(source, R.id.update_str, "field 'mUpdateStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reverse_order, "field 'mReverseOrder' and method 'toReverseOrder'");
    target.mReverseOrder = Utils.castView(view, R.id.reverse_order, "field 'mReverseOrder'", TextView.class);
    reverseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReverseOrder(p0);
      }
    });
    // The collapsed area is a click target that calls toExpandable with no arguments, while
    // expand_collapse_text just below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.collapsed, "field 'mCollapsed' and method 'toExpandable'");
    target.mCollapsed = Utils.castView(view, R.id.collapsed, "field 'mCollapsed'", RelativeLayout.class);
    collapsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExpandable();
      }
    });
    target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse_text, "field 'mExpandCollapse'", ImageView.class);
    // Back only needs a listener, so findRequiredView is used without a cast and nothing is
    // written into the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    // Same handler as back: toFinish receives p0, the view actually tapped, so either button
    // reaches the same method.
    view = Utils.findRequiredView(source, R.id.back_top, "method 'toFinish'");
    backTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    // share_top and share both route to toShare, mirroring the two finish buttons.
    view = Utils.findRequiredView(source, R.id.share_top, "method 'toShare'");
    shareTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'toShare'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'toCollection'");
    collectionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollection(p0);
      }
    });
    // OnClick takes no argument, so the handler cannot tell which view triggered it.
    view = Utils.findRequiredView(source, R.id.ask, "method 'OnClick'");
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // The retry button calls getCatalogData with the clicked view; its lookup is last, so a
    // missing retry_button fails only after every other binding is done.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getCatalogData'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCatalogData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicCatalogNoShareActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the check above.
    activity = null;

    // Nulling the activity's view fields drops its references into the view tree; code that reads
    // them after unbind gets null.
    target.mScrollView = null;
    target.mRetryLayout = null;
    target.mDefaultPageLayout = null;
    target.mCloseLongClickLayout = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mHeaderView = null;
    target.mLimited = null;
    target.mCollection = null;
    target.mCollectionText = null;
    target.mActionBarTitle = null;
    target.mCatalogTitle = null;
    target.mTags = null;
    target.mTagsText = null;
    target.mComicTitle = null;
    target.mRecommend = null;
    target.mRecommendText = null;
    target.mAuthor = null;
    target.mPayState = null;
    target.mSoloState = null;
    target.mSoloStateOnly = null;
    target.mPayStateLayout = null;
    target.mCoin = null;
    target.mStageText = null;
    target.mHelpButton = null;
    target.mComicHelpLayout = null;
    target.mSelBarLayout = null;
    target.mBarLayout = null;
    target.mBarRightLayout = null;
    target.mIconBarImg = null;
    target.mBubbleLoading = null;
    target.mStageRecyclerView = null;
    target.mDescribe = null;
    target.mDescribeText = null;
    target.mAllText = null;
    target.mContinue = null;
    target.mJournalText = null;
    target.mAppreciateLayout = null;
    target.mText = null;
    target.mMoreList = null;
    target.mRecyclerView = null;
    target.mAppreciateRecyclerView = null;
    target.mJournalLayout = null;
    target.mPeopleNum = null;
    target.mUpdateStr = null;
    target.mReverseOrder = null;
    target.mCollapsed = null;
    target.mExpandCollapse = null;

    // Each anonymous listener captures the target activity. Removing it stops the views from
    // keeping the activity reachable, and nulling the field drops this object's hold on the view.
    closeLongClickLayout.setOnClickListener(null);
    closeLongClickLayout = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
    continueSeeButton.setOnClickListener(null);
    continueSeeButton = null;
    moreListView.setOnClickListener(null);
    moreListView = null;
    reverseOrderView.setOnClickListener(null);
    reverseOrderView = null;
    collapsedView.setOnClickListener(null);
    collapsedView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    backTopButton.setOnClickListener(null);
    backTopButton = null;
    shareTopButton.setOnClickListener(null);
    shareTopButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    collectionLayout.setOnClickListener(null);
    collectionLayout = null;
    askView.setOnClickListener(null);
    askView = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
