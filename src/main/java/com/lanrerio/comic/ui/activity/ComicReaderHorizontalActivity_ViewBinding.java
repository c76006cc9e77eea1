/*
 * Connects ComicReaderHorizontalActivity to the views of its inflated layout and routes their
 * clicks to the activity's handler methods. The constructor looks up each view by resource id and
 * stores it in the matching activity field. For views that need clicks, it also attaches a
 * debouncing listener that calls the activity method and keeps the view in a private field of this
 * class. unbind later uses those private fields to detach the listeners after nulling the
 * activity's fields. Construct once after the layout is in place, then call unbind once; a second
 * unbind throws.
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

public class ComicReaderHorizontalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it to null, so a null
   * value is how unbind recognises that bindings were already cleared.
   */
  private ComicReaderHorizontalActivity target;

  /**
   * Each private View field below holds one view that received a click listener, so unbind can
   * detach it. Some of these views, such as downLayoutView and topShareView, have no field in the
   * activity, which makes these fields the only remaining handle on them.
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

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise each required lookup fails on the first missing id.
   */
  @UiThread
  public ComicReaderHorizontalActivity_ViewBinding(ComicReaderHorizontalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written and stops at the first id that is missing or of the wrong type,
   * throwing an exception whose message carries the quoted description, for example "field
   * 'mTopTitle' and method 'finish'". Fields assigned before the failure stay set. The listeners
   * capture the final target, so each click reaches the activity passed in here.
   */
  @UiThread
  public ComicReaderHorizontalActivity_ViewBinding(final ComicReaderHorizontalActivity target, View source) {
    this.target = target;

    // Shared local for views that need both a field and a listener. It is found once as a plain
    // View and then cast, so the same instance gets stored, remembered for unbind and given the
    // listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The class argument must
    // match the view type the layout actually creates, or binding fails at this id.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", ReaderMenuLayout.class);
    target.mDialogDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dialog_comic_layout, "field 'mDialogDrawerLayout'", ReaderPayDialogLayout.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mComicLayout = Utils.findRequiredViewAsType(source, R.id.comic_layout, "field 'mComicLayout'", PreviewRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", HorizontalRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingView'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", RelativeLayout.class);
    // Views that take clicks follow a four-step pattern: find as View, cast into the activity
    // field, remember in this class for unbind, and set the listener. Reordering is harmless as
    // long as all four steps stay.
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'hideTipsLayout'");
    target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
    tipsLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its reset, which is
    // posted to the main thread, has run. Its enabled flag is shared by every such listener, so
    // two different bound views tapped in the same frame fire only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, hideTipsLayout is called without the clicked view. The
        // activity method must therefore keep a no-argument signature.
        target.hideTipsLayout();
      }
    });
    // top_title and dialog_top_title both call finish with the clicked view. The handler can
    // compare p0 against mTopTitle or mDialogTopTitle if it needs to know which header was tapped.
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
    // details and pay_details share toCatalogActivity, so the same handler serves both the reading
    // view and the pay view.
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
    // The progress container and its SeekBar are bound without listeners. Any seek callbacks have
    // to be attached by the activity itself.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_seek, "field 'mProgressBar'", SeekBar.class);
    // Three purchase buttons go to three different handlers: functionButton calls toPayLayout,
    // buyButton calls toPayMoneyLayout and buyButtonTwo calls toPayLayout1. Check the mapping here
    // before changing any of those methods.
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
    // The amount texts are bound only as fields with no listeners; the activity is the only code
    // shown that reads or changes them after binding.
    target.mNeedMoney = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'mNeedMoney'", TextView.class);
    target.mNeedMoneyTwo = Utils.findRequiredViewAsType(source, R.id.need_money_two, "field 'mNeedMoneyTwo'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'money'", TextView.class);
    target.changeMoney = Utils.findRequiredViewAsType(source, R.id.show_change_money, "field 'changeMoney'", TextView.class);
    target.changeMoneyTwo = Utils.findRequiredViewAsType(source, R.id.show_change_money_two, "field 'changeMoneyTwo'", TextView.class);
    target.mWordMoney = Utils.findRequiredViewAsType(source, R.id.word_money, "field 'mWordMoney'", TextView.class);
    target.mCopyMoney = Utils.findRequiredViewAsType(source, R.id.copy_money, "field 'mCopyMoney'", TextView.class);
    // The whole copy_money_layout container is the click target for buyCopyComic, not the
    // mCopyMoney text inside it. A tap anywhere in the row triggers the purchase handler.
    view = Utils.findRequiredView(source, R.id.copy_money_layout, "field 'mCopyMoneyLayout' and method 'buyCopyComic'");
    target.mCopyMoneyLayout = Utils.castView(view, R.id.copy_money_layout, "field 'mCopyMoneyLayout'", RelativeLayout.class);
    copyMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCopyComic(p0);
      }
    });
    // word_money_layout works the same way, sending taps anywhere in the row to buyWordComic.
    view = Utils.findRequiredView(source, R.id.word_money_layout, "field 'mWordMoneyLayout' and method 'buyWordComic'");
    target.mWordMoneyLayout = Utils.castView(view, R.id.word_money_layout, "field 'mWordMoneyLayout'", RelativeLayout.class);
    wordMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyWordComic(p0);
      }
    });
    // The two, one and cdk buy containers are bound only as fields; the activity switches between
    // them without any click routing from here.
    target.mTwoBuyLayout = Utils.findRequiredViewAsType(source, R.id.two_buy_layout, "field 'mTwoBuyLayout'", RelativeLayout.class);
    target.mOneBuyLayout = Utils.findRequiredViewAsType(source, R.id.one_buy_layout, "field 'mOneBuyLayout'", RelativeLayout.class);
    target.mCdkBuyLayout = Utils.findRequiredViewAsType(source, R.id.cdk_buy_layout, "field 'mCdkBuyLayout'", RelativeLayout.class);
    // The menu icons and their labels are bound only as fields. Their clicks come from the
    // surrounding layout_share, layout_jindu, layout_setting and layout_catalog containers bound
    // further down.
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
    // The brightness SeekBar is bound without a listener here, so its change handling must be set
    // up by the activity.
    target.mBrightnessBar = Utils.findRequiredViewAsType(source, R.id.brightness_seek, "field 'mBrightnessBar'", SeekBar.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left, "field 'leftImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImage'", ImageView.class);
    // The activity field is named FloatCollectionButton with a capital F. The assignment refers to
    // it by that exact name, so renaming the field requires changing this line too.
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
    // Each of the three quality texts calls its own handler: supper, high or standard. None of
    // them is shared.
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
    // The status texts shown while reading (network, time, chapter and page numbers) are bound
    // only for the activity to update.
    target.mNetStatus = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'mNetStatus'", TextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'mDateTime'", TextView.class);
    target.mChapter = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'mChapter'", TextView.class);
    target.mChapterP = Utils.findRequiredViewAsType(source, R.id.chapter_num, "field 'mChapterP'", TextView.class);
    target.mChapterDynamicP = Utils.findRequiredViewAsType(source, R.id.chapter_dynamic_num, "field 'mChapterDynamicP'", TextView.class);
    target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
    target.mCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_catalog_right, "field 'mCatalogRecyclerView'", RecyclerView.class);
    target.mCatalogTitle = Utils.findRequiredViewAsType(source, R.id.catalog_title, "field 'mCatalogTitle'", TextView.class);
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num_right, "field 'mChapterNum'", TextView.class);
    // reverse calls toReverse with the clicked view, which the activity also holds as reverseText.
    view = Utils.findRequiredView(source, R.id.reverse, "field 'reverseText' and method 'toReverse'");
    target.reverseText = Utils.castView(view, R.id.reverse, "field 'reverseText'", TextView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReverse(p0);
      }
    });
    // From here on, the views are bound only for their listeners, which is why the descriptions
    // start with "method". The activity keeps no field for them, so it cannot reach these views
    // through this binding.
    view = Utils.findRequiredView(source, R.id.down_layout, "method 'toVerticalActivity'");
    downLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerticalActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'toDailyActivity'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDailyActivity(p0);
      }
    });
    // The right_layout handler is toHorizontalActivity, the same screen type this binding serves.
    // Whatever that does on an already horizontal reader is decided by the activity.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'toHorizontalActivity'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHorizontalActivity(p0);
      }
    });
    // top_share and pay_top_share both call toShare, so share works from the normal header and the
    // pay header alike.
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
    // layout_share calls ToCommentAllActivity, not toShare. The handler comes from the method
    // named here, whatever the id suggests.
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
    // The retry button calls getComicData with the clicked view; it is the only route shown from
    // the retry layout back to loading.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'getComicData'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getComicData(p0);
      }
    });
    // Four views call noClick. Setting a click listener makes a view clickable, so these views
    // consume the taps that land on them instead of letting those taps reach views underneath.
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
    // desc_two and desc both call showDialog, so the same dialog opens from either description.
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
    ComicReaderHorizontalActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps. If a later step throws, the binding still
    // counts as cleared and a retry throws here rather than running the steps again.
    this.target = null;

    // Every activity field assigned in the constructor is reset to null. Activity code that
    // touches these views after unbind will get a NullPointerException.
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

    // Clearing each listener drops the listener's hold on the activity. The views reached only
    // through these fields, such as downLayoutView and descView, are released only here.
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
