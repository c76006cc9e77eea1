/*
 * Connects a ComicReaderDailyActivity to the views of its inflated layout. The constructor looks
 * up each view by resource id and assigns it to a field of the activity. For clickable views it
 * also installs a debouncing listener that forwards the tap to an activity method, and keeps that
 * view in a private field here so that unbind can later detach the listener. The expected order is
 * to construct once after the layout is in place, then call unbind once when the activity no
 * longer needs its views; a second unbind throws. A missing id, or a view of the wrong class,
 * makes the constructor fail with an exception quoting the description string of that binding.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.PreviewRecyclerView;
import com.lanrerio.comic.ui.layout.ReaderMenuLayout;
import com.lanrerio.comic.ui.layout.ReaderPayDialogLayout;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

/**
 * Implements butterknife's Unbinder so a caller can hold the binding only through that interface
 * and release it with unbind, without knowing this concrete class.
 */
public class ComicReaderDailyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so null here means the bindings are
   * already released; unbind checks it to refuse a second call.
   */
  private ComicReaderDailyActivity target;

  /**
   * Each field from here to descView holds one view that received a click listener, whether or not
   * the activity also gets a field for it. Views bound only as activity fields are not kept here,
   * because unbind has no listener to remove from them.
   */
  private View tipsLayoutView;
  private View topTitleView;
  private View dialogTopTitleView;
  private View detailsView;
  private View payDetailsView;
  private View functionButtonView;
  private View buyButtonView;
  private View buyButtonTwoView;
  private View copyMoneyLayoutView;
  private View wordMoneyLayoutView;
  private View floatCollectionView;
  private View supperTextView;
  private View highTextView;
  private View standardTextView;
  private View reverseView;
  private View downLayoutView;
  private View leftLayoutView;
  private View rightLayoutView;
  private View topShareView;
  private View payTopShareView;
  private View layoutShareView;
  private View layoutJinduView;
  private View layoutSettingView;
  private View layoutCatalogView;
  private View btnLocalView;
  private View btnBottomView;
  private View retryButtonView;
  private View titleTopLayoutView;
  private View catalogListLayoutView;
  private View emptyBottomLayoutView;
  private View payLayoutShadowView;
  private View descTwoView;
  private View descView;

  @UiThread
  public ComicReaderDailyActivity_ViewBinding(ComicReaderDailyActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content. The activity's content view must already be set when this runs; otherwise
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied to a view tree other than the
   * window. target is final because every anonymous listener below captures it to call the
   * handler.
   */
  @UiThread
  public ComicReaderDailyActivity_ViewBinding(final ComicReaderDailyActivity target, View source) {
    this.target = target;

    // Reused scratch variable. For each click-bound id it holds the raw View, so that one instance
    // can be cast for the activity field, stored for unbind and given its listener.
    View view;
    // Field-only bindings use findRequiredViewAsType, which throws if the id is absent or the view
    // is not an instance of the given class. The exception message quotes the description string.
    // The views inflated for these ids must therefore be instances of ReaderMenuLayout,
    // ReaderPayDialogLayout, DrawerLayout, PreviewRecyclerView and so on, as listed.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", ReaderMenuLayout.class);
    target.mDialogDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dialog_comic_layout, "field 'mDialogDrawerLayout'", ReaderPayDialogLayout.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mComicLayout = Utils.findRequiredViewAsType(source, R.id.comic_layout, "field 'mComicLayout'", PreviewRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", HorizontalRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", RelativeLayout.class);
    // An id that has both a field and a handler is looked up once with findRequiredView, whose
    // description names both. It is then cast separately with castView, so the listener is
    // attached to exactly the instance the activity holds in mTipsLayout.
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'hideTipsLayout'");
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
    tipsLayoutView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is pending, and
    // it re-enables itself through a runnable posted to the view. A second tap on this view or any
    // other debounced view before that runnable runs is dropped, not queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // hideTipsLayout takes no argument, unlike every other handler bound here, so the clicked
        // view is not passed on.
        target.hideTipsLayout();
      }
    });
    // top_title and dialog_top_title both route to finish(View). This is an overload taking the
    // clicked view, not the no-argument Activity.finish, and p0 is the only thing that tells the
    // two sources apart.
    view = Utils.findRequiredView(source, R.id.top_title, "field 'mTopTitle' and method 'finish'");
    target.mTopTitle = Utils.castView(view, R.id.top_title, "field 'mTopTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_top_title, "field 'mDialogTopTitle' and method 'finish'");
    target.mDialogTopTitle = Utils.castView(view, R.id.dialog_top_title, "field 'mDialogTopTitle'", TextView.class);
    dialogTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    // details and pay_details share toCatalogActivity, so that method receives either TextView as
    // p0.
    view = Utils.findRequiredView(source, R.id.details, "field 'mDetails' and method 'toCatalogActivity'");
    target.mDetails = Utils.castView(view, R.id.details, "field 'mDetails'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCatalogActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_details, "field 'mPayDetails' and method 'toCatalogActivity'");
    target.mPayDetails = Utils.castView(view, R.id.pay_details, "field 'mPayDetails'", TextView.class);
    payDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCatalogActivity(p0);
      }
    });
    // The progress SeekBar is bound as a field only; no change listener is installed for it in
    // this class.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_seek, "field 'mProgressBar'", SeekBar.class);
    // function_button, buy_button and buy_button_two each route to their own handler: toPayLayout,
    // toPayMoneyLayout and toPayLayout1 respectively. Renaming one handler in the activity means
    // updating only its matching binding.
    view = Utils.findRequiredView(source, R.id.function_button, "field 'functionButton' and method 'toPayLayout'");
    target.functionButton = Utils.castView(view, R.id.function_button, "field 'functionButton'", Button.class);
    functionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'toPayMoneyLayout'");
    target.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayMoneyLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button_two, "field 'buyButtonTwo' and method 'toPayLayout1'");
    target.buyButtonTwo = Utils.castView(view, R.id.buy_button_two, "field 'buyButtonTwo'", Button.class);
    buyButtonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayLayout1(p0);
      }
    });
    // The text views for the amounts are bound as fields only, with no handlers, so nothing here
    // reacts to taps on them.
    target.mNeedMoney = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'mNeedMoney'", TextView.class);
    target.mNeedMoneyTwo = Utils.findRequiredViewAsType(source, R.id.need_money_two, "field 'mNeedMoneyTwo'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'money'", TextView.class);
    target.changeMoney = Utils.findRequiredViewAsType(source, R.id.show_change_money, "field 'changeMoney'", TextView.class);
    target.changeMoneyTwo = Utils.findRequiredViewAsType(source, R.id.show_change_money_two, "field 'changeMoneyTwo'", TextView.class);
    target.mWordMoney = Utils.findRequiredViewAsType(source, R.id.word_money, "field 'mWordMoney'", TextView.class);
    target.mCopyMoney = Utils.findRequiredViewAsType(source, R.id.copy_money, "field 'mCopyMoney'", TextView.class);
    // The listener is set on the whole RelativeLayout rather than on mCopyMoney. A tap on a child
    // that is not clickable itself passes up to this layout and reaches buyCopyComic.
    view = Utils.findRequiredView(source, R.id.copy_money_layout, "field 'mCopyMoneyLayout' and method 'buyCopyComic'");
    target.mCopyMoneyLayout = Utils.castView(view, R.id.copy_money_layout, "field 'mCopyMoneyLayout'", RelativeLayout.class);
    copyMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCopyComic(p0);
      }
    });
    // Same arrangement as the copy row: the mWordMoneyLayout container, not the mWordMoney text,
    // receives the tap and calls buyWordComic.
    view = Utils.findRequiredView(source, R.id.word_money_layout, "field 'mWordMoneyLayout' and method 'buyWordComic'");
    target.mWordMoneyLayout = Utils.castView(view, R.id.word_money_layout, "field 'mWordMoneyLayout'", RelativeLayout.class);
    wordMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyWordComic(p0);
      }
    });
    // The three buy layouts are bound without listeners, so taps on them reach a handler only
    // through clickable views bound elsewhere.
    target.mTwoBuyLayout = Utils.findRequiredViewAsType(source, R.id.two_buy_layout, "field 'mTwoBuyLayout'", RelativeLayout.class);
    target.mOneBuyLayout = Utils.findRequiredViewAsType(source, R.id.one_buy_layout, "field 'mOneBuyLayout'", RelativeLayout.class);
    target.mCdkBuyLayout = Utils.findRequiredViewAsType(source, R.id.cdk_buy_layout, "field 'mCdkBuyLayout'", RelativeLayout.class);
    // The icons mShare, mJD, mSetting and mCatalog and their labels are plain fields. The clicks
    // for that row are taken by the separate ids layout_share, layout_jindu, layout_setting and
    // layout_catalog, which are bound further down and get no activity fields.
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mJD = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'mJD'", ImageView.class);
    target.mSetting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'mSetting'", ImageView.class);
    target.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", ImageView.class);
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'mShareText'", TextView.class);
    target.mJDText = Utils.findRequiredViewAsType(source, R.id.jindu_text, "field 'mJDText'", TextView.class);
    target.mSettingText = Utils.findRequiredViewAsType(source, R.id.setting_text, "field 'mSettingText'", TextView.class);
    target.mCatalogText = Utils.findRequiredViewAsType(source, R.id.catalog_text, "field 'mCatalogText'", TextView.class);
    target.mUp = Utils.findRequiredViewAsType(source, R.id.up, "field 'mUp'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingLayout'", ConstraintLayout.class);
    target.mJDTextLayout = Utils.findRequiredViewAsType(source, R.id.jindu_text_layout, "field 'mJDTextLayout'", RelativeLayout.class);
    target.mSeekLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout, "field 'mSeekLayout'", RelativeLayout.class);
    target.mProgressSeekLayout = Utils.findRequiredViewAsType(source, R.id.progress_seek_layout, "field 'mProgressSeekLayout'", RelativeLayout.class);
    target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'mCommentNumber'", TextView.class);
    target.mCommentPointLayout = Utils.findRequiredViewAsType(source, R.id.comment_point_layout, "field 'mCommentPointLayout'", RelativeLayout.class);
    // The brightness SeekBar is bound as a field only, so any progress handling for it must be
    // attached by the activity.
    target.mBrightnessBar = Utils.findRequiredViewAsType(source, R.id.brightness_seek, "field 'mBrightnessBar'", SeekBar.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left, "field 'leftImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImage'", ImageView.class);
    // The field name FloatCollectionButton starts with a capital letter and must match the
    // activity's field exactly, because this class assigns it directly.
    view = Utils.findRequiredView(source, R.id.float_collection, "field 'FloatCollectionButton' and method 'collection'");
    target.FloatCollectionButton = Utils.castView(view, R.id.float_collection, "field 'FloatCollectionButton'", ImageView.class);
    floatCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // supper_text, high_text and standard_text each call their own method: supper, high and
    // standard. The activity learns which option was tapped from which method runs, not from p0.
    view = Utils.findRequiredView(source, R.id.supper_text, "field 'mSupperText' and method 'supper'");
    target.mSupperText = Utils.castView(view, R.id.supper_text, "field 'mSupperText'", TextView.class);
    supperTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supper(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_text, "field 'mHighText' and method 'high'");
    target.mHighText = Utils.castView(view, R.id.high_text, "field 'mHighText'", TextView.class);
    highTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.high(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.standard_text, "field 'mStandardText' and method 'standard'");
    target.mStandardText = Utils.castView(view, R.id.standard_text, "field 'mStandardText'", TextView.class);
    standardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standard(p0);
      }
    });
    // Status, chapter and catalog views from here to mChapterNum are display fields only and get
    // no listeners.
    target.mNetStatus = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'mNetStatus'", TextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'mDateTime'", TextView.class);
    target.mChapter = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'mChapter'", TextView.class);
    target.mChapterP = Utils.findRequiredViewAsType(source, R.id.chapter_num, "field 'mChapterP'", TextView.class);
    target.mChapterDynamicP = Utils.findRequiredViewAsType(source, R.id.chapter_dynamic_num, "field 'mChapterDynamicP'", TextView.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.mCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_catalog_right, "field 'mCatalogRecyclerView'", RecyclerView.class);
    target.mCatalogTitle = Utils.findRequiredViewAsType(source, R.id.catalog_title, "field 'mCatalogTitle'", TextView.class);
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num_right, "field 'mChapterNum'", TextView.class);
    // The field bound to id reverse is named reverseText; its taps go to toReverse.
    view = Utils.findRequiredView(source, R.id.reverse, "field 'reverseText' and method 'toReverse'");
    target.reverseText = Utils.castView(view, R.id.reverse, "field 'reverseText'", TextView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReverse(p0);
      }
    });
    // From here on, ids are bound for a click handler only. No activity field receives them, so
    // the private field in this class is the only reference kept, and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.down_layout, "method 'toVerticalActivity'");
    downLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerticalActivity(p0);
      }
    });
    // left_layout calls toDailyActivity, right_layout calls toHorizontalActivity and down_layout
    // calls toVerticalActivity. Each layout is tied to one fixed method, whichever activity is
    // currently showing.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'toDailyActivity'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDailyActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'toHorizontalActivity'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHorizontalActivity(p0);
      }
    });
    // top_share and pay_top_share share toShare, which receives the tapped view as p0.
    view = Utils.findRequiredView(source, R.id.top_share, "method 'toShare'");
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_top_share, "method 'toShare'");
    payTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    // layout_share routes to ToCommentAllActivity, not to toShare; the click target is chosen by
    // this binding, not by the id's name.
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'ToCommentAllActivity'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToCommentAllActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jindu, "method 'toJD'");
    layoutJinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJD(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'toSetting'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_catalog, "method 'toCatalogList'");
    layoutCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCatalogList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_local, "method 'toLocal'");
    btnLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'toBottom'");
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBottom(p0);
      }
    });
    // The retry button calls getComicData with the clicked view, so the activity needs an overload
    // of that method taking a View.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getComicData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getComicData(p0);
      }
    });
    // These four ids all call noClick. Setting a click listener makes each view clickable, so it
    // consumes taps itself instead of letting them fall through to views behind it, whatever
    // noClick does.
    view = Utils.findRequiredView(source, R.id.title_top_layout, "method 'noClick'");
    titleTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_list_layout, "method 'noClick'");
    catalogListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_bottom_layout, "method 'noClick'");
    emptyBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_layout_shadow, "method 'noClick'");
    payLayoutShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick(p0);
      }
    });
    // desc_two and desc share showDialog, which receives either view as p0.
    view = Utils.findRequiredView(source, R.id.desc_two, "method 'showDialog'");
    descTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'showDialog'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicReaderDailyActivity target = this.target;
    // target is nulled before anything else, so a second unbind call finds null here and throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity stops referencing
    // these views. Ids bound only for a handler have no activity field and do not appear in this
    // list.
    target.mDrawerLayout = null;
    target.mDialogDrawerLayout = null;
    target.mDrawer = null;
    target.mComicLayout = null;
    target.mRefreshLayout = null;
    target.mLoadingView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
    target.mStatusLayout = null;
    target.mTipsLayout = null;
    target.mTopTitle = null;
    target.mDialogTopTitle = null;
    target.mDetails = null;
    target.mPayDetails = null;
    target.mProgressLayout = null;
    target.mProgressBar = null;
    target.functionButton = null;
    target.buyButton = null;
    target.buyButtonTwo = null;
    target.mNeedMoney = null;
    target.mNeedMoneyTwo = null;
    target.money = null;
    target.changeMoney = null;
    target.changeMoneyTwo = null;
    target.mWordMoney = null;
    target.mCopyMoney = null;
    target.mCopyMoneyLayout = null;
    target.mWordMoneyLayout = null;
    target.mTwoBuyLayout = null;
    target.mOneBuyLayout = null;
    target.mCdkBuyLayout = null;
    target.mShare = null;
    target.mJD = null;
    target.mSetting = null;
    target.mCatalog = null;
    target.mShareText = null;
    target.mJDText = null;
    target.mSettingText = null;
    target.mCatalogText = null;
    target.mUp = null;
    target.mNext = null;
    target.mSettingLayout = null;
    target.mJDTextLayout = null;
    target.mSeekLayout = null;
    target.mProgressSeekLayout = null;
    target.mCommentNumber = null;
    target.mCommentPointLayout = null;
    target.mBrightnessBar = null;
    target.leftImage = null;
    target.rightImage = null;
    target.FloatCollectionButton = null;
    target.mNumber = null;
    target.mCount = null;
    target.mSupperText = null;
    target.mHighText = null;
    target.mStandardText = null;
    target.mNetStatus = null;
    target.mDateTime = null;
    target.mChapter = null;
    target.mChapterP = null;
    target.mChapterDynamicP = null;
    target.mDefaultPageLayout = null;
    target.mCatalogRecyclerView = null;
    target.mCatalogTitle = null;
    target.mChapterNum = null;
    target.reverseText = null;

    // Removing each listener drops the reference from the view to the anonymous listener, and
    // through it to the captured activity; the private field is then nulled too. No null checks
    // are needed, because a constructor that returned has set every one of these fields.
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    dialogTopTitleView.setOnClickListener(null);
    dialogTopTitleView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    payDetailsView.setOnClickListener(null);
    payDetailsView = null;
    functionButtonView.setOnClickListener(null);
    functionButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    buyButtonTwoView.setOnClickListener(null);
    buyButtonTwoView = null;
    copyMoneyLayoutView.setOnClickListener(null);
    copyMoneyLayoutView = null;
    wordMoneyLayoutView.setOnClickListener(null);
    wordMoneyLayoutView = null;
    floatCollectionView.setOnClickListener(null);
    floatCollectionView = null;
    supperTextView.setOnClickListener(null);
    supperTextView = null;
    highTextView.setOnClickListener(null);
    highTextView = null;
    standardTextView.setOnClickListener(null);
    standardTextView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
    payTopShareView.setOnClickListener(null);
    payTopShareView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutJinduView.setOnClickListener(null);
    layoutJinduView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutCatalogView.setOnClickListener(null);
    layoutCatalogView = null;
    btnLocalView.setOnClickListener(null);
    btnLocalView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    titleTopLayoutView.setOnClickListener(null);
    titleTopLayoutView = null;
    catalogListLayoutView.setOnClickListener(null);
    catalogListLayoutView = null;
    emptyBottomLayoutView.setOnClickListener(null);
    emptyBottomLayoutView = null;
    payLayoutShadowView.setOnClickListener(null);
    payLayoutShadowView = null;
    descTwoView.setOnClickListener(null);
    descTwoView = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
