/*
 * Looks up every view this reader screen needs in a view tree and stores each one in a field of
 * the given ComicReaderVerticalActivity. It also attaches debounced click listeners that forward
 * taps to the activity's handler methods. The constructor must run once the activity's layout is
 * in place, because each lookup is required and a missing id or wrong view type makes it throw.
 * Views that carry a listener are also kept in this object's own fields so that unbind can detach
 * them. unbind then clears both the activity's fields and those listeners, and may be called only
 * once per binding.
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
import com.lanrerio.comic.ui.layout.ReaderPayDialogLayout;
import com.lanrerio.comic.ui.layout.ReaderRecyclerView;
import com.lanrerio.comic.ui.layout.ReaderVerMenuLayout;

/**
 * Holds the target activity plus one View reference per view that received a click listener. Views
 * that are only assigned to activity fields are not kept here, because unbind can reach them
 * through the activity.
 */
public class ComicReaderVerticalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null value therefore marks the
   * binding as already cleared and is what makes a second unbind call throw.
   */
  private ComicReaderVerticalActivity activity;

  /**
   * Each of these View fields is set only in the constructor, right where its listener is
   * attached, and is read only by unbind to remove that listener. Because the constructor either
   * assigns every one of them or throws, unbind can dereference them without null checks.
   */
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

  private View reverseView;

  private View downLayoutView;

  private View leftLayoutView;

  private View rightLayoutView;

  private View standardLayoutView;

  private View highLayoutView;

  private View supperLayoutView;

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

  /**
   * Binds against the window's decor view, so every id below must be reachable from the activity's
   * current content. Calling this before the layout is set makes the first required lookup throw.
   */
  @UiThread
  public ComicReaderVerticalActivity_ViewBinding(ComicReaderVerticalActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order. The first missing or mistyped view stops construction with
   * an IllegalStateException whose message includes the quoted description string, such as "field
   * 'mShowPayShadow'". Activity fields assigned before the failure keep their values, but no
   * binding object is returned, so nothing can later unbind them.
   */
  @UiThread
  public ComicReaderVerticalActivity_ViewBinding(final ComicReaderVerticalActivity activity,
      View source) {
    this.activity = activity;

    // findRequiredViewAsType fails in two ways: when no view has this id, and when the found view
    // is not an instance of the given class. For example, if drawer_layout were a plain
    // FrameLayout, the cast to ReaderVerMenuLayout would fail here rather than later in the
    // activity.
    activity.mShowPayShadow = Utils.findRequiredViewAsType(source, R.id.show_pay_shadow, "field 'mShowPayShadow'", RelativeLayout.class);
    activity.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", ReaderVerMenuLayout.class);
    activity.mDialogDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dialog_comic_layout, "field 'mDialogDrawerLayout'", ReaderPayDialogLayout.class);
    activity.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    activity.mComicLayout = Utils.findRequiredViewAsType(source, R.id.comic_layout, "field 'mComicLayout'", ReaderRecyclerView.class);
    activity.mLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingView'", RelativeLayout.class);
    activity.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    activity.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    // A single local variable is reused for every view that needs both a field and a listener.
    // Each block below overwrites it, and its value is copied into a dedicated field before the
    // next block runs.
    View view;
    // The lookup and the cast are separate here because the untyped View is needed again for the
    // listener. The description names both the field and the method so that an error message
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.top_title, "field 'mTopTitle' and method 'finish'");
    activity.mTopTitle = Utils.castView(view, R.id.top_title, "field 'mTopTitle'", TextView.class);
    topTitleView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click
    // is handled, further clicks on any debounced view are ignored until a posted reset runs on
    // the main thread. Rapid taps on two different buttons therefore deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.finish(v);
      }
    });
    // The dialog's title view routes to the same finish handler as top_title. The handler receives
    // the tapped view as v, which is the only way it can tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.dialog_top_title, "field 'mDialogTopTitle' and method 'finish'");
    activity.mDialogTopTitle = Utils.castView(view, R.id.dialog_top_title, "field 'mDialogTopTitle'", TextView.class);
    dialogTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.finish(v);
      }
    });
    // Both details and pay_details call toCatalogActivity, so any change to that handler affects
    // taps from both the normal and the pay views.
    view = Utils.findRequiredView(source, R.id.details, "field 'mDetails' and method 'toCatalogActivity'");
    activity.mDetails = Utils.castView(view, R.id.details, "field 'mDetails'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toCatalogActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_details, "field 'mPayDetails' and method 'toCatalogActivity'");
    activity.mPayDetails = Utils.castView(view, R.id.pay_details, "field 'mPayDetails'", TextView.class);
    payDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toCatalogActivity(v);
      }
    });
    activity.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_seek, "field 'mProgressBar'", SeekBar.class);
    // These three buttons go to three different handlers: function_button calls toPayLayout,
    // buy_button calls toPayMoneyLayout, and buy_button_two calls toPayLayout1. They must be kept
    // distinct when renaming any of them.
    view = Utils.findRequiredView(source, R.id.function_button, "field 'functionButton' and method 'toPayLayout'");
    activity.functionButton = Utils.castView(view, R.id.function_button, "field 'functionButton'", Button.class);
    functionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toPayLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'toPayMoneyLayout'");
    activity.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toPayMoneyLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button_two, "field 'buyButtonTwo' and method 'toPayLayout1'");
    activity.buyButtonTwo = Utils.castView(view, R.id.buy_button_two, "field 'buyButtonTwo'", Button.class);
    buyButtonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toPayLayout1(v);
      }
    });
    // These price and balance views receive no listener. Only the activity field is set, so no
    // View copy is kept in this object.
    activity.mNeedMoney = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'mNeedMoney'", TextView.class);
    activity.mNeedMoneyTwo = Utils.findRequiredViewAsType(source, R.id.need_money_two, "field 'mNeedMoneyTwo'", TextView.class);
    activity.money = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'money'", TextView.class);
    activity.changeMoney = Utils.findRequiredViewAsType(source, R.id.show_change_money, "field 'changeMoney'", TextView.class);
    activity.changeMoneyTwo = Utils.findRequiredViewAsType(source, R.id.show_change_money_two, "field 'changeMoneyTwo'", TextView.class);
    activity.mWordMoney = Utils.findRequiredViewAsType(source, R.id.word_money, "field 'mWordMoney'", TextView.class);
    activity.mCopyMoney = Utils.findRequiredViewAsType(source, R.id.copy_money, "field 'mCopyMoney'", TextView.class);
    // The listener sits on the enclosing RelativeLayout, not on the mCopyMoney text inside it. A
    // tap anywhere within the layout therefore reaches buyCopyComic, and the same holds for the
    // word-money layout below with buyWordComic.
    view = Utils.findRequiredView(source, R.id.copy_money_layout, "field 'mCopyMoneyLayout' and method 'buyCopyComic'");
    activity.mCopyMoneyLayout = Utils.castView(view, R.id.copy_money_layout, "field 'mCopyMoneyLayout'", RelativeLayout.class);
    copyMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.buyCopyComic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_money_layout, "field 'mWordMoneyLayout' and method 'buyWordComic'");
    activity.mWordMoneyLayout = Utils.castView(view, R.id.word_money_layout, "field 'mWordMoneyLayout'", RelativeLayout.class);
    wordMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.buyWordComic(v);
      }
    });
    // This run of lookups only fills activity fields: the buy layouts, toolbar icons and labels,
    // seek bars, and catalog views. None of them gets a listener from this class, so any click
    // handling for them must be set elsewhere.
    activity.mTwoBuyLayout = Utils.findRequiredViewAsType(source, R.id.two_buy_layout, "field 'mTwoBuyLayout'", RelativeLayout.class);
    activity.mOneBuyLayout = Utils.findRequiredViewAsType(source, R.id.one_buy_layout, "field 'mOneBuyLayout'", RelativeLayout.class);
    activity.mCdkBuyLayout = Utils.findRequiredViewAsType(source, R.id.cdk_buy_layout, "field 'mCdkBuyLayout'", RelativeLayout.class);
    activity.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    activity.mJD = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'mJD'", ImageView.class);
    activity.mSetting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'mSetting'", ImageView.class);
    activity.mCatalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'mCatalog'", ImageView.class);
    activity.mShareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'mShareText'", TextView.class);
    activity.mJDText = Utils.findRequiredViewAsType(source, R.id.jindu_text, "field 'mJDText'", TextView.class);
    activity.mSettingText = Utils.findRequiredViewAsType(source, R.id.setting_text, "field 'mSettingText'", TextView.class);
    activity.mCatalogText = Utils.findRequiredViewAsType(source, R.id.catalog_text, "field 'mCatalogText'", TextView.class);
    activity.mUp = Utils.findRequiredViewAsType(source, R.id.up, "field 'mUp'", TextView.class);
    activity.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    activity.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingLayout'", ConstraintLayout.class);
    activity.mJDTextLayout = Utils.findRequiredViewAsType(source, R.id.jindu_text_layout, "field 'mJDTextLayout'", RelativeLayout.class);
    activity.mSeekLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout, "field 'mSeekLayout'", RelativeLayout.class);
    activity.mProgressSeekLayout = Utils.findRequiredViewAsType(source, R.id.progress_seek_layout, "field 'mProgressSeekLayout'", RelativeLayout.class);
    activity.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'mCommentNumber'", TextView.class);
    activity.mCommentPointLayout = Utils.findRequiredViewAsType(source, R.id.comment_point_layout, "field 'mCommentPointLayout'", RelativeLayout.class);
    activity.mBrightnessBar = Utils.findRequiredViewAsType(source, R.id.brightness_seek, "field 'mBrightnessBar'", SeekBar.class);
    activity.leftImage = Utils.findRequiredViewAsType(source, R.id.left, "field 'leftImage'", ImageView.class);
    activity.rightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImage'", ImageView.class);
    // FloatCollectionButton is the activity's field name exactly as written, with a capital
    // letter, and the string in the message matches it. Renaming the field in the activity means
    // changing both this assignment and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.float_collection, "field 'FloatCollectionButton' and method 'collection'");
    activity.FloatCollectionButton = Utils.castView(view, R.id.float_collection, "field 'FloatCollectionButton'", ImageView.class);
    floatCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.collection(v);
      }
    });
    activity.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    activity.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    activity.mSupperText = Utils.findRequiredViewAsType(source, R.id.supper_text, "field 'mSupperText'", TextView.class);
    activity.mHighText = Utils.findRequiredViewAsType(source, R.id.high_text, "field 'mHighText'", TextView.class);
    activity.mStandardText = Utils.findRequiredViewAsType(source, R.id.standard_text, "field 'mStandardText'", TextView.class);
    activity.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    activity.mCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_catalog_right, "field 'mCatalogRecyclerView'", RecyclerView.class);
    activity.mCatalogTitle = Utils.findRequiredViewAsType(source, R.id.catalog_title, "field 'mCatalogTitle'", TextView.class);
    activity.mChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num_right, "field 'mChapterNum'", TextView.class);
    // The reverse view is both stored as reverseText and wired to toReverse. Its field copy,
    // reverseView, is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.reverse, "field 'reverseText' and method 'toReverse'");
    activity.reverseText = Utils.castView(view, R.id.reverse, "field 'reverseText'", TextView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toReverse(v);
      }
    });
    // From here on, the bindings assign no activity field; the description says only "method". The
    // view must still exist, or the lookup throws, and the field in this class is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.down_layout, "method 'toVerticalActivity'");
    downLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toVerticalActivity(v);
      }
    });
    // left_layout, right_layout and down_layout each call a different navigation handler. The
    // handler is chosen by the id, not by the view's position on screen.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'toDailyActivity'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toDailyActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'toHorizontalActivity'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toHorizontalActivity(v);
      }
    });
    // Each of standard_layout, high_layout and supper_layout has its own handler. Their labels,
    // mStandardText, mHighText and mSupperText, were bound above without listeners, so a tap on a
    // label only reaches a handler through its parent layout.
    view = Utils.findRequiredView(source, R.id.standard_layout, "method 'standard'");
    standardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.standard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_layout, "method 'high'");
    highLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.high(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supper_layout, "method 'supper'");
    supperLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.supper(v);
      }
    });
    // top_share and pay_top_share share the toShare handler, just as the two title views share
    // finish.
    view = Utils.findRequiredView(source, R.id.top_share, "method 'toShare'");
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_top_share, "method 'toShare'");
    payTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toShare(v);
      }
    });
    // layout_share is wired to ToCommentAllActivity, not to toShare, and the handler name is
    // spelled with a capital T as it stands. The mShare and mShareText views inside this layout
    // have no listener of their own.
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'ToCommentAllActivity'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.ToCommentAllActivity(v);
      }
    });
    // layout_jindu, layout_setting and layout_catalog each call their own handler. The icon and
    // text views inside them, bound earlier as mJD, mSetting, mCatalog and their text fields, have
    // no listeners.
    view = Utils.findRequiredView(source, R.id.layout_jindu, "method 'toJD'");
    layoutJinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toJD(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'toSetting'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_catalog, "method 'toCatalogList'");
    layoutCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toCatalogList(v);
      }
    });
    // btn_local and btn_bottom pass the tapped view to toLocal and toBottom. Because of the shared
    // debounce flag, a tap here right after another debounced tap can be dropped.
    view = Utils.findRequiredView(source, R.id.btn_local, "method 'toLocal'");
    btnLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toLocal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'toBottom'");
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.toBottom(v);
      }
    });
    // The retry button calls getComicData with the tapped view. The enclosing retry_layout is
    // bound above as mRetryLayout but gets no listener.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getComicData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.getComicData(v);
      }
    });
    // Four views are wired to noClick. Setting a click listener on an Android view also makes it
    // clickable, so these views take the taps that land on them and deliver each one to noClick.
    view = Utils.findRequiredView(source, R.id.title_top_layout, "method 'noClick'");
    titleTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.noClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_list_layout, "method 'noClick'");
    catalogListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.noClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_bottom_layout, "method 'noClick'");
    emptyBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.noClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_layout_shadow, "method 'noClick'");
    payLayoutShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.noClick(v);
      }
    });
    // desc_two and desc both call showDialog, and the handler receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.desc_two, "method 'showDialog'");
    descTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'showDialog'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showDialog(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ComicReaderVerticalActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clears every activity field assigned in the constructor, in the same order. After this, any
    // activity code that still touches one of these fields gets a NullPointerException rather than
    // a stale view. A field added to the constructor must also be added here.
    target.mShowPayShadow = null;
    target.mDrawerLayout = null;
    target.mDialogDrawerLayout = null;
    target.mDrawer = null;
    target.mComicLayout = null;
    target.mLoadingView = null;
    target.mLoading = null;
    target.mRetryLayout = null;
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
    target.mDefaultPageLayout = null;
    target.mCatalogRecyclerView = null;
    target.mCatalogTitle = null;
    target.mChapterNum = null;
    target.reverseText = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity. Each View field is then nulled so this binding stops referencing the views.
    // setOnClickListener(null) does not reset the clickable flag, so these views keep consuming
    // taps but no longer forward them.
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
    reverseView.setOnClickListener(null);
    reverseView = null;
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    standardLayoutView.setOnClickListener(null);
    standardLayoutView = null;
    highLayoutView.setOnClickListener(null);
    highLayoutView = null;
    supperLayoutView.setOnClickListener(null);
    supperLayoutView = null;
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
    // payLayoutShadowView and the other noClick views are cleared the same way as the rest. Once
    // these lines run, taps on them no longer reach the activity.
    payLayoutShadowView.setOnClickListener(null);
    payLayoutShadowView = null;
    descTwoView.setOnClickListener(null);
    descTwoView = null;
    // descView is the last field detached. After this line every field in this class except the
    // already-nulled activity is null, and the object holds no references to views or to the
    // activity.
    descView.setOnClickListener(null);
    descView = null;
  }
}
