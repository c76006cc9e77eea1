/*
 * Shows one comic chapter as a vertically scrolling list of page images, with a right-hand catalog
 * drawer, a bottom menu for progress, brightness, quality and reading mode, a paywall, and a
 * footer under each chapter holding comments, votes and the collect button. initView calls
 * initReader, which sets up the lists and asks the presenter for a chapter. The presenter answers
 * through fillData, showItem or refreshData, and each of them fills the pages, rebuilds the
 * footer, then asks for the coin balance and the catalog. Ids, prices, balance and vote state live
 * in fields shared by the callbacks, so buying, collecting and voting rely on a chapter having
 * loaded first.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.data.entity.ReaderNewCatalogBean;
import com.lanrerio.comic.data.entity.RecommendBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicBackOrder;
import com.lanrerio.comic.data.roomDao.ComicBackOrderDao;
import com.lanrerio.comic.view.CommentThreadView;
import com.lanrerio.comic.presenter.ReaderPresenterV2;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.ComicCommentAdapter;
import com.lanrerio.comic.ui.adapter.ComicReaderAdapter;
import com.lanrerio.comic.ui.adapter.ReaderNewCatalogAdapter;
import com.lanrerio.comic.ui.layout.BuyComicDescDialog;
import com.lanrerio.comic.ui.layout.BuyCopyDialogBuilder;
import com.lanrerio.comic.ui.layout.BuyWordDialogBuilder;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.ComicBackDialogHelper;
import com.lanrerio.comic.ui.layout.CustomLinearLayoutManager;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.ReaderPayDialogLayout;
import com.lanrerio.comic.ui.layout.ReaderRecyclerView;
import com.lanrerio.comic.ui.layout.ReaderVerMenuLayout;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ReadOrderSaver;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.glide.ProgressInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * 阅读器-垂直滚动
 */
@Route(path = "/ui/vertical")
public class ComicReaderVerticalActivity extends BaseActivity<ReaderPresenterV2> implements CommentThreadView<ReaderBean, ReaderNewCatalogBean, RecommendBean,
        UserCoinBean, CommentListBeanTwo, ArticleCommentPubBean> {

    /**
     * Floating collect button. The collect result handlers hide it once the comic counts as
     * collected and show it again when it does not.
     */
    @BindView(R.id.float_collection)
    ImageView FloatCollectionButton;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    /**
     * Page list. Its scroll listener keeps currentPosition up to date, and its touch listener
     * calls mPresenter.start().
     */
    @BindView(R.id.comic_layout)
    ReaderRecyclerView mComicLayout;
    @BindView(R.id.dialog_top_title)
    TextView mDialogTopTitle;
    @BindView(R.id.catalog_title)
    TextView mCatalogTitle;
    /**
     * 当前页数
     */
    @BindView(R.id.number)
    TextView mNumber;
    /**
     * 总页数
     */
    @BindView(R.id.count)
    TextView mCount;
    /**
     * 进度提示布局
     */
    @BindView(R.id.jindu_text_layout)
    RelativeLayout mJDTextLayout;
    /**
     * Badge behind mCommentNumber. showComment picks a wider background drawable as the comment
     * count gains digits.
     */
    @BindView(R.id.comment_point_layout)
    RelativeLayout mCommentPointLayout;
    @BindView(R.id.setting_layout)
    ConstraintLayout mSettingLayout;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    /**
     * Wrapper around mProgressBar. Its touch listener, set in bindPageEdges, passes touches from a
     * wide band around the bar on to the bar.
     */
    @BindView(R.id.progress_seek_layout)
    RelativeLayout mProgressSeekLayout;
    @BindView(R.id.progress_seek)
    SeekBar mProgressBar;
    /**
     * Wrapper around mBrightnessBar. initReader gives it the same widened touch handling as the
     * progress bar wrapper.
     */
    @BindView(R.id.seek_layout)
    RelativeLayout mSeekLayout;
    /**
     * Shade shown for 1000 ms whenever a paid chapter loads, then hidden again by a delayed post.
     */
    @BindView(R.id.show_pay_shadow)
    RelativeLayout mShowPayShadow;
    /**
     * 评论数角标
     */
    @BindView(R.id.comment_number)
    TextView mCommentNumber;
    /**
     * 抽屉布局
     */
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    /**
     * 阅读菜单布局
     */
    @BindView(R.id.drawer_layout)
    ReaderVerMenuLayout mDrawerLayout;
    /**
     * leftImage and rightImage get disabled icons in toSetting when chapterType is "1". For that
     * type, the daily and horizontal mode switches also do nothing.
     */
    @BindView(R.id.left)
    ImageView leftImage;
    @BindView(R.id.right)
    ImageView rightImage;
    /**
     * Shows the volume and chapter totals that showRelatedData computes from the catalog response.
     */
    @BindView(R.id.chapter_num_right)
    TextView mChapterNum;
    /**
     * Loading overlay. It is shown before each reload request, and hidden by getDataFinish and
     * showErrorView.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadingView;
    /**
     * 无网重试布局
     */
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * Default page, shown by showErrorView only when the result code is "4001".
     */
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    /**
     * One of three paywall layouts, picked by show_buy_type when a paid chapter loads. "2" shows
     * this one and sets buyType "one". "3" shows mTwoBuyLayout with buyType "copy". "1" shows
     * mCdkBuyLayout with buyType "cdk".
     */
    @BindView(R.id.one_buy_layout)
    RelativeLayout mOneBuyLayout;
    /**
     * 上一话
     */
    @BindView(R.id.up)
    TextView mUp;
    /**
     * 下一话
     */
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.catalog_text)
    TextView mCatalogText;
    /**
     * Single-chapter tile in the two-option layout. Tapping it runs buyWordComic, which sets
     * buyType to "word".
     */
    @BindView(R.id.word_money_layout)
    RelativeLayout mWordMoneyLayout;
    /**
     * Whole-price tile in the two-option layout. It is selected by default when show_buy_type is
     * "3", and tapping it runs buyCopyComic.
     */
    @BindView(R.id.copy_money_layout)
    RelativeLayout mCopyMoneyLayout;
    @BindView(R.id.two_buy_layout)
    RelativeLayout mTwoBuyLayout;
    @BindView(R.id.word_money)
    TextView mWordMoney;
    @BindView(R.id.copy_money)
    TextView mCopyMoney;
    @BindView(R.id.need_money)
    TextView mNeedMoney;
    @BindView(R.id.need_money_two)
    TextView mNeedMoneyTwo;
    @BindView(R.id.cdk_buy_layout)
    RelativeLayout mCdkBuyLayout;
    /**
     * changeMoney, changeMoneyTwo and money all show the coin balance from showUserData. They show
     * a dash when nobody is logged in.
     */
    @BindView(R.id.show_change_money)
    TextView changeMoney;
    @BindView(R.id.show_change_money_two)
    TextView changeMoneyTwo;
    /**
     * 正经点余额
     */
    @BindView(R.id.show_money)
    TextView money;
    /**
     * Button of the two-option layout. toPayMoneyLayout checks buyType to choose between the
     * chapter price and the whole price.
     */
    @BindView(R.id.buy_button)
    Button buyButton;
    /**
     * Brightness bar. initReader sets its range to 0..255, and toSetting attaches the listener
     * that applies it.
     */
    @BindView(R.id.brightness_seek)
    SeekBar mBrightnessBar;
    /**
     * Button of the one-buy layout. toPayLayout compares coin with chapterPrice when it is tapped.
     */
    @BindView(R.id.function_button)
    Button functionButton;
    /**
     * Button that toPayLayout1 handles against the whole price in price. showUserData relabels it
     * for any buyType other than "one" and "copy".
     */
    @BindView(R.id.buy_button_two)
    Button buyButtonTwo;
    @BindView(R.id.jindu)
    ImageView mJD;
    @BindView(R.id.catalog)
    ImageView mCatalog;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    /**
     * Pay dialog layout. Its getShow state decides whether the load callbacks call
     * mPresenter.stop(), and clearComments toggles its visibility.
     */
    @BindView(R.id.dialog_comic_layout)
    ReaderPayDialogLayout mDialogDrawerLayout;
    @BindView(R.id.jindu_text)
    TextView mJDText;
    /**
     * Label of the catalog order toggle. toReverse swaps its text and its trailing arrow drawable.
     */
    @BindView(R.id.reverse)
    TextView reverseText;
    @BindView(R.id.setting)
    ImageView mSetting;
    /**
     * The three quality labels mHighText, mSupperText and mStandardText. initReader and the
     * quality handlers color the active one, after resetHdModelText greys all three.
     */
    @BindView(R.id.high_text)
    TextView mHighText;
    @BindView(R.id.supper_text)
    TextView mSupperText;
    @BindView(R.id.standard_text)
    TextView mStandardText;
    @BindView(R.id.setting_text)
    TextView mSettingText;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.share_text)
    TextView mShareText;
    /**
     * 阅读模式
     */
    @Autowired(name = "type")
    String readerType;
    /**
     * Injected by ARouter in initReader. It stays the same for the whole screen and goes into
     * every presenter request.
     */
    @Autowired(name = "cartoon_id")
    String cartoonId;
    /**
     * Injected, then replaced by catalog taps, by chapter buttons, by onNewIntent and by fillData,
     * which takes the id the server returns.
     */
    @Autowired(name = "chapter_id")
    String chapterId;
    /**
     * 回到指定页面标识
     */
    @Autowired(name = "position")
    String position;
    @BindView(R.id.pay_details)
    TextView mPayDetails;
    @BindView(R.id.details)
    TextView mDetails;
    /**
     * Catalog list in the right drawer. catalogLayoutManager lays it out, and toReverse flips that
     * manager.
     */
    @BindView(R.id.recycler_catalog_right)
    RecyclerView mCatalogRecyclerView;
    /**
     * Created again by each createFooter call. Callbacks that use it, such as showActionResult and
     * showReplyError, need a footer to have been built already.
     */
    private ComicCommentAdapter commentAdapter;
    /**
     * Adapter for the chapter's page images. Every chapter load replaces its data and its single
     * footer.
     */
    private ComicReaderAdapter comicAdapter;
    /**
     * Its currentChapterId field is an int that marks the current chapter. Chapter ids therefore
     * have to parse as integers wherever they are assigned to it.
     */
    private ReaderNewCatalogAdapter catalogAdapter;

    /**
     * Holds the cancel-collect dialog. chapterDialogClickListener and backClickListener both
     * dismiss it if it is still showing.
     */
    private Dialog menuDialog;
    /**
     * Latest buy confirmation dialog. showDetailError acts on a "200" code only while this dialog
     * is still showing.
     */
    private Dialog payDialog;
    /**
     * Footer views. createFooter looks them up again each time it runs, so they always point at
     * the footer of the chapter loaded last.
     */
    private RelativeLayout recommendLayout, noRecommendLayout;
    private TextView collectionText;
    private TextView recommendText, noRecommendText;
    private RecyclerView commentRecycler;
    private LinearLayout noCommentLayout;
    private RelativeLayout replyBottomLayout;
    private LinearLayout bottomCommentLayout;
    /**
     * 1-based page that the next fillData scrolls to, and empty means the top. For example, "5"
     * scrolls to index 4. Quality switches set it, while catalog taps and the next-chapter buttons
     * clear it.
     */
    private String scrollChapterPosition;

    /**
     * String state shared by the callbacks. coin, price and chapterPrice start as "0" and are
     * passed to Integer.parseInt, so they must hold integer text. upDown is empty, "up" or "down".
     * After a paid chapter, buyType is "one", "copy" or "cdk", and a tile tap can make it "word".
     * Every result handler overwrites resultCode and resultMessage.
     */
    private String userCookie, chapterPrice = "0", price = "0", coin = "0", cartoonVid = "", replyToId = "", replyToUser = "", replyParentId = "", commentSort = "3", upDown = "", resultCode = "", resultMessage = "", userId, hdModel, shareTitle, shareImg, shareUrl, shareContent, chaptersPre, chaptersNext, buyType, cartoonTitle, cartoonNumber, showBuyType, shareCartoonId, shareType, /* 是否是短篇 */ isShort = "0", /* 漫画当前章节类型 */ chapterType;
    /**
     * Set when the exit dialog's add button is tapped. The collect result handlers then close the
     * reader, and login_success sends the collect request if a login had to happen first.
     */
    private boolean addToShelfPending = false;
    /**
     * currentPosition is the 0-based first visible page. selectedCatalogIndex is the catalog row
     * of the current chapter. volumeCount and chapterCount come from showRelatedData.
     * commentClickPosition is the comment row whose like request is pending.
     */
    private int currentPosition, cartoonCount = 0, catalogScrollPosition = 0, selectedCatalogIndex = 0, chapterCount = 0, volumeCount = 0, commentClickPosition = 0;
    /**
     * needLoginRefresh keeps login_success from reloading the chapter when login was opened by
     * collecting, voting, commenting or liking. firstLoad stays true until fillData runs, so
     * onResume skips its requests before that. receiverRegistered pairs the register and
     * unregister calls.
     */
    private boolean reverseOrder /* 目录是否逆序 */ = false, receiverRegistered = false, needLoginRefresh = false, firstLoad = true, isCollected = false;
    /**
     * Layout manager of the page list. initReader creates it with scrolling enabled.
     */
    private CustomLinearLayoutManager comicLayoutManager;
    private LinearLayoutManager catalogLayoutManager;
    /**
     * When the flow_switch preference is on (default true), network types 2, 3 and 4 from
     * NetworkUtils all show the same warning that a non-WiFi network will use data. Other types
     * show nothing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int netWorkState = NetworkUtils.getNetworkType(context);
            if (Hawk.get("flow_switch", Boolean.valueOf(true)).booleanValue()) {
                if (netWorkState == 2) {
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "正在使用非WiFi网络，将产生流量费用");
                } else if (netWorkState == 3) {
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "正在使用非WiFi网络，将产生流量费用");
                } else if (netWorkState == 4) {
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "正在使用非WiFi网络，将产生流量费用");
                }
            }
        }
    };
    /**
     * 漫画退出记录
     */
    ComicBackOrder backOrder;
    /**
     * Obtained in fillData and null before that. The exit paths only create a record when
     * onChapterLoaded is set, which means fillData has already run.
     */
    ComicBackOrderDao backOrderDao;
    /**
     * 当前加载的章节数据
     */
    ReaderBean onChapterLoaded;
    /**
     * Exit dialog returned by ComicBackDialogHelper. Its buttons go to backClickListener.
     */
    private Dialog backDialog;

    /**
     * Comment input in the current footer. The text watcher mirrors it into commentAddText and
     * updates the character counter.
     */
    private EditText addCommentEdit;
    private TextView commentCountText;
    /**
     * "See all N comments" link. showComment sets its text, and the comment list callbacks show or
     * hide it.
     */
    private TextView childMoreText;
    private TextView nicknameText;
    private Button sendButton;
    /**
     * 阴影布局
     */
    private View shadowLayout;
    private KeyboardLayout keyboardLayout;
    /**
     * Second send button in the footer. It always posts a top-level comment on the current
     * chapter.
     */
    private Button onNoop;
    /**
     * Mirror of the comment input text. showExtraData clears it after a successful send.
     */
    private TextView commentAddText;
    private ImageView recommendImage, noRecommendImage, collectionImage;

    /**
     * 取消收藏弹窗点击
     */
    private View.OnClickListener chapterDialogClickListener = new View.OnClickListener() {
        // Any button closes the dialog. Only the ok button sends the request, with ":1" appended
        // to cartoonId.
        @Override
        public void onClick(View view) {
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
            if (view.getId() == R.id.ok) {
                mPresenter.likeComment(userCookie, cartoonId + ":1");
            }
        }
    };
    /**
     * 单话购买弹窗点击
     */
    private View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the ok button acts. Offline, it shows a no-network toast. Online, it locks the
            // buy buttons and buys the current chapterId.
            if (view.getId() == R.id.ok) {
                if (NetworkUtils.getNetworkType(ComicReaderVerticalActivity.this) != -1) {
                    // Disables all three buy buttons until showDetailError re-enables them. This keeps
                    // a second tap from sending another payment while one is pending.
                    functionButton.setClickable(false);
                    functionButton.setEnabled(false);
                    functionButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    functionButton.setTextColor(getColor(R.color.FourthTextColor));
                    buyButton.setClickable(false);
                    buyButton.setEnabled(false);
                    buyButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    buyButton.setTextColor(getColor(R.color.FourthTextColor));
                    buyButtonTwo.setClickable(false);
                    buyButtonTwo.setEnabled(false);
                    buyButtonTwo.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    buyButtonTwo.setTextColor(getColor(R.color.FourthTextColor));
                    MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0626");
                    MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0627");
                    // The confirm dialog stays open at this point. showDetailError closes it on a
                    // "200" code, reloads the catalog and the chapter, and re-enables the buttons.
                    mPresenter.buyComic(userCookie, cartoonId, chapterId);
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "正在支付，请稍后");
                } else {
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "无网络");
                }
            }
        }
    };
    /**
     * 整本购买弹窗点击
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same flow as rechargeClickListener, except that it sends "0" in the chapter slot and
            // logs a different analytics event.
            if (view.getId() == R.id.ok) {
                if (NetworkUtils.getNetworkType(ComicReaderVerticalActivity.this) != -1) {
                    functionButton.setClickable(false);
                    functionButton.setEnabled(false);
                    functionButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    functionButton.setTextColor(getColor(R.color.FourthTextColor));
                    buyButton.setClickable(false);
                    buyButton.setEnabled(false);
                    buyButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    buyButton.setTextColor(getColor(R.color.FourthTextColor));
                    buyButtonTwo.setClickable(false);
                    buyButtonTwo.setEnabled(false);
                    buyButtonTwo.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    buyButtonTwo.setTextColor(getColor(R.color.FourthTextColor));
                    MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0626");
                    MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0628");
                    mPresenter.buyComic(userCookie, cartoonId, "0");
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "正在支付，请稍后");
                } else {
                    ToastUtil.showToast(ComicReaderVerticalActivity.this, "无网络");
                }
            }
        }
    };
    /**
     * 退出弹窗点击
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any button closes menuDialog if it is showing. The add button either sends the
            // collect request or opens login, and any other button finishes the activity.
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
            if (view.getId() == R.id.add) {
                // 加入书架
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else {
                    mPresenter.submitFeedback(userCookie, cartoonId, "1");
                }
                // Set in both branches. With a cookie, the collect result handlers finish on
                // success. Without one, login_success sends the request once the login completes.
                addToShelfPending = true;
            } else {
                finish();
            }
        }
    };

    /**
     * 初始化阅读器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initReader() {
        // ARouter fills readerType, cartoonId, chapterId and position here. Everything below reads
        // them, so this call must come first.
        ARouter.getInstance().inject(this);
        MobclickAgent.onEvent(this, "A0618");
        userCookie = Hawk.get("user_cookie", "");
        // Quality defaults to "standard". Any stored value other than "high" or "supper" falls to
        // the default case and highlights the standard label.
        hdModel = (String) Hawk.get("hd_model", "standard");
        switch (hdModel) {
            case "high":
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            case "supper":
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            default:
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
        }
        // The injected page becomes the first scroll target for fillData. Later loads either keep
        // or clear scrollChapterPosition.
        scrollChapterPosition = position;
        comicLayoutManager = new CustomLinearLayoutManager(this);
        comicLayoutManager.setScrollEnabled(true);
        mComicLayout.setLayoutManager(comicLayoutManager);
        ((SimpleItemAnimator) mComicLayout.getItemAnimator()).setSupportsChangeAnimations(false);
        mComicLayout.setEnableScale(true);
        comicAdapter = new ComicReaderAdapter(R.layout.item_reader_pic);
        mComicLayout.setAdapter(comicAdapter);
        mComicLayout.setVerticalScrollBarEnabled(true);
        // Each image load shows its progress view starting at 0 and registers a progress callback
        // for its URL. onStop clears all of these listeners.
        comicAdapter.setLoadListener((url, progressView) -> {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgressCurrent(0);
            ProgressInterceptor.addListener(url, progress -> {
                // Progress is dropped once the screen is finishing or destroyed. Otherwise
                // runOnUiThread moves the update to the UI thread before the view is touched.
                if (!isFinishing() && !isDestroyed()) {
                    runOnUiThread(() -> progressView.setProgressCurrent(progress));
                }
            });
        });
        mComicLayout.setTouchListener(() -> mPresenter.start());
        mComicLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change hides an open menu and resets its toolbar, hides the
                // keyboard, and hides the status bar again.
                if (mDrawerLayout.getShow()) {
                    mDrawerLayout.setVisibility(View.GONE);
                    resetBottomBtn();
                }
                hideKeyboard(mComicLayout);
                ImmersionBar.with(ComicReaderVerticalActivity.this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 获取第一个可见item的position
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // currentPosition is what onPause reports (plus one), what toJD shows, what the
                // quality switches keep and what the mode switches pass on.
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                // Example: with 20 items reported and item 19 first visible, currentPosition
                // becomes 18, so it never rests on the last adapter position.
                if (currentPosition == comicAdapter.getItemCount() - 1) {
                    currentPosition--;
                }
            }
        });
        // 右侧目录
        catalogLayoutManager = new LinearLayoutManager(this);
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
        catalogAdapter = new ReaderNewCatalogAdapter(R.layout.item_reader_catalog);
        mCatalogRecyclerView.setAdapter(catalogAdapter);
        mCatalogRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Recorded only when the scroll state changes. toReverse overwrites it with either
                // 0 or chapterCount - 1.
                catalogScrollPosition = catalogLayoutManager.findFirstVisibleItemPosition();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // Tapping a catalog chapter reloads through fillData with a fresh signature. It clears
        // scrollChapterPosition so the chapter opens at the top, closes the drawer and marks the
        // chapter in the catalog.
        catalogAdapter.setChapterClickListener((v, chapterBean, volumeBean, volumeIndex) -> {
            if (NetworkUtils.getNetworkType(ComicReaderVerticalActivity.this) != -1) {
                hdModel = (String) Hawk.get("hd_model", "standard");
                scrollChapterPosition = "";
                chapterId = chapterBean.getChapter_id();
                // The same hdModel, cookie and time are passed both as request arguments and into
                // buildChapterSignature.
                mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                mDrawer.closeDrawers();
                resetBottomBtn();
                // selectedCatalogIndex takes the tapped volume's getCount value. It is then used
                // as a catalog row here, in toCatalogList and in toLocal.
                selectedCatalogIndex = volumeBean.getCount();
                // Integer.parseInt throws a NumberFormatException if the chapter id is not
                // numeric.
                catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
                catalogAdapter.notifyDataSetChanged();
                mLoadingView.setVisibility(View.VISIBLE);
                mPresenter.start();
                MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0614");
                MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0635");
                // In reverse order the rows are mirrored, so the target row is volumeCount - index
                // - 1. For example, 5 volumes with index 1 gives row 3.
                if (reverseOrder) {
                    mCatalogRecyclerView.scrollToPosition(volumeCount - selectedCatalogIndex - 1);
                } else {
                    mCatalogRecyclerView.scrollToPosition(selectedCatalogIndex);
                    catalogAdapter.addFooterView(createCatalogFooter());
                }
            } else {
                ToastUtil.showToast(ComicReaderVerticalActivity.this, "无网络");
            }
        });
        mDrawer.setDrawerLockMode(1);// 禁止手动滑动开启抽屉
        // readerType "GONE" hides both links to the detail page, and any other value shows them.
        // onNewIntent applies the same rule.
        if (readerType.equals("GONE")) {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        } else {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        }
        // The range matches the 255 divisor in setScreenBrightness. The start value of 125 only
        // places the thumb, because the change listener is attached later in toSetting.
        mBrightnessBar.setMax(255);
        mBrightnessBar.setProgress(125);
        // 扩大亮度条的触摸范围
        mSeekLayout.setOnTouchListener((v, event) -> {
            Rect seekRect = new Rect();
            mBrightnessBar.getHitRect(seekRect);
            if (event.getY() < (seekRect.top - 500) || event.getY() > (seekRect.bottom + 500)) {
                // Returning false leaves touches outside the band to the other views.
                return false;
            }
            float y = seekRect.top + seekRect.height() / 2;
            float x = event.getX() - seekRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekRect.width()) {
                x = seekRect.width();
            }
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
            return mBrightnessBar.onTouchEvent(newEvent);
        });
        // 加载阅读器
        mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
    }

    /**
     * 注册网络变更广播
     */
    private void registerNetworkReceiver() {
        // The flag makes repeated calls register the receiver only once, and it lets
        // unregisterNetworkReceiver know that a registration exists.
        if (!receiverRegistered) {
            receiverRegistered = true;
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 登录后收藏或取消收藏
     */
    private void checkLoginAndCollect() {
        // Offline, it shows a toast. Without a cookie, it opens login and sets needLoginRefresh so
        // that login_success does not reload the chapter. With a cookie, a collected comic opens
        // the cancel dialog and an uncollected one sends the collect request.
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The cookie is read again from Hawk, because login may have finished on another
            // screen since the last read.
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                needLoginRefresh = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                if (isCollected) {
                    menuDialog = new CancelCollectionDialog().showCancelCollectionDialog(this, chapterDialogClickListener);
                } else {
                    mPresenter.submitFeedback(userCookie, cartoonId, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * 注销网络变更广播
     */
    private void unregisterNetworkReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag guards the call.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void showDetailError(String result) {
        // The result splits into one part (the message) or two parts (code, then message). Unlike
        // the sibling handlers, a one-part result leaves resultCode as it was after the previous
        // call.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        // Success acts only while payDialog is showing. It closes the dialog, then reloads the
        // catalog and the chapter with the current quality and cookie so the bought pages load.
        if (resultCode.equals("200")) {
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
                mPresenter.stop();
                mPresenter.loadCatalog(userCookie, cartoonId, "");
                mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                ToastUtil.showToast(getApplicationContext(), "购买成功");
            }
        } else {
            ToastUtil.showToast(getApplicationContext(), resultMessage);
        }
        // Every outcome re-enables the three buy buttons that rechargeClickListener and
        // buyClickListener disabled when the payment was sent.
        functionButton.setClickable(true);
        functionButton.setEnabled(true);
        functionButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
        functionButton.setTextColor(getColor(R.color.colorWhite));
        buyButton.setClickable(true);
        buyButton.setEnabled(true);
        buyButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
        buyButton.setTextColor(getColor(R.color.colorWhite));
        buyButtonTwo.setClickable(true);
        buyButtonTwo.setEnabled(true);
        buyButtonTwo.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
        buyButtonTwo.setTextColor(getColor(R.color.colorWhite));
    }

    @Override
    public void showActionError(String error) {
        // Shows the empty-comments block; the error text is not read.
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换至评论界面
     */
    @OnClick(R.id.layout_share)
    public void ToCommentAllActivity(View view) {
        // Opens the full comment screen for the current chapter and comic, passing the current
        // commentSort.
        MobclickAgent.onEvent(this, "A0601");
        RouteNavigator.openMappingComic("/ui/commentAll", chapterId, cartoonId, commentSort);
    }

    /**
     * 整本购买点击
     */
    @OnClick(R.id.copy_money_layout)
    public void buyCopyComic(View view) {
        // Selects the whole-price option and relabels buyButton from coin minus price. For
        // example, coin "50" and price "80" give -30, so the button asks for a top-up.
        buyType = "copy";
        mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            if (Integer.parseInt(coin) - Integer.parseInt(price) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * 单话购买点击
     */
    @OnClick(R.id.word_money_layout)
    public void buyWordComic(View view) {
        // Selects the single-chapter option and compares coin with chapterPrice. For example, coin
        // "50" and chapterPrice "10" give 40, so the button reads as buy.
        buyType = "word";
        mWordMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mCopyMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            if (Integer.parseInt(coin) - Integer.parseInt(chapterPrice) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * 收藏漫画
     */
    @OnClick(R.id.float_collection)
    public void collection(View view) {
        // Logs the tap and runs the shared login and collect check.
        MobclickAgent.onEvent(this, "A0632");
        checkLoginAndCollect();
    }

    @Override
    public void showRequestError(String result) {
        // Handles the vote result. A "200" code shows the message and styles the footer for the
        // vote in upDown. Anything else shows the message and clears upDown, so the footer
        // listeners accept a new vote.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
            if (upDown.equals("up")) {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                recommendText.setText(getString(R.string.recommended_text));
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
                noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
            } else {
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
                recommendText.setText(getString(R.string.recommend_text));
                recommendText.setTextColor(getColor(R.color.FourthTextColor));
            }
        } else {
            ToastUtil.showToast(this, resultMessage);
            upDown = "";
        }
    }

    /**
     * 返回上一个界面
     */
    @OnClick({R.id.top_title, R.id.dialog_top_title})
    public void finish(View view) {
        // Trace for an uncollected comic with isShort "0". With no record yet, one is stored with
        // show true, and the check below then passes. That record is replaced by one with show
        // false, and the exit dialog opens. On a later exit the record says false, so the reader
        // closes directly.
        if (backOrder == null && onChapterLoaded != null) {
            backOrder = new ComicBackOrder(onChapterLoaded.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        if (backOrder != null && backOrder.getShow() && "0".equals(isShort) && !isCollected) {
            MobclickAgent.onEvent(this, "A0636");
            backOrderDao.deleteByName(backOrder.getComicVid());
            if (onChapterLoaded != null) {
                backOrder = new ComicBackOrder(onChapterLoaded.getCartoon_vid(), false);
                backOrderDao.insert(backOrder);
            }
            backDialog = new ComicBackDialogHelper().showBackDialog(this, backClickListener);
        } else {
            // Also reached before any chapter has loaded: both backOrder and onChapterLoaded are
            // null, so no record is written and the reader just closes.
            finish();
        }
    }

    /**
     * 重新加载阅读器
     */
    @OnClick(R.id.retry_button)
    public void getComicData(View view) {
        // Online, it hides the retry layout and runs the whole initReader setup again. Offline, it
        // keeps the retry layout and shows a toast.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            initReader();
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadingView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFinish() {
        // Hides both the loading overlay and the retry layout once the presenter reports that
        // loading finished.
        mLoadingView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.high_layout)
    public void high(View view) {
        // Switches only when the stored quality differs. The request names "high" directly, the
        // choice is saved, and the current page is kept 1-based so fillData returns to it. For
        // example, currentPosition 6 stores "7", and the list scrolls back to index 6.
        hdModel = (String) Hawk.get("hd_model", "standard");
        if (!hdModel.equals("high")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetHdModelText();
                mLoadingView.setVisibility(View.VISIBLE);
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(cartoonId, chapterId, "high", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, "high", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "high");
                scrollChapterPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0611");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        // This activity serves as both the context and the view callback of the presenter.
        mPresenter = new ReaderPresenterV2(this, this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // Registers for EventBus only if not yet registered. It loads the reader only when online
        // and shows the retry layout otherwise. The network receiver is registered either way.
        mLoading.playAnimation();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (NetworkUtils.getNetworkType(this) != -1) {
            initReader();
        } else {
            mRetryLayout.setVisibility(View.VISIBLE);
        }
        registerNetworkReceiver();
    }

    @Override
    public void showUpdateError(String result) {
        // Only logs whether the code was "200". No view changes.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            Log.e("reader", "成功了");
        } else {
            Log.e("reader", "失败了");
        }
    }

    @Override
    public void showUndoError(String error) {
        // Shows the empty-comments block, like showActionError.
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if registered, mirroring the guarded register in
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Ends the read session that fillData, showItem and refreshData start with
        // read_start.
        CommonUtils.uploadLog(this, "read_end", "cartoon", cartoonId + "_" + chapterId, "滚轴-退出阅读");
        ReadOrderSaver.saveReadOrder(1, cartoonId);
        // 注销网络变更广播
        unregisterNetworkReceiver();
    }

    /**
     * Sticky, so a message posted while this screen was not registered is delivered when it
     * registers. Each message is removed after handling, so it is not delivered a second time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.message) {
            case "login_success":
                // A login opened by collecting, voting, commenting or liking sets
                // needLoginRefresh, which skips this reload. Any other login reloads the chapter
                // with the new cookie.
                if (!needLoginRefresh) {
                    userCookie = Hawk.get("user_cookie", "");
                    hdModel = (String) Hawk.get("hd_model", "standard");
                    mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie,
                            CommonUtils.currentTimeSeconds(),
                            CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                }
                // 由「加入书架」触发的登录，登录完成后收藏漫画
                if (addToShelfPending) {
                    mPresenter.submitFeedback(userCookie, cartoonId, "1");
                }
                break;
            case "recharge_success":
                // After a recharge, the chapter is reloaded with the fresh cookie and quality, so
                // the paywall and the balance follow the new state.
                userCookie = Hawk.get("user_cookie", "");
                hdModel = (String) Hawk.get("hd_model", "standard");
                mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                break;
            case "delete_top":
            case "delete_child":
            case "delete_item":
            case "delete_hot_item":
                // Any of the four delete messages reloads the comment total and the HOT comment
                // list of the current chapter.
                mPresenter.loadComments(" TOTAL", commentSort, chapterId);
                mPresenter.loadCommentList(userCookie, "1", "2", "HOT", commentSort, chapterId, "1");
                break;
        }
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same lazy record creation as finish(View). It runs for every key, not only back.
        if (backOrder == null && onChapterLoaded != null) {
            backOrder = new ComicBackOrder(onChapterLoaded.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        // Back with the catalog drawer open only closes the drawer and resets the toolbar.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
            resetBottomBtn();
            // super is not called here, so the default back handling does not run and the reader
            // stays open.
            return false;
        }
        // Keys other than back, and back with no back-order record (no chapter loaded yet), fall
        // through to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || backOrder == null) {
            return super.onKeyDown(keyCode, event);
        } else if (backOrder.getShow() && "0".equals(isShort) && !isCollected) {
            MobclickAgent.onEvent(this, "A0636");
            backOrderDao.deleteByName(backOrder.getComicVid());
            if (onChapterLoaded != null) {
                backOrder = new ComicBackOrder(onChapterLoaded.getCartoon_vid(), false);
                backOrderDao.insert(backOrder);
            }
            backDialog = new ComicBackDialogHelper().showBackDialog(this, backClickListener);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // After the dialog opens, super is not called, so the reader stays open behind it.
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent. A new chapter id replaces the current
        // one, and a differing position resets the position field to "0". The reload uses the
        // current hdModel and userCookie fields.
        setIntent(intent);
        if (!chapterId.equals(intent.getStringExtra("chapter_id"))) {
            chapterId = intent.getStringExtra("chapter_id");
        }
        if (!position.equals(intent.getStringExtra("position"))) {
            position = "0";
        }
        readerType = intent.getStringExtra("type");
        if (readerType.equals("GONE")) {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        } else {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        }
        mPresenter.fillData(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the 1-based page of the first visible image. For example, currentPosition 4
        // sends "5".
        mPresenter.submitReport(userCookie, chapterId, String.valueOf(currentPosition + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until fillData clears firstLoad. After that, each resume reads the cookie again
        // and repeats two presenter requests for this comic.
        if (!firstLoad) {
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.deleteComment(userCookie, cartoonId, "1");
            mPresenter.loadRecommend(userCookie, cartoonId, "1");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops every per-URL progress listener added by the image load listener in initReader.
        ProgressInterceptor.clearListeners();
    }

    /**
     * 重置底部工具栏按钮，使之全部变为未选态
     */
    public void resetBottomBtn() {
        // Puts all four toolbar icons and labels back to the unselected look. Panel openers then
        // highlight their own entry.
        mShare.setBackgroundResource(com.lanrerio.comic.R.drawable.icon_reader_comment_nor);
        mJD.setBackgroundResource(com.lanrerio.comic.R.drawable.icon_reader_jindu_nor);
        mSetting.setBackgroundResource(com.lanrerio.comic.R.drawable.icon_reader_setting_nor);
        mCatalog.setBackgroundResource(com.lanrerio.comic.R.drawable.icon_reader_catalog_nor);
        mShareText.setTextColor(getColor(R.color.SecondTextColor));
        mJDText.setTextColor(getColor(R.color.SecondTextColor));
        mSettingText.setTextColor(getColor(R.color.SecondTextColor));
        mCatalogText.setTextColor(getColor(R.color.SecondTextColor));
    }

    /**
     * 展示购买漫画的说明弹窗
     */
    @OnClick({R.id.desc_two, R.id.desc})
    public void showDialog(View view) {
        // Passes cartoonTitle, which stays null until a chapter has loaded.
        new BuyComicDescDialog().showBuyComicDialog(this, cartoonTitle);
    }

    /**
     * 错误信息
     */
    @Override
    public void showErrorView(String result) {
        // Hides the loading overlay and shows any message whose code is not "200". Code "4001"
        // also reveals the default page.
        mLoadingView.setVisibility(View.GONE);
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (!"200".equals(resultCode)) {
            ToastUtil.showToast(getApplicationContext(), resultMessage);
        }
        if (resultCode.equals("4001")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.standard_layout)
    public void standard(View view) {
        // Same switch as high(View), but for "standard".
        hdModel = (String) Hawk.get("hd_model", "standard");
        if (!hdModel.equals("standard")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetHdModelText();
                mLoadingView.setVisibility(View.VISIBLE);
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(cartoonId, chapterId, "standard", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, "standard", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "standard");
                scrollChapterPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0610");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    @OnClick(R.id.supper_layout)
    public void supper(View view) {
        // Same switch as high(View), but for "supper".
        hdModel = (String) Hawk.get("hd_model", "standard");
        if (!hdModel.equals("supper")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetHdModelText();
                mLoadingView.setVisibility(View.VISIBLE);
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(cartoonId, chapterId, "supper", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, "supper", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "supper");
                scrollChapterPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0612");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    @OnClick(R.id.btn_bottom)
    public void toBottom(View view) {
        // Logs the tap after starting the smooth scroll. In normal order, the last adapter
        // position is the bottom of the list.
        if (reverseOrder) {
            // 逆序列表的底部在位置 0
            mCatalogRecyclerView.smoothScrollToPosition(0);
        } else {
            mCatalogRecyclerView.smoothScrollToPosition(catalogAdapter.getItemCount() - 1);
        }
        MobclickAgent.onEvent(this, "A0616");
    }

    @OnClick({R.id.details, R.id.pay_details})
    public void toCatalogActivity(View view) {
        // Opens the comic detail by cartoonVid, which fillData sets, and then closes the reader.
        MobclickAgent.onEvent(this, "A0617");
        RouteNavigator.openComicDetail("/ui/catalog", cartoonVid);
        finish();
    }

    @OnClick(R.id.layout_catalog)
    public void toCatalogList(View view) {
        MobclickAgent.onEvent(this, "A0613");
        // Jumps to the last volume row first, then 100 ms later to the current volume row, and
        // opens the drawer. Nothing happens if the drawer is already open.
        if (!mDrawer.isDrawerOpen(GravityCompat.END)) {
            mCatalogRecyclerView.scrollToPosition(volumeCount - 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCatalogRecyclerView.scrollToPosition(selectedCatalogIndex);
                }
            }, 100);
            mDrawer.openDrawer(GravityCompat.END);
        }
    }

    @OnClick(R.id.left_layout)
    public void toDailyActivity(View view) {
        // Acts only for chapters whose type is not "1". It passes currentPosition + 2 when there
        // is no previous chapter and + 1 otherwise. For example, currentPosition 4 gives "6" or
        // "5". This activity then finishes.
        if (NetworkUtils.getNetworkType(this) != -1) {
            if (!chapterType.equals("1")) {
                if (TextUtils.isEmpty(chaptersPre)) {
                    RouteNavigator.openReader("/ui/daily", cartoonId, chapterId, String.valueOf(currentPosition + 2), readerType);
                } else {
                    RouteNavigator.openReader("/ui/daily", cartoonId, chapterId, String.valueOf(currentPosition + 1), readerType);
                }
                MobclickAgent.onEvent(this, "A0608");
                finish();
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.right_layout)
    public void toHorizontalActivity(View view) {
        // Same rule as toDailyActivity, including the +2 or +1 page, but opens the horizontal
        // reader.
        if (NetworkUtils.getNetworkType(this) != -1) {
            if (!chapterType.equals("1")) {
                if (TextUtils.isEmpty(chaptersPre)) {
                    RouteNavigator.openReader("/ui/horizontal", cartoonId, chapterId, String.valueOf(currentPosition + 2), readerType);
                } else {
                    RouteNavigator.openReader("/ui/horizontal", cartoonId, chapterId, String.valueOf(currentPosition + 1), readerType);
                }
                MobclickAgent.onEvent(this, "A0609");
                finish();
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.layout_jindu)
    public void toJD(View view) {
        // Shows the progress panel and hides the settings panel. The thumb goes to
        // currentPosition, which is 0-based like the bar.
        MobclickAgent.onEvent(this, "A0603");
        resetBottomBtn();
        mJDText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mJD.setBackgroundResource(com.lanrerio.comic.R.drawable.icon_reader_jindu_sel);
        mSettingLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(currentPosition);
    }

    @OnClick(R.id.btn_local)
    public void toLocal(View view) {
        MobclickAgent.onEvent(this, "A0615");
        // In reverse order, the current row is used while volumeCount - selectedCatalogIndex is
        // positive; otherwise volumeCount is used. For example, 6 volumes with index 2 gives 4,
        // which is positive, so row 2. scrollToPositionWithOffset with 0 puts the row at the top
        // edge.
        if (reverseOrder) {
            if (volumeCount - selectedCatalogIndex > 0) {
                mCatalogRecyclerView.scrollToPosition(selectedCatalogIndex);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mCatalogRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(selectedCatalogIndex, 0);
            } else {
                mCatalogRecyclerView.scrollToPosition(volumeCount);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mCatalogRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(volumeCount, 0);
            }
        } else {
            mCatalogRecyclerView.scrollToPosition(selectedCatalogIndex);
        }
    }

    @OnClick(R.id.function_button)
    public void toPayLayout(View view) {
        // The cookie is read again from Hawk before checking. Without one, login opens and no
        // dialog is shown.
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // Enough coins opens the confirm dialog; not enough sends the user to the wallet. The
            // dialog is kept in payDialog so showDetailError can dismiss it.
            if (Integer.parseInt(coin) - Integer.parseInt(chapterPrice) >= 0) {
                // Kept in payDialog so showDetailError can check and dismiss it.
                payDialog = new BuyWordDialogBuilder().showBuyWordDialog(this, chapterPrice, rechargeClickListener);
            } else {
                // Not enough coins: for example, coin "20" and chapterPrice "25" give -5, so an
                // event is logged and the wallet opens.
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    @OnClick(R.id.buy_button_two)
    public void toPayLayout1(View view) {
        // Same as toPayLayout, but checks price and opens the whole-price dialog wired to
        // buyClickListener.
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            if (Integer.parseInt(coin) - Integer.parseInt(price) >= 0) {
                payDialog = new BuyCopyDialogBuilder().showBuyCopyDialog(this, price, buyClickListener);
            } else {
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    @OnClick(R.id.buy_button)
    public void toPayMoneyLayout(View view) {
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // buyType "word" checks chapterPrice and opens the single-chapter dialog. Any other
            // value, including "copy", checks price and opens the whole-price dialog.
            if (buyType.equals("word")) {
                if (Integer.parseInt(coin) - Integer.parseInt(chapterPrice) >= 0) {
                    payDialog = new BuyWordDialogBuilder().showBuyWordDialog(this, chapterPrice, rechargeClickListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }
            } else {
                if (Integer.parseInt(coin) - Integer.parseInt(price) >= 0) {
                    payDialog = new BuyCopyDialogBuilder().showBuyCopyDialog(this, price, buyClickListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }
            }
        }
    }

    @OnClick(R.id.reverse)
    public void toReverse(View view) {
        // Flips the order, updates the label and arrow, and moves the spacer between header and
        // footer.
        reverseOrder = !reverseOrder;
        if (reverseOrder) {
            reverseText.setText(getString(R.string.reverse_order));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, drawable, null);
            MobclickAgent.onEvent(this, "A0631");
            // The trailing spacer is only used from 15 chapters up, the same threshold as in
            // showRelatedData. With a reversed layout, position 0 is drawn at the bottom, so the
            // spacer goes in as a header.
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addHeaderView(createCatalogFooter());
            }
            // With 17 chapters, catalogScrollPosition becomes 16 when reversed and 0 when back in
            // normal order.
            catalogScrollPosition = chapterCount - 1;
        } else {
            reverseText.setText(getString(R.string.positive_sequence));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, drawable, null);
            MobclickAgent.onEvent(this, "A0630");
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addFooterView(createCatalogFooter());
            }
            catalogScrollPosition = 0;
        }
        // stackFromEnd and reverseLayout together draw row 0 at the bottom. Setting the manager
        // again makes the list lay out with the new flags.
        catalogLayoutManager.setStackFromEnd(reverseOrder);
        catalogLayoutManager.setReverseLayout(reverseOrder);
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
    }

    @OnClick(R.id.layout_setting)
    public void toSetting(View view) {
        // Shows the settings panel and hides the progress panel. The brightness listener is
        // attached here, so moving the bar changes the window only after this panel has been
        // opened once.
        MobclickAgent.onEvent(this, "A0602");
        resetBottomBtn();
        mSettingText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mSetting.setBackgroundResource(R.drawable.icon_reader_setting_sel);
        mSettingLayout.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
        if (chapterType.equals("1")) {
            leftImage.setBackgroundResource(R.drawable.icon_reader_no_left);
            rightImage.setBackgroundResource(R.drawable.icon_reader_no_right);
        }
        mBrightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setScreenBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0606");
            }
        });
    }

    @OnClick({R.id.top_share, R.id.pay_top_share})
    public void toShare(View view) {
        MobclickAgent.onEvent(this, "A0621");
        new XPopup.Builder(this).asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareContent, shareCartoonId, shareType)).show();
    }

    @OnClick(R.id.down_layout)
    public void toVerticalActivity(View view) {
        // Already in vertical mode, so only the analytics event is sent.
        MobclickAgent.onEvent(this, "A0607");
    }

    /**
     * 取消收藏结果
     */
    @Override
    public void showLoadMoreError(String result) {
        // A "200" code marks the comic as not collected and shows the floating collect button.
        // Otherwise the message is shown and the floating button is hidden.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = false;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            collectionText.setTextColor(getColor(R.color.SecondTextColor));
            collectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "A0511");
        } else {
            ToastUtil.showToast(this, resultMessage);
            FloatCollectionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExtraData(ArticleCommentPubBean articleCommentPubBean) {
        // A sent comment re-enables both send buttons and clears the input, its mirror and the
        // hint colour back to the default prompt.
        sendButton.setEnabled(true);
        onNoop.setEnabled(true);
        ToastUtil.showToast(this, getString(R.string.please_wait_comment_success));
        addCommentEdit.setText("");
        commentAddText.setText("");
        addCommentEdit.setHint("评论一下");
        addCommentEdit.setHintTextColor(getColor(R.color.SecondTextColor));
    }

    @Override
    public void showUndoResult(CommentListBeanTwo commentListBeanTwo) {
        // Replaces the footer's comment rows. An empty list shows the empty block and hides the
        // see-all link.
        commentAdapter.replaceData(commentListBeanTwo.getList());
        if (commentListBeanTwo.getList().size() != 0) {
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            noCommentLayout.setVisibility(View.VISIBLE);
            childMoreText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitError(String result) {
        // A "200" code marks the comic as collected and hides the floating button. If the exit
        // dialog's add was tapped, it also toasts and closes the reader.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = true;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            collectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            collectionText.setText(getString(R.string.collected));
            ToastUtil.showToast(getApplicationContext(), "收藏成功");
            FloatCollectionButton.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "A0510");
            if (addToShelfPending) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(this, "已加入书架");
                finish();
            }
        } else {
            ToastUtil.showToast(getApplicationContext(), "收藏失败");
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeleteError(String result) {
        // Sets the collect state directly from the code: "200" means collected, anything else
        // means not collected. No toast appears on either path except for the add-to-shelf close.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = true;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            collectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            collectionText.setText(getString(R.string.collected));
            FloatCollectionButton.setVisibility(View.GONE);
            if (addToShelfPending) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(this, "已加入书架");
                finish();
            }
        } else {
            isCollected = false;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            collectionText.setTextColor(getColor(R.color.SecondTextColor));
            collectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRelatedError(String result) {
        // Same vote styling as showRequestError, but with no toasts. A failure only clears upDown
        // so that the user can vote again.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            if (upDown.equals("up")) {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                recommendText.setText(getString(R.string.recommended_text));
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
                noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
            } else {
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
                recommendText.setText(getString(R.string.recommend_text));
                recommendText.setTextColor(getColor(R.color.FourthTextColor));
            }
        } else {
            upDown = "";
        }
    }

    @SuppressLint("SetTextI18n")
    private void setShareInfo(ReaderBean readerBean) {
        // Also marks the current chapter in the catalog, so chapterId must be numeric text here.
        catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
        catalogAdapter.notifyDataSetChanged();
        shareTitle = readerBean.getShare().getTitle();
        shareImg = readerBean.getShare().getImg();
        shareContent = readerBean.getShare().getContent();
        shareUrl = readerBean.getShare().getUrl();
        shareCartoonId = cartoonId;
        shareType = "1";
    }

    @Override
    public void showReplyError(String result) {
        // Flips the like state and count of the row saved in commentClickPosition, then redraws
        // only that row.
        updateFingers(commentAdapter.getItem(commentClickPosition));
        commentAdapter.notifyItemChanged(commentClickPosition);
    }

    @Override
    public void showExtraError(String error) {
        sendButton.setEnabled(true);
        onNoop.setEnabled(true);
        // Splits on "@". With two or more parts the second is shown, otherwise the whole text. For
        // example, "500@Too long" shows "Too long".
        String[] split = error.split("@");
        if (split.length > 1) {
            ToastUtil.showToast(getApplicationContext(), split[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), error);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showComment(GetCommentBean getCommentBean) {
        // The count arrives as text. "0" shows NEW on the new-style point. One digit ("7") uses
        // the small point, two digits ("42") the middle one, and more ("128") the long one.
        childMoreText.setText("查看全部" + getCommentBean.getComment_count() + "条评论");
        // 设置阅读器评论数
        if (getCommentBean.getComment_count().equals("0")) {
            mCommentNumber.setText("NEW");
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_new_red_point));
        } else if (getCommentBean.getComment_count().length() == 1) {
            mCommentNumber.setText(getCommentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_point));
        } else if (getCommentBean.getComment_count().length() == 2) {
            mCommentNumber.setText(getCommentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_middle_red_point));
        } else {
            mCommentNumber.setText(getCommentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_long_red_point));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void fillData(ReaderBean readerBean) {
        // Full load. Besides what showItem and refreshData do, it stores onChapterLoaded, loads
        // the back-order record, takes chapterId and cartoonVid from the response, scrolls to
        // scrollChapterPosition and clears firstLoad.
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            cartoonCount = Integer.parseInt(readerBean.getCartoon_number());
        }
        onChapterLoaded = readerBean;
        backOrderDao = AppDatabase.getDatabase().getComicBackDao();
        // Looked up again on every full load. It is null when no record exists for this
        // cartoon_vid, which makes the exit paths create one.
        backOrder = backOrderDao.getByComicVid(onChapterLoaded.getCartoon_vid());
        isShort = readerBean.getIs_short();
        chaptersPre = readerBean.getChapters_pre();
        chaptersNext = readerBean.getChapters_next();
        chapterId = readerBean.getChapter_id();
        cartoonVid = readerBean.getCartoon_vid();
        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        cartoonNumber = readerBean.getCartoon_number();
        upDown = readerBean.getUp_down();
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());
        // scrollChapterPosition is 1-based: "5" scrolls to index 4, and empty goes to the top.
        if (!TextUtils.isEmpty(scrollChapterPosition)) {
            mComicLayout.scrollToPosition(Integer.parseInt(scrollChapterPosition) - 1);
        } else {
            mComicLayout.scrollToPosition(0);
        }
        // The footer is rebuilt after upDown, chaptersPre and chaptersNext are set, because
        // createFooter reads them to style the votes and the chapter buttons.
        comicAdapter.replaceData(readerBean.getList());
        comicAdapter.removeAllFooterView();
        comicAdapter.addFooterView(createFooter());
        mPresenter.deleteComment(userCookie, cartoonId, "1");
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "滚轴");
        setShareInfo(readerBean);
        bindPageEdges(readerBean);
        firstLoad = false;
        showBuyType = readerBean.getShow_buy_type();
        chapterPrice = readerBean.getChapter_price();
        price = readerBean.getPrice();
        mNeedMoney.setText(readerBean.getChapter_price());
        mNeedMoneyTwo.setText(readerBean.getPrice());
        mWordMoney.setText(readerBean.getChapter_price());
        mCopyMoney.setText(readerBean.getPrice());
        // 收费判断
        if (readerBean.getIs_free().equals("0")) {
            // is_free "0" marks a paid chapter. The shade flashes for 1000 ms, and the paywall
            // layout and buyType follow show_buy_type.
            mShowPayShadow.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                mShowPayShadow.setVisibility(View.GONE);
            }, 1000);
            // mPresenter.stop() runs only when the pay dialog layout is not already showing.
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            // Any other show_buy_type leaves the three layouts and buyType as the previous chapter
            // left them.
            if (showBuyType.equals("2")) {
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mOneBuyLayout.setVisibility(View.VISIBLE);
                buyType = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyType = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                buyType = "cdk";
            }
        } else {
            mShowPayShadow.setVisibility(View.GONE);
        }
        if (!mDrawerLayout.getShow()) {
            mPresenter.start();
        }
        // With a cookie, the balance arrives later through showUserData. Without one, every
        // balance label shows a dash and every buy button asks the user to log in.
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadCoins(userCookie);
        } else {
            money.setText("—");
            changeMoney.setText("—");
            changeMoneyTwo.setText("—");
            money.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoney.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoneyTwo.setTextColor(getColor(R.color.SecondTextColorBold));
            functionButton.setText("立即登录");
            buyButton.setText("立即登录");
            buyButtonTwo.setText("立即登录");
        }
        // 加载完阅读器后再加载目录
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    @Override
    public void hideLoading() {
        // Toggles the menu. A hidden menu is shown with both panels closed and the system bars
        // shown. A shown menu is hidden, the status bar is hidden, and the toolbar is reset.
        if (!mDrawerLayout.getShow()) {
            mDrawerLayout.setVisibility(View.VISIBLE);
            mSettingLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.GONE);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            mDrawerLayout.setVisibility(View.GONE);
            resetBottomBtn();
        }
    }

    /**
     * 目录布局的底部栏
     */
    private View createCatalogFooter() {
        // The menu's parent is passed only to supply layout params; attachToRoot false leaves
        // adding the view to the adapter.
        return getLayoutInflater().inflate(com.lanrerio.comic.R.layout.item_reader_catalog_footer, (ViewGroup) mDrawerLayout.getParent(), false);
    }

    /**
     * 创建阅读器页尾
     */
    private View createFooter() {
        // Built on every chapter load. It rebinds the footer fields, listeners and comment adapter
        // each time, and ends by requesting the chapter's comments.
        View view = getLayoutInflater().inflate(com.lanrerio.comic.R.layout.item_reader_footer, (ViewGroup) mDrawerLayout.getParent(), false);

        // region ▎ 1. 查找所有 View
        recommendLayout = view.findViewById(R.id.layout_recommend);
        noRecommendLayout = view.findViewById(R.id.layout_no_recommend);
        RelativeLayout layout_collection = view.findViewById(R.id.layout_collection);
        RelativeLayout layout_share = view.findViewById(R.id.layout_share);

        Button btn_up = view.findViewById(R.id.btn_up);
        Button btn_next = view.findViewById(R.id.btn_next);
        commentAddText = view.findViewById(R.id.tvSendAdd);
        onNoop = view.findViewById(R.id.btnSendAdd);

        recommendImage = view.findViewById(R.id.recommend);
        noRecommendImage = view.findViewById(R.id.no_recommend);
        collectionImage = view.findViewById(R.id.collection);

        recommendText = view.findViewById(R.id.recommend_text);
        noRecommendText = view.findViewById(R.id.no_recommend_text);
        collectionText = view.findViewById(R.id.collection_text);

        commentRecycler = view.findViewById(R.id.comment_recycler);
        noCommentLayout = view.findViewById(R.id.ll_no_comment);
        replyBottomLayout = view.findViewById(R.id.reply_bottom_layout);
        bottomCommentLayout = view.findViewById(R.id.llBottomComment);

        sendButton = view.findViewById(R.id.send);
        nicknameText = view.findViewById(R.id.nickname);
        childMoreText = view.findViewById(R.id.child_more);
        commentCountText = view.findViewById(R.id.count);
        addCommentEdit = view.findViewById(R.id.add_comment);
        shadowLayout = view.findViewById(R.id.shadow_layout);
        keyboardLayout = view.findViewById(R.id.keyboard_layout);
        // endregion

        // region ▎ 2. 推荐/收藏/分享
        if (TextUtils.isEmpty(upDown)) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);

            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));

            recommendLayout.setOnClickListener(v -> {
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    needLoginRefresh = true;
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else if (NetworkUtils.getNetworkType(this) != -1) {
                    if (TextUtils.isEmpty(upDown)) {
                        mPresenter.reportComment(userCookie, cartoonId, "1", "up");
                        upDown = "up";
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });

            noRecommendLayout.setOnClickListener(v -> {
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    needLoginRefresh = true;
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else if (NetworkUtils.getNetworkType(this) != -1) {
                    if (TextUtils.isEmpty(upDown)) {
                        mPresenter.reportComment(userCookie, cartoonId, "1", "down");
                        upDown = "down";
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        } else if (upDown.equals("up")) {
            // Already voted up: the up choice is highlighted and both tiles get empty listeners,
            // so the vote cannot change here.
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
            recommendText.setText(getString(R.string.recommended_text));
            recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));

            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
            noRecommendText.setTextColor(getColor(R.color.FourthTextColor));

            // 空点击不做任何处理
            recommendLayout.setOnClickListener(v -> {
            });
            noRecommendLayout.setOnClickListener(v -> {
            });
        } else if (upDown.equals("down")) {
            // Already voted down: the down choice is highlighted and the up tile is dimmed, and
            // both get empty listeners.
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
            noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));

            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
            recommendText.setText(getString(R.string.recommend_text));
            recommendText.setTextColor(getColor(R.color.FourthTextColor));

            recommendLayout.setOnClickListener(v -> {
            });
            noRecommendLayout.setOnClickListener(v -> {
            });
        }

        layout_share.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0620");
            new XPopup.Builder(this)
                    .asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareContent, shareCartoonId, shareType))
                    .show();
        });

        // Uses the same login and collect check as the floating button, with its own analytics
        // event.
        layout_collection.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0619");
            checkLoginAndCollect();
        });
        // endregion

        // region ▎ 3. 上/下一章按钮
        if (TextUtils.isEmpty(chaptersPre)) {
            // Without a previous chapter, btn_up turns grey and gets no listener.
            btn_up.setTextColor(getColor(R.color.FourthTextColor));
        } else {
            btn_up.setTextColor(getColor(R.color.themeColor));
            btn_up.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            btn_up.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0623");
                    MobclickAgent.onEvent(this, "A0635");
                    // The previous chapter goes through loadReader and keeps
                    // scrollChapterPosition. The next button below clears it and uses showItem.
                    chapterId = chaptersPre;
                    hdModel = (String) Hawk.get("hd_model", "standard");
                    mPresenter.loadReader(cartoonId, chapterId, hdModel, userCookie,
                            CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }

        if (TextUtils.isEmpty(chaptersNext)) {
            // Without a next chapter, btn_next gets the disabled look and no listener.
            btn_next.setTextColor(getColor(R.color.FourthTextColor));
            btn_next.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
        } else {
            btn_next.setTextColor(getColor(R.color.themeColor));
            btn_next.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            btn_next.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0624");
                    MobclickAgent.onEvent(this, "A0635");
                    chapterId = chaptersNext;
                    hdModel = (String) Hawk.get("hd_model", "standard");
                    scrollChapterPosition = "";
                    mPresenter.showItem(cartoonId, chapterId, hdModel, userCookie,
                            CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }
        // endregion

        // region ▎ 4. 评论输入框监听
        keyboardLayout.setKeyboardListener((isActive, softKeyboardHeight) -> {
            // Closing the keyboard hides the reply bar and clears the reply target and nickname. A
            // later send from sendButton then carries empty ids.
            if (isActive) {
                replyBottomLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.VISIBLE);
            } else {
                replyBottomLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                replyParentId = "";
                replyToId = "";
                replyToUser = "";
                nicknameText.setText("");
            }
        });

        addCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only for non-empty text, and the counter shows 300 minus the
                // length. For example, 12 characters show "288".
                if (s.length() == 0) {
                    sendButton.setEnabled(false);
                    sendButton.setClickable(false);
                    sendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    sendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    sendButton.setEnabled(true);
                    sendButton.setClickable(true);
                    sendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    sendButton.setTextColor(getColor(R.color.colorWhite));
                }
                commentCountText.setText(String.valueOf(300 - s.length()));
                commentAddText.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bottomCommentLayout.setOnClickListener(v -> {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                needLoginRefresh = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                // Commenting needs both a login and a non-empty is_bind_phone value. Otherwise the
                // login or phone-bind screen opens.
                String isBindPhone = (String) Hawk.get("is_bind_phone", "");
                if (TextUtils.isEmpty(isBindPhone)) {
                    RouteNavigator.openRoute("/ui/phoneBind");
                } else {
                    addCommentEdit.setFocusable(true);
                    addCommentEdit.setFocusableInTouchMode(true);
                    addCommentEdit.requestFocus();
                    showKeyboard();
                    // 300 ms after the keyboard is requested, the reply target is set to the
                    // chapter and the label reads "漫画".
                    new Handler().postDelayed(() -> {
                        replyParentId = chapterId;
                        replyToId = "";
                        replyToUser = "";
                        nicknameText.setText("漫画");
                    }, 300);
                }
            }
        });
        // endregion

        // region ▎ 5. 阴影层 & 查看全部评论
        shadowLayout.setOnClickListener(v -> {
            // Tapping the shade hides the keyboard and reply bar and clears the reply target, but
            // leaves the typed text.
            hideKeyboard(v);
            replyBottomLayout.setVisibility(View.GONE);
            shadowLayout.setVisibility(View.GONE);
            replyParentId = "";
            replyToId = "";
            replyToUser = "";
        });

        childMoreText.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0622");
            RouteNavigator.openMappingComic("/ui/commentAll", chapterId, cartoonId, commentSort);
        });
        // endregion

        // region ▎ 6. 发送评论
        sendButton.setOnClickListener(v -> {
            // The trimmed text must be non-empty. The button stays disabled until showExtraData or
            // showExtraError re-enables it.
            String commentMore = addCommentEdit.getText().toString().trim();
            if (commentMore.length() > 0) {
                sendButton.setEnabled(false);
                hideKeyboard(view);
                mPresenter.sendComment(userCookie, replyParentId, commentSort, commentMore, replyToId, replyToUser);
            }
        });

        onNoop.setOnClickListener(v -> {
            String commentMore = addCommentEdit.getText().toString().trim();
            if (commentMore.length() > 0) {
                // 漫画评论留言
                onNoop.setEnabled(false);
                replyParentId = chapterId;
                replyToId = "";
                replyToUser = "";
                mPresenter.sendComment(userCookie, replyParentId, commentSort,
                        commentMore, "", "");
            }
        });
        // endregion

        // region ▎ 7. 评论列表
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new ComicCommentAdapter(R.layout.item_comic_comment);
        commentRecycler.setAdapter(commentAdapter);

        // Tapping a row opens that comment's detail screen by its id.
        commentAdapter.setOnItemClickListener((adapter, v, position) ->
                RouteNavigator.openCommentsById("/ui/commentDetail", commentAdapter.getItem(position).getId()));

        commentAdapter.setListener(new ComicCommentAdapter.CommentClickListener() {
            @Override
            public void onZanClick(CommentListNewBean commentListNewBean, int position) {
                // needLoginRefresh is set first, so a login opened by toggleZan does not reload
                // the chapter.
                needLoginRefresh = true;
                toggleZan(commentListNewBean, position);
            }

            @Override
            public void onCommentClick(CommentListNewBean commentListNewBean) {
                RouteNavigator.openCommentsById("/ui/commentDetail", commentListNewBean.getId());
            }
        });

        // Comment lists are reloaded each time the footer is built. An empty hot list falls back
        // to a NEW list in showActionResult.
        mPresenter.loadCommentList(userCookie, "1", "2", "HOT", commentSort, chapterId, "1");
        mPresenter.loadComments(" TOTAL", commentSort, chapterId);
        // endregion
        return view;
    }

    @Override
    public void showActionResult(CommentListBeanTwo commentListBeanTwo) {
        // A non-empty HOT list fills the rows. An empty one asks for the NEW list instead, and
        // that answer arrives in showUndoResult.
        if (commentListBeanTwo.getList().size() != 0) {
            commentAdapter.replaceData(commentListBeanTwo.getList());
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            mPresenter.loadHotCommentList(userCookie, "1", "2", "NEW", commentSort, chapterId, "2");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void refreshData(ReaderBean readerBean) {
        // Previous-chapter load: the same steps as showItem apart from the log label. Unlike
        // fillData, it leaves onChapterLoaded, backOrder, chapterId and firstLoad alone and always
        // scrolls to the top.
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            cartoonCount = Integer.parseInt(readerBean.getCartoon_number());
        }
        chaptersPre = readerBean.getChapters_pre();
        chaptersNext = readerBean.getChapters_next();
        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        cartoonNumber = readerBean.getCartoon_number();
        upDown = readerBean.getUp_down();
        // 显示漫画
        comicAdapter.replaceData(readerBean.getList());
        comicAdapter.removeAllFooterView();
        comicAdapter.addFooterView(createFooter());
        mComicLayout.scrollToPosition(0);
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());
        mPresenter.deleteComment(userCookie, cartoonId, "1");
        // Starts a read session labelled as the previous chapter; onDestroy logs the matching
        // read_end.
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "滚轴-上一章");
        setShareInfo(readerBean);
        bindPageEdges(readerBean);
        mProgressBar.setProgress(0);
        showBuyType = readerBean.getShow_buy_type();
        // 设置购买信息
        mNeedMoney.setText(readerBean.getChapter_price());
        mNeedMoneyTwo.setText(readerBean.getPrice());
        chapterPrice = readerBean.getChapter_price();
        price = readerBean.getPrice();
        mWordMoney.setText(readerBean.getChapter_price());
        mCopyMoney.setText(readerBean.getPrice());
        if (readerBean.getIs_free().equals("0")) {
            mShowPayShadow.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                mShowPayShadow.setVisibility(View.GONE);
            }, 1000);
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            if (showBuyType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyType = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyType = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyType = "cdk";
            }
        } else {
            mShowPayShadow.setVisibility(View.GONE);
        }
        if (!mDrawerLayout.getShow()) {
            mPresenter.start();
        }
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadCoins(userCookie);
        } else {
            money.setText("—");
            changeMoney.setText("—");
            changeMoneyTwo.setText("—");
            money.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoney.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoneyTwo.setTextColor(getColor(R.color.SecondTextColorBold));
            functionButton.setText("立即登录");
            buyButton.setText("立即登录");
            buyButtonTwo.setText("立即登录");
        }
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    /**
     * 设置上/下一话按钮和阅读进度条
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindPageEdges(ReaderBean readerBean) {
        // Runs on every load, so a button without a neighbouring chapter gets an empty listener
        // that replaces the one from the previous chapter.
        if (TextUtils.isEmpty(chaptersPre)) {
            mUp.setTextColor(getColor(R.color.FourthTextColor));
            mUp.setOnClickListener(v -> {
            });
        } else {
            mUp.setTextColor(getColor(R.color.ThirdTextColor));
            mUp.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0604");
                    MobclickAgent.onEvent(this, "A0635");
                    chapterId = chaptersPre;
                    hdModel = (String) Hawk.get("hd_model", "standard");
                    mPresenter.loadReader(cartoonId, chapterId, hdModel, userCookie,
                            CommonUtils.currentTimeSeconds(), CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }
        if (TextUtils.isEmpty(chaptersNext)) {
            mNext.setTextColor(getColor(R.color.FourthTextColor));
            mNext.setOnClickListener(v -> {
            });
        } else {
            mNext.setTextColor(getColor(R.color.ThirdTextColor));
            mNext.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0629");
                    MobclickAgent.onEvent(this, "A0635");
                    chapterId = chaptersNext;
                    hdModel = (String) Hawk.get("hd_model", "standard");
                    scrollChapterPosition = "";
                    mPresenter.showItem(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(),
                            CommonUtils.buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }
        // 设置阅读条
        mProgressBar.setMax(readerBean.getList().size() - 1);// 设置总进度
        // The bar's max is the page count minus 1, so progress matches 0-based positions. For
        // example, 24 pages give 0..23, shown as 1/ to 24/ over a total of 24.
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mNumber.setText((progress + 1) + "/");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mJDTextLayout.setVisibility(View.VISIBLE);
                mCount.setText(String.valueOf(readerBean.getList().size()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MobclickAgent.onEvent(ComicReaderVerticalActivity.this, "A0605");
                LinearLayoutManager layoutManager = (LinearLayoutManager) mComicLayout.getLayoutManager();
                // Jumps the page list to the chosen page with its top at the edge. The page label
                // hides 500 ms later.
                layoutManager.scrollToPositionWithOffset(seekBar.getProgress(), 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mJDTextLayout.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        // 扩大进度条的触摸范围
        mProgressSeekLayout.setOnTouchListener((v, event) -> {
            // Same touch widening as the brightness bar: a 500 px band around it, Y moved to the
            // bar's middle, X clamped to the bar's width.
            Rect seekRect = new Rect();
            mProgressBar.getHitRect(seekRect);
            if (event.getY() < (seekRect.top - 500) || event.getY() > (seekRect.bottom + 500)) {
                return false;
            }
            float y = seekRect.top + seekRect.height() / 2;
            float x = event.getX() - seekRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekRect.width()) {
                x = seekRect.width();
            }
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
            return mProgressBar.onTouchEvent(newEvent);
        });
    }

    /**
     * 重置清晰度按钮样式
     */
    public void resetHdModelText() {
        // Greys all three quality labels, so the caller can then highlight the chosen one.
        mSupperText.setTextColor(getColor(R.color.SecondTextColor));
        mHighText.setTextColor(getColor(R.color.SecondTextColor));
        mStandardText.setTextColor(getColor(R.color.SecondTextColor));
    }

    @Override
    public void showUserData(UserCoinBean userCoinBean) {
        // Only one button is relabeled, picked by buyType. "one" uses functionButton against
        // chapterPrice, "copy" uses buyButton against price, and any other value uses buyButtonTwo
        // against price. For example, coin "100" and price "120" give -20 and the top-up label.
        coin = userCoinBean.getCoin();
        if (buyType.equals("one")) {
            if (Integer.parseInt(coin) - Integer.parseInt(chapterPrice) >= 0) {
                functionButton.setText("购买");
            } else {
                functionButton.setText("正经点不足，请充值");
            }
        } else if (buyType.equals("copy")) {
            if (Integer.parseInt(coin) - Integer.parseInt(price) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        } else {
            if (Integer.parseInt(coin) - Integer.parseInt(price) >= 0) {
                buyButtonTwo.setText("购买");
            } else {
                buyButtonTwo.setText("正经点不足，请充值");
            }
        }
        money.setText(userCoinBean.getCoin());
        changeMoney.setText(userCoinBean.getCoin());
        changeMoneyTwo.setText(userCoinBean.getCoin());
        money.setTextColor(getColor(R.color.buttonClickableBgColor));
        changeMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        changeMoneyTwo.setTextColor(getColor(R.color.buttonClickableBgColor));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showItem(ReaderBean readerBean) {
        // Next-chapter load. It resets the pages, footer, top scroll, progress bar and paywall,
        // and keeps chapterId as the caller set it.
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            cartoonCount = Integer.parseInt(readerBean.getCartoon_number());
        }
        chaptersPre = readerBean.getChapters_pre();
        chaptersNext = readerBean.getChapters_next();
        cartoonNumber = readerBean.getCartoon_number();
        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        upDown = readerBean.getUp_down();
        comicAdapter.replaceData(readerBean.getList());
        comicAdapter.removeAllFooterView();
        comicAdapter.addFooterView(createFooter());
        mComicLayout.scrollToPosition(0);
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());
        mPresenter.deleteComment(userCookie, cartoonId, "1");
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "滚轴-下一章");
        setShareInfo(readerBean);
        bindPageEdges(readerBean);
        mProgressBar.setProgress(0);
        showBuyType = readerBean.getShow_buy_type();
        mNeedMoney.setText(readerBean.getChapter_price());
        mNeedMoneyTwo.setText(readerBean.getPrice());
        chapterPrice = readerBean.getChapter_price();
        price = readerBean.getPrice();
        mWordMoney.setText(readerBean.getChapter_price());
        mCopyMoney.setText(readerBean.getPrice());
        if (readerBean.getIs_free().equals("0")) {
            mShowPayShadow.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                mShowPayShadow.setVisibility(View.GONE);
            }, 1000);
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            if (showBuyType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyType = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyType = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyType = "cdk";
            }
        } else {
            mShowPayShadow.setVisibility(View.GONE);
        }
        if (!mDrawerLayout.getShow()) {
            mPresenter.start();
        }
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadCoins(userCookie);
        } else {
            money.setText("—");
            changeMoney.setText("—");
            changeMoneyTwo.setText("—");
            money.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoney.setTextColor(getColor(R.color.SecondTextColorBold));
            changeMoneyTwo.setTextColor(getColor(R.color.SecondTextColorBold));
            functionButton.setText("立即登录");
            buyButton.setText("立即登录");
            buyButtonTwo.setText("立即登录");
        }
        // 加载完阅读器后再加载目录
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    @Override
    public void clearComments() {
        // Toggles the pay dialog layout between visible and gone based on its getShow state.
        if (!mDialogDrawerLayout.getShow()) {
            mDialogDrawerLayout.setVisibility(View.VISIBLE);
        } else {
            mDialogDrawerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示漫画全部卷集
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRelatedData(ReaderNewCatalogBean readerNewCatalogBean) {
        // chapterCount sums the chapters of every volume. For example, volumes of 10, 5 and 2
        // chapters give 3 volumes and 17 chapters, which reaches the 15-chapter spacer threshold.
        volumeCount = readerNewCatalogBean.getVolumes().size();
        chapterCount = 0;
        for (int i = 0; i < readerNewCatalogBean.getVolumes().size(); i++) {
            chapterCount = chapterCount +
                    ((ReaderNewCatalogBean.VolumesEntity) readerNewCatalogBean.getVolumes().get(i)).getChapters().size();
        }
        catalogAdapter.replaceData(readerNewCatalogBean.getVolumes());
        mChapterNum.setText("全部章节   (共" + volumeCount + "卷，" + chapterCount + "话)");
        if (chapterCount >= 15) {  // 章节数小于 15 章就不显示末尾空白布局
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
            if (reverseOrder) {
                catalogAdapter.addHeaderView(createCatalogFooter());
                mCatalogRecyclerView.scrollToPosition(volumeCount - selectedCatalogIndex - 1);
            } else {
                mCatalogRecyclerView.scrollToPosition(selectedCatalogIndex);
                catalogAdapter.addFooterView(createCatalogFooter());
            }
        } else {
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
        }
        // The adapter reports the row that matches the current chapter. The listener stores it in
        // selectedCatalogIndex for later catalog scrolls.
        catalogAdapter.setVolumeMatchListener(new ReaderNewCatalogAdapter.VolumeMatchListener() {
            @Override
            public void onVolumeMatched(int position) {
                selectedCatalogIndex = position;
            }
        });
    }

    @Override
    public void showMoreRelatedData(RecommendBean recommendBean) {
        // Styles the votes from the server's up_down and rebinds both tiles. Unlike createFooter's
        // listeners, these check the network before the login.
        upDown = recommendBean.getUp_down();
        if (TextUtils.isEmpty(upDown)) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            recommendLayout.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        needLoginRefresh = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(upDown)) {
                            mPresenter.reportComment(userCookie, cartoonId, "1", "up");
                            upDown = "up";
                        }
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
            noRecommendLayout.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        needLoginRefresh = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(upDown)) {
                            mPresenter.reportComment(userCookie, cartoonId, "1", "down");
                            upDown = "down";
                        }
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        } else if (upDown.equals("up")) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
            recommendText.setText(getString(R.string.recommended_text));
            recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
            noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
            // 空点击不做任何处理
            recommendLayout.setOnClickListener(v -> {
            });
            noRecommendLayout.setOnClickListener(v -> {
            });
        } else if (upDown.equals("down")) {
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
            noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
            recommendText.setText(getString(R.string.recommend_text));
            recommendText.setTextColor(getColor(R.color.FourthTextColor));
            recommendLayout.setOnClickListener(v -> {
            });
            noRecommendLayout.setOnClickListener(v -> {
            });
        }
    }

    private void toggleZan(CommentListNewBean commentListNewBean, int position) {
        // Offline it returns early. Without a login it opens the login screen, and no request is
        // sent.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(this, "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            commentClickPosition = position;
            // is_finger "0" means not yet liked, so "add" is sent; any other value sends "del".
            // The clicked position is kept for showReplyError.
            if ("0".equals(commentListNewBean.getIs_finger())) {
                mPresenter.submitComplaint(userCookie, commentListNewBean.getId(), "3", "add");
            } else {
                mPresenter.submitComplaint(userCookie, commentListNewBean.getId(), "3", "del");
            }
        }
    }

    private void updateFingers(CommentListNewBean commentListNewBean) {
        // Flips the like state locally. For example, is_finger "0" with fingers "12" becomes "13"
        // and "1". Otherwise the count drops by one and is_finger becomes "0".
        if ("0".equals(commentListNewBean.getIs_finger())) {
            commentListNewBean.setFingers(String.valueOf(Integer.parseInt(commentListNewBean.getFingers()) + 1));
            commentListNewBean.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(), "点赞成功");
        } else {
            commentListNewBean.setFingers(String.valueOf(Integer.parseInt(commentListNewBean.getFingers()) - 1));
            commentListNewBean.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(), "取消点赞");
        }
    }

    @Override
    public void showUserError(String message) {
    }

    @Override
    public void ShowToast(String error) {
    }

    /**
     * 设置阅读界面的亮度
     */
    public void setScreenBrightness(int value) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 sets a negative screenBrightness, which tells the window to follow the system
        // brightness.
        if (value == -1) {
            layoutParams.screenBrightness = -1.0f;

        } else {
            // Values of 0 or below become 1, so the lowest setting is 1/255. 125 gives about 0.49,
            // and 255 gives 1.0.
            if (value <= 0) {
                value = 1;
            }
            layoutParams.screenBrightness = value / 255.0f;
        }
        window.setAttributes(layoutParams);
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this activity; ButterKnife binds the annotated views from it.
        return R.layout.activity_comic_reader_vertical;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so back gestures go through onKeyDown and the exit dialog rule.
        return false;
    }

    /**
     * 拦截点击，防止穿透
     */
    @OnClick({R.id.title_top_layout, R.id.catalog_list_layout, R.id.empty_bottom_layout, R.id.pay_layout_shadow})
    public void noClick(View view) {
    }
}
