/*
 * Connects ComicDesignCatalogActivity to its layout using Butter Knife. The constructor finds
 * required views by id under a root view, writes them into the activity's fields, and installs
 * debounced click listeners that call activity methods. The private View fields here keep the
 * listener views so unbind can detach them. unbind clears the activity's fields and those
 * listeners, and a second unbind call throws. Lookups run in source order, so a missing or
 * mistyped id throws partway through binding.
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
import com.lanrerio.comic.ui.layout.ExpandableTextView;

public class ComicDesignCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set in the constructor and nulled by unbind, which treats null as
   * already cleared.
   */
  private ComicDesignCatalogActivity activity;

  /**
   * Kept so unbind can remove the listener. back, share_top and ask have no activity field, so
   * these references are the sole handles on those views.
   */
  private View collectionTextView;

  private View helpButton;

  private View continueSeeButton;

  private View moreListView;

  private View reverseOrderView;

  private View backButton;

  private View shareTopButton;

  private View askView;

  /**
   * Searches from the window's decor view, which holds the content layout only after
   * setContentView has run.
   */
  @UiThread
  public ComicDesignCatalogActivity_ViewBinding(ComicDesignCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment happens as soon as its view is found, so an exception on one id leaves the
   * fields before it set and the rest unset.
   */
  @UiThread
  public ComicDesignCatalogActivity_ViewBinding(final ComicDesignCatalogActivity target,
      View source) {
    this.activity = target;

    View view;
    // The description string appears only in the exception raised when info_layout is missing or
    // is not a ConstraintLayout.
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", ConstraintLayout.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.catalog_image, "field 'mHeaderView'", ImageView.class);
    // collection_text is both the mCollectionText field and the toCollection click target. The
    // view is found once, cast for the field, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.collection_text, "field 'mCollectionText' and method 'toCollection'");
    target.mCollectionText = Utils.castView(view, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    collectionTextView = view;
    // The debouncing listener ignores a click that arrives before it re-enables after the last
    // one, so a double tap calls toCollection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollection(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comic_title, "field 'mTitle'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay, "field 'payState'", TextView.class);
    target.mSoloLayout = Utils.findRequiredViewAsType(source, R.id.solo_layout, "field 'mSoloLayout'", LinearLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", LinearLayout.class);
    // bottom_sheet and zoom_layout must both be ConstraintLayouts; castView rejects any other
    // type.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoom_layout, "field 'mZoomLayout'", ConstraintLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'mToolBar'", RelativeLayout.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'mPayLayout'", LinearLayout.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextView.class);
    target.mRecommendText = Utils.findRequiredViewAsType(source, R.id.recommend_text, "field 'mRecommendText'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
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
    target.motionBarLayout = Utils.findRequiredViewAsType(source, R.id.motion_bar_layout, "field 'motionBarLayout'", RelativeLayout.class);
    target.mSelBarLayout = Utils.findRequiredViewAsType(source, R.id.sel_bar_layout, "field 'mSelBarLayout'", LinearLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", LinearLayout.class);
    target.mBarRightLayout = Utils.findRequiredViewAsType(source, R.id.bar_right_layout, "field 'mBarRightLayout'", LinearLayout.class);
    target.mIconBarImg = Utils.findRequiredViewAsType(source, R.id.icon_bar_img, "field 'mIconBarImg'", ImageView.class);
    target.mLimited = Utils.findRequiredViewAsType(source, R.id.limited, "field 'mLimited'", ImageView.class);
    target.mBubbleLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie_bubble, "field 'mBubbleLoading'", LottieAnimationView.class);
    target.mStageRecyclerView = Utils.findRequiredViewAsType(source, R.id.stage_recycler, "field 'mStageRecyclerView'", RecyclerView.class);
    // R.id.describe must hold an ExpandableTextView or a subclass, or the type check fails.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", ExpandableTextView.class);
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
    // no_appreciate_layout is bound as a TextView, so the view at that id must be a TextView.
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
    // The loading views use rl_loading and loading_lottie, and the scroll view uses scroll_layout;
    // each of these ids must exist in this activity's layout.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", NestedScrollView.class);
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
    // back needs only a click handler, so the raw view is kept without a cast or an activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_top, "method 'toShare'");
    shareTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    // OnClick is called with no arguments, so it gets no reference to the tapped view.
    view = Utils.findRequiredView(source, R.id.ask, "method 'OnClick'");
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDesignCatalogActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing anything else, so a repeated call fails the check above.
    activity = null;

    // Drops the activity's references into the view tree; reading these fields after this gives
    // null.
    target.mInfoLayout = null;
    target.mDefaultPageLayout = null;
    target.mHeaderView = null;
    target.mCollectionText = null;
    target.mTitle = null;
    target.payState = null;
    target.mSoloLayout = null;
    target.mTagLayout = null;
    target.bottomSheet = null;
    target.mZoomLayout = null;
    target.mToolBar = null;
    target.mPayLayout = null;
    target.mRecommend = null;
    target.mRecommendText = null;
    target.mAuthor = null;
    target.mCoin = null;
    target.mStageText = null;
    target.mHelpButton = null;
    target.mComicHelpLayout = null;
    target.motionBarLayout = null;
    target.mSelBarLayout = null;
    target.mBarLayout = null;
    target.mBarRightLayout = null;
    target.mIconBarImg = null;
    target.mLimited = null;
    target.mBubbleLoading = null;
    target.mStageRecyclerView = null;
    target.mDescribe = null;
    target.mAllText = null;
    target.mContinue = null;
    target.mJournalText = null;
    target.mAppreciateLayout = null;
    target.mText = null;
    target.mMoreList = null;
    target.mRecyclerView = null;
    target.mAppreciateRecyclerView = null;
    target.mLoadView = null;
    target.mLoading = null;
    target.mScrollView = null;
    target.mJournalLayout = null;
    target.mPeopleNum = null;
    target.mUpdateStr = null;
    target.mReverseOrder = null;

    // Listeners are anonymous classes holding the target activity, so removing them breaks the
    // link from the views back to the activity.
    collectionTextView.setOnClickListener(null);
    collectionTextView = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
    continueSeeButton.setOnClickListener(null);
    continueSeeButton = null;
    moreListView.setOnClickListener(null);
    moreListView = null;
    reverseOrderView.setOnClickListener(null);
    reverseOrderView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    shareTopButton.setOnClickListener(null);
    shareTopButton = null;
    askView.setOnClickListener(null);
    askView = null;
  }
}
