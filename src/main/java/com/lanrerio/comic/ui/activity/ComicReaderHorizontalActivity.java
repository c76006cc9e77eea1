/*
 * Shows a comic chapter as horizontally snapping pages in one RecyclerView, with a menu drawer for
 * progress, brightness, image quality and a chapter catalog, and a footer page with vote, collect,
 * share and comment controls. Every chapter request goes to ReaderPresenter2 with cartoonId,
 * chapterId, quality, userCookie, the current seconds and a signature from
 * CommonUtils.buildChapterSignature. The ReaderBean handed back through fillData, refreshData or
 * showItem rebuilds the page list, header, footer, chapter links, prices and buy panel. Most
 * status callbacks get a "code@message" string that CommonUtils.splitByAt splits into statusCode
 * and message, and "200" is treated as success. EventBus messages reload the chapter after login
 * or recharge and refresh comments after deletions, and two broadcast receivers keep the clock and
 * network label current from initView until onDestroy.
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
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.orhanobut.hawk.Hawk;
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
import com.lanrerio.comic.presenter.ReaderPresenter2;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.ComicCommentAdapter;
import com.lanrerio.comic.ui.adapter.ComicReaderHorAdapter;
import com.lanrerio.comic.ui.adapter.ReaderNewCatalogAdapter;
import com.lanrerio.comic.ui.layout.BuyComicDescDialog;
import com.lanrerio.comic.ui.layout.BuyCopyDialogBuilder;
import com.lanrerio.comic.ui.layout.BuyWordDialogBuilder;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.ComicBackDialogHelper;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.PreviewRecyclerView;
import com.lanrerio.comic.ui.layout.ReaderMenuLayout;
import com.lanrerio.comic.ui.layout.ReaderPayDialogLayout;
import com.lanrerio.comic.ui.layout.ReaderRefreshHeaderFactory;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ReadOrderSaver;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.glide.ProgressInterceptor;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

/** to horizontal reader */
@Route(path = "/ui/horizontal")
public class ComicReaderHorizontalActivity extends BaseActivity<ReaderPresenter2>
        implements CommentThreadView<
                ReaderBean,
                ReaderNewCatalogBean,
                RecommendBean,
                UserCoinBean,
                CommentListBeanTwo,
                ArticleCommentPubBean> {

    /**
     * Brightness bar with range 0 to 255, set in loadData. It only drives the window brightness
     * after toSetting has installed its change listener, which passes each value to
     * setScreenBrightness.
     */
    @BindView(R.id.brightness_seek)
    SeekBar mBrightnessBar;

    /**
     * Chapter being read, injected by ARouter in loadData from the chapter_id extra. It is
     * replaced before each request for another chapter and again by fillData from the returned
     * bean, and it is parsed as an int for the catalog highlight, so it must hold digits.
     */
    @Autowired(name = "chapter_id")
    String chapterId;

    @BindView(R.id.drawer_layout)
    ReaderMenuLayout mDrawerLayout;

    @BindView(R.id.setting)
    ImageView mSetting;

    @BindView(R.id.catalog)
    ImageView mCatalog;

    @BindView(R.id.jindu)
    ImageView mJD;

    @BindView(R.id.share)
    ImageView mShare;

    /**
     * Comic id injected from the cartoon_id extra. It is sent with every chapter, catalog,
     * comment, vote, collection and purchase request and is never reassigned in this class.
     */
    @Autowired(name = "cartoon_id")
    String cartoonId;

    @BindView(R.id.comic_layout)
    PreviewRecyclerView mComicLayout;

    /**
     * One-based page to resume at, injected from the position extra as a string. loadData copies
     * it into lastPosition, and onNewIntent sets it to "0" when a new intent carries a different
     * position.
     */
    @Autowired(name = "position")
    String readPosition;

    @BindView(R.id.supper_text)
    TextView mSupperText;

    @BindView(R.id.high_text)
    TextView mHighText;

    @BindView(R.id.standard_text)
    TextView mStandardText;

    @BindView(R.id.up)
    TextView mUp;

    @BindView(R.id.next)
    TextView mNext;

    @BindView(R.id.chapter)
    TextView mChapter;

    @BindView(R.id.progress_seek)
    SeekBar mProgressBar;

    @BindView(R.id.setting_layout)
    ConstraintLayout mSettingLayout;

    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;

    @BindView(R.id.chapter_num)
    TextView mChapterP;

    @BindView(R.id.chapter_dynamic_num)
    TextView mChapterDynamicP;

    @BindView(R.id.chapter_num_right)
    TextView mChapterNum;

    @BindView(R.id.catalog_title)
    TextView mCatalogTitle;

    @BindView(R.id.recycler_catalog_right)
    RecyclerView mCatalogRecyclerView;

    @BindView(R.id.drawer)
    DrawerLayout mDrawer;

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.dialog_top_title)
    TextView mDialogTopTitle;

    @BindView(R.id.pay_details)
    TextView mPayDetails;

    @BindView(R.id.details)
    TextView mDetails;

    /**
     * Type extra: "GONE" hides the two details buttons and any other value shows them. It is
     * forwarded when switching to the vertical or daily reader, and it must be non-null because
     * equals is called on it directly.
     */
    @Autowired(name = "type")
    String sourceType;

    @BindView(R.id.show_money)
    TextView money;

    @BindView(R.id.show_change_money)
    TextView changeMoney;

    @BindView(R.id.show_change_money_two)
    TextView changeMoneyTwo;

    @BindView(R.id.function_button)
    Button functionButton;

    @BindView(R.id.buy_button)
    Button buyButton;

    @BindView(R.id.buy_button_two)
    Button buyButtonTwo;

    @BindView(R.id.one_buy_layout)
    RelativeLayout mOneBuyLayout;

    @BindView(R.id.cdk_buy_layout)
    RelativeLayout mCdkBuyLayout;

    @BindView(R.id.need_money)
    TextView mNeedMoney;

    @BindView(R.id.need_money_two)
    TextView mNeedMoneyTwo;

    @BindView(R.id.number)
    TextView mNumber;

    @BindView(R.id.count)
    TextView mCount;

    @BindView(R.id.jindu_text_layout)
    RelativeLayout mJDTextLayout;

    @BindView(R.id.progress_seek_layout)
    RelativeLayout mProgressSeekLayout;

    @BindView(R.id.jindu_text)
    TextView mJDText;

    @BindView(R.id.catalog_text)
    TextView mCatalogText;

    @BindView(R.id.setting_text)
    TextView mSettingText;

    @BindView(R.id.share_text)
    TextView mShareText;

    @BindView(R.id.two_buy_layout)
    RelativeLayout mTwoBuyLayout;

    @BindView(R.id.copy_money)
    TextView mCopyMoney;

    @BindView(R.id.word_money)
    TextView mWordMoney;

    @BindView(R.id.copy_money_layout)
    RelativeLayout mCopyMoneyLayout;

    @BindView(R.id.word_money_layout)
    RelativeLayout mWordMoneyLayout;

    @BindView(R.id.data_time)
    TextView mDateTime;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;

    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    @BindView(R.id.rl_loading)
    RelativeLayout mLoadingView;

    @BindView(R.id.status_layout)
    RelativeLayout mStatusLayout;

    @BindView(R.id.net_status)
    TextView mNetStatus;

    @BindView(R.id.dialog_comic_layout)
    ReaderPayDialogLayout mDialogDrawerLayout;

    @BindView(R.id.seek_layout)
    RelativeLayout mSeekLayout;

    /**
     * Holds the back-to-shelf dialog opened by finish(View) or onKeyDown through
     * ComicBackDialogHelper.
     */
    private Dialog payDialog;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;

    @BindView(R.id.refreshLayout)
    HorizontalRefreshLayout mRefreshLayout;

    @BindView(R.id.reverse)
    TextView reverseText;

    @BindView(R.id.comment_number)
    TextView mCommentNumber;

    @BindView(R.id.comment_point_layout)
    RelativeLayout mCommentPointLayout;

    @BindView(R.id.tips_layout)
    RelativeLayout mTipsLayout;

    /**
     * Floating collect button: the collection callbacks hide it once the comic is collected and
     * show it again while it is not.
     */
    @BindView(R.id.float_collection)
    ImageView FloatCollectionButton;
    /**
     * Stored record for this comic's vid whose show flag decides whether leaving the reader offers
     * the back-to-shelf dialog. It is loaded in fillData, inserted with show true on the first
     * exit when missing, and replaced with show false once the dialog has been shown, so later
     * exits skip it.
     */
    ComicBackOrder backOrder;
    /**
     * Obtained from AppDatabase in fillData and null before that; every insert or delete on the
     * back-order record goes through it.
     */
    ComicBackOrderDao backOrderDao;
    /**
     * Last bean passed to fillData or refreshData; showItem does not store its bean. Its cartoon
     * vid is used when the back-order record is written.
     */
    private ReaderBean readerBean;

    @BindView(R.id.left)
    ImageView leftImage;

    @BindView(R.id.right)
    ImageView rightImage;

    /**
     * Adapter of the horizontal page list. Besides the pages it can hold one header view, added
     * when the chapter has no previous chapter, and one footer view built by createFooterView for
     * every load.
     */
    private ComicReaderHorAdapter horAdapter;
    /**
     * Adapter of the catalog drawer's volumes; its currentChapterId field marks the chapter being
     * read and is set before every notifyDataSetChanged.
     */
    private ReaderNewCatalogAdapter catalogAdapter;
    private LinearLayoutManager catalogLayoutManager;
    /**
     * Set once the user taps add in the back-to-shelf dialog. A later successful collection result
     * then toasts and closes the reader, and login_success resends the collect request.
     */
    private boolean addToShelf = false;
    /**
     * statusCode and message hold the two halves of the last "code@message" string; statusCode
     * becomes "" when the string had a single part.
     */
    private String statusCode = "";
    private String message = "";
    /**
     * Prices and balance are kept as decimal strings. Every purchase check parses them with
     * Integer.parseInt and compares coin minus price with zero, so coin "30" and price "25" give
     * 5, which is enough to buy.
     */
    private String copyPrice = "0";
    private String wordPrice = "0";
    private String coin = "0";
    /**
     * Active buy panel: "one", "copy" or "cdk" from show_buy_type "2", "3" or "1", and "word"
     * after the word tile is tapped. showUserData and toPayMoneyLayout branch on it with equals,
     * so it must be set before they run.
     */
    private String buyMode;
    /**
     * Cancel-collection confirm dialog; addShelfListener and confirmPayListener dismiss it first
     * if it is still showing.
     */
    private Dialog confirmDialog;
    /**
     * Purchase confirm dialog. showDetailError only dismisses it and reloads the chapter while it
     * is still showing.
     */
    private Dialog buyDialog;
    private String cartoonNumber;
    private String cartoonTitle;
    /**
     * Comic vid taken from the bean in fillData; toCatalogActivity opens the catalog page with it.
     */
    private String cartoonVid = "";
    private String chapterType;
    private String userCookie;
    /**
     * Page count of the current chapter as a string from ReaderBean.getCount(). The scroll
     * listener parses it on every scroll, so it must be numeric once pages are shown.
     */
    private String chapterTotal;
    /**
     * Chapters over all volumes, summed in showRelatedData; 15 or more makes the catalog show its
     * end marker.
     */
    private int chapterCount = 0;
    private String quality;
    private String prevChapterId;
    private String nextChapterId;
    /**
     * One-based page that fillData resumes at, or "" to start at the chapter's first page. Quality
     * changes set it to the current page, while catalog jumps and the next button clear it.
     */
    private String lastPosition;
    /**
     * This user's vote on the comic: "" for none, "up" or "down". Each ReaderBean and
     * RecommendBean overwrites it, and the vote buttons set it before the server answers.
     */
    private String upDown = "";
    private String showBuyType;
    private int volumeCount = 0;
    private int chapterNumber = 0;
    /**
     * Consumed and cleared by refreshData after every load, so only the load that directly follows
     * a tap on mUp is affected.
     */
    private boolean scrollToStart = false;
    /**
     * Stays true until the first fillData finishes; onResume does its refresh requests only after
     * that.
     */
    private boolean initialLoad = true;
    /**
     * Cleared by the first chapter callback. showErrorView reads it to know whether a
     * pull-to-refresh may be running that has to be closed.
     */
    private boolean firstLoad = true;
    /**
     * Whether the comic is in the user's shelf, driven by the collection callbacks.
     * toggleCollection asks for confirmation before uncollecting, and a collected comic never gets
     * the back-to-shelf dialog.
     */
    private boolean collected = false;
    /**
     * is_short flag from the bean; only "0" lets the back-to-shelf dialog appear.
     */
    private String shortFlag = "0";

    /**
     * Arguments for SharePopup, refreshed by updateShareInfo after every chapter load and shared
     * by the footer and top share buttons.
     */
    private String shareTitle;
    private String shareImage;
    private String shareUrl;
    private String shareContent;
    private String shareComicId;
    private String shareType;

    /**
     * Catalog order flag. When true the catalog layout manager is reversed and stacks from the
     * end, and the end marker moves to the header slot.
     */
    private boolean reversed = false;
    /**
     * Catalog scroll target, set from the clicked item's count and from the adapter's volume match
     * listener; toLocal and toCatalogList scroll to it.
     */
    private int catalogPosition = 0;
    /**
     * First visible catalog row, updated when the catalog's scroll state changes and reset
     * whenever the order is flipped.
     */
    private int catalogFirstVisible = 0;
    /**
     * Adapter index of the first visible item, updated on every scroll. It counts the header item
     * when one is present, so the one-based page equals this index with a header and this index
     * plus one without.
     */
    private int currentPosition;
    /**
     * Keeps the two broadcast receivers from being registered or unregistered twice.
     */
    private boolean receiversRegistered = false;

    /**
     * Read from Hawk in initView and again in onCommentLike.
     */
    private String userId;

    /**
     * Start-up: hides the status bar, registers for EventBus, loads the chapter only when a
     * network is available, and registers the clock and network receivers in either case.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mLoading.playAnimation();
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 检测网络
        if (NetworkUtils.getNetworkType(this) != -1) {
            // Offline, nothing is set up and only the retry layout shows; getComicData runs
            // loadData later.
            loadData();
        } else {
            mRetryLayout.setVisibility(View.VISIBLE);
        }

        userId = Hawk.get("user_id", "");
        // Registered even when offline, so the network label follows connectivity changes from the
        // start.
        registerReceivers();
    }

    /**
     * Runs after every chapter load: sets the chapter label, marks chapterId in the catalog, ends
     * any pull-to-refresh and copies the bean's share data. shareType is fixed at "1" and
     * shareComicId is always the current cartoonId.
     */
    @SuppressLint("SetTextI18n")
    private void updateShareInfo(ReaderBean readerBean) {
        mChapter.setText("第" + cartoonNumber + "话");
        catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
        catalogAdapter.notifyDataSetChanged();
        // 刷新结束
        mRefreshLayout.onRefreshComplete();
        shareTitle = readerBean.getShare().getTitle();
        shareImage = readerBean.getShare().getImg();
        shareContent = readerBean.getShare().getContent();
        shareUrl = readerBean.getShare().getUrl();
        shareComicId = cartoonId;
        shareType = "1";
    }

    /**
     * Title-bar exit. A comic without a stored record first gets one with show true. When that
     * record says show, the comic is not short and not collected, the record is rewritten with
     * show false and the back-to-shelf dialog opens; otherwise the activity simply finishes.
     */
    @OnClick({R.id.top_title, R.id.dialog_top_title})
    public void finish(View v) {
        if (backOrder == null && readerBean != null) {
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        if (backOrder != null && backOrder.getShow() && "0".equals(shortFlag) && !collected) {
            MobclickAgent.onEvent(this, "A0636");
            backOrderDao.deleteByName(backOrder.getComicVid());
            // Delete then insert stores the false flag, so the next exit from this comic finishes
            // at once instead of showing the dialog again.
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), false);
            backOrderDao.insert(backOrder);
            payDialog = new ComicBackDialogHelper().showBackDialog(this, addShelfListener);
        } else {
            finish();
        }
    }

    /**
     * Builds both lists, the page counter, chapter-switch gestures, brightness touch handling and
     * catalog clicks, then requests the chapter. ARouter injection comes first because every later
     * step reads the injected cartoonId, chapterId, readPosition or sourceType.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void loadData() {

        ARouter.getInstance().inject(this);

        MobclickAgent.onEvent(this, "A0618");
        userCookie = Hawk.get("user_cookie", "");
        // Quality comes from Hawk with "standard" as default. The matching label is highlighted,
        // and any value other than "high" or "supper" highlights standard.
        quality = Hawk.get("hd_model", "standard");
        switch (quality) {
            case "high":
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            case "supper":
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            default:
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
        }
        // The injected page becomes the resume target that fillData scrolls to.
        lastPosition = readPosition;
        mComicLayout.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        horAdapter = new ComicReaderHorAdapter(R.layout.item_reader_hor_pic);
        mComicLayout.setAdapter(horAdapter);
        // PagerSnapHelper makes every fling stop on exactly one page, which gives the list its
        // page-turn behaviour.
        new PagerSnapHelper().attachToRecyclerView(mComicLayout);
        mComicLayout.setItemViewCacheSize(1);
        // Each bound picture registers a progress listener with ProgressInterceptor under its URL.
        // Updates are posted with runOnUiThread and dropped once the activity is finishing or
        // destroyed, and onStop removes all listeners.
        horAdapter.setProgressListener(
                (imageUrl, progressView) -> {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgressCurrent(0);
                    ProgressInterceptor.addListener(
                            imageUrl,
                            progress -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    runOnUiThread(() -> progressView.setProgressCurrent(progress));
                                }
                            });
                });
        catalogLayoutManager = new LinearLayoutManager(this);
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
        catalogAdapter = new ReaderNewCatalogAdapter(R.layout.item_reader_catalog);
        mCatalogRecyclerView.setAdapter(catalogAdapter);
        // Records the first visible catalog row each time the catalog's scroll state changes.
        mCatalogRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull RecyclerView recyclerView, int newState) {
                        catalogFirstVisible =
                                catalogLayoutManager.findFirstVisibleItemPosition(); // 获取可视的第一个view
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {}
                });
        mComicLayout.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    // Any scroll state change hides the menu drawer if it is shown, closes the
                    // keyboard and hides the status bar again.
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (mDrawerLayout.getShow()) {
                            mDrawerLayout.setVisibility(View.GONE);
                            resetBottomBtn();
                        }
                        hideKeyboard(mComicLayout);
                        ImmersionBar.with(ComicReaderHorizontalActivity.this)
                                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                                .statusBarDarkFont(false)
                                .init();
                    }

                    // Page counter. With no previous chapter a header sits at index 0, so index 0
                    // shows "1" and index n shows n; with a previous chapter there is no header
                    // and index n shows n + 1. Example with 20 pages and no header: index 19 shows
                    // 20, and index 20, the footer, shows the total and hides the status layout.
                    @Override
                    public void onScrolled(
                            @NotNull RecyclerView recyclerView, int Xoffset, int Yoffset) {
                        super.onScrolled(recyclerView, Xoffset, Yoffset);
                        LinearLayoutManager manager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // 计算屏幕中第一个条目的position
                        currentPosition = manager.findFirstVisibleItemPosition();

                        // 计算动态页面数
                        if (TextUtils.isEmpty(prevChapterId)) {
                            // Header case: pages occupy indices 1 to chapterTotal, so only an
                            // index beyond the total means the footer is in view.
                            if (currentPosition > Integer.parseInt(chapterTotal)) {
                                mChapterDynamicP.setText(chapterTotal);
                                mStatusLayout.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(prevChapterId)) {
                                    if (currentPosition == 0) {
                                        mChapterDynamicP.setText("1");
                                    } else {
                                        mChapterDynamicP.setText(String.valueOf(currentPosition));
                                    }
                                } else {
                                    mChapterDynamicP.setText(String.valueOf(currentPosition + 1));
                                }
                                mStatusLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // No header: pages occupy 0 to chapterTotal - 1, so an index equal to
                            // the total is the footer.
                            if (currentPosition == Integer.parseInt(chapterTotal)) {
                                mChapterDynamicP.setText(chapterTotal);
                                mStatusLayout.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(prevChapterId)) {
                                    if (currentPosition == 0) {
                                        mChapterDynamicP.setText("1");
                                    } else {
                                        mChapterDynamicP.setText(String.valueOf(currentPosition));
                                    }
                                } else {
                                    mChapterDynamicP.setText(String.valueOf(currentPosition + 1));
                                }
                                mStatusLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // A tap on any page calls mPresenter.start(); the same listener is set again after each
        // chapter load.
        horAdapter.setTapListener((x, y) -> mPresenter.start());
        // Catalog jump: removes header and footer, clears lastPosition so the chapter opens at its
        // first page, requests it through fillData with the stored quality, closes the drawer and
        // shows the loading view. Offline only a toast appears.
        catalogAdapter.setChapterClickListener(
                (view, reader, described, position) -> {
                    if (NetworkUtils.getNetworkType(this) != -1) {
                        horAdapter.removeAllHeaderView();
                        horAdapter.removeAllFooterView();
                        quality = Hawk.get("hd_model", "standard");
                        lastPosition = "";
                        chapterId = reader.getChapter_id();
                        mPresenter.fillData(
                                cartoonId,
                                chapterId,
                                quality,
                                userCookie,
                                CommonUtils.currentTimeSeconds(),
                                CommonUtils.buildChapterSignature(
                                        cartoonId,
                                        chapterId,
                                        quality,
                                        CommonUtils.currentTimeSeconds(),
                                        userCookie));
                        mDrawer.closeDrawers();
                        resetBottomBtn();
                        // The clicked item's count becomes the catalog scroll target for the next
                        // time the drawer opens.
                        catalogPosition = described.getCount();
                        // The highlight moves to the new chapter before its data arrives.
                        catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
                        catalogAdapter.notifyDataSetChanged();
                        mLoadingView.setVisibility(View.VISIBLE);
                        mPresenter.start();
                        MobclickAgent.onEvent(this, "A0614");
                        MobclickAgent.onEvent(this, "A0635");
                    } else {
                        ToastUtil.showToast(this, "无网络");
                    }
                });
        mRefreshLayout.setRefreshHeader(new ReaderRefreshHeaderFactory(this), 0);
        mRefreshLayout.setRefreshHeader(new ReaderRefreshHeaderFactory(this), 1);
        mRefreshLayout.setRefreshCallback(
                new xiao.free.horizontalrefreshlayout.RefreshCallBack() {
                    // Moves to the next chapter. When there is none, or no network, it calls
                    // mRefreshLayout.onRefreshComplete() and shows a toast.
                    @Override
                    public void onLeftRefreshing() {
                        // Pulling at either edge first hides the menu drawer, so the menu never
                        // stays open over a new chapter.
                        if (mDrawerLayout.getShow()) {
                            mDrawerLayout.setVisibility(View.GONE);
                            resetBottomBtn();
                        }
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            if (!TextUtils.isEmpty(nextChapterId)) {
                                MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0624");
                                MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0635");
                                chapterId = nextChapterId;
                                quality = Hawk.get("hd_model", "standard");
                                // Requests the next chapter with the current Hawk quality;
                                // lastPosition is not cleared on this path.
                                mPresenter.showItem(
                                        cartoonId,
                                        chapterId,
                                        quality,
                                        userCookie,
                                        CommonUtils.currentTimeSeconds(),
                                        CommonUtils.buildChapterSignature(
                                                cartoonId,
                                                chapterId,
                                                quality,
                                                CommonUtils.currentTimeSeconds(),
                                                userCookie));
                            } else {
                                mRefreshLayout.onRefreshComplete();
                                ToastUtil.showToast(ComicReaderHorizontalActivity.this, "已到最后一话");
                            }
                        } else {
                            mRefreshLayout.onRefreshComplete();
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    }

                    // Moves to the previous chapter. With no previous chapter it only calls
                    // mRefreshLayout.onRefreshComplete(), without a toast.
                    @Override
                    public void onRightRefreshing() {
                        if (mDrawerLayout.getShow()) {
                            mDrawerLayout.setVisibility(View.GONE);
                            resetBottomBtn();
                        }
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            if (!TextUtils.isEmpty(prevChapterId)) {
                                MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0623");
                                MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0635");
                                chapterId = prevChapterId;
                                quality = Hawk.get("hd_model", "standard");
                                // Same request as the mUp button, but scrollToStart is left
                                // unchanged here.
                                mPresenter.loadReader(
                                        cartoonId,
                                        chapterId,
                                        quality,
                                        userCookie,
                                        CommonUtils.currentTimeSeconds(),
                                        CommonUtils.buildChapterSignature(
                                                cartoonId,
                                                chapterId,
                                                quality,
                                                CommonUtils.currentTimeSeconds(),
                                                userCookie));
                            } else {
                                mRefreshLayout.onRefreshComplete();
                            }
                        } else {
                            mRefreshLayout.onRefreshComplete();
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    }
                });
        // Locked closed, the catalog drawer cannot be swiped open; it opens only through
        // openDrawer in toCatalogList.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (!sourceType.equals("GONE")) {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        } else {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        }
        // 255 matches the divisor in setScreenBrightness. Setting 125 here only places the thumb,
        // since no change listener is attached until toSetting runs.
        mBrightnessBar.setMax(255);
        mBrightnessBar.setProgress(125);
        mDateTime.setText(CommonUtils.formatDate(new Date(), "HH:mm"));
        // Widens the brightness bar's touch area to 500 px above and below its hit rect. The touch
        // is re-targeted to the bar's vertical centre with x made relative to the bar and clamped
        // to its width, so a touch 30 px left of the bar becomes x 0.
        mSeekLayout.setOnTouchListener(
                (v, event) -> {
                    Rect r = new Rect();
                    mBrightnessBar.getHitRect(r);
                    // 获取当前按下的按钮位于SeekBar中的x坐标
                    if (event.getY() >= r.top - 500 && event.getY() <= r.bottom + 500) {
                        float y = r.top + r.height() / 2;
                        float x = event.getX() - r.left;
                        if (x < 0) {
                            x = 0;
                        } else if (x > r.width()) {
                            x = r.width();
                        }
                        // 转换MotionEvent事件
                        MotionEvent me =
                                MotionEvent.obtain(
                                        event.getDownTime(),
                                        event.getEventTime(),
                                        event.getAction(),
                                        x,
                                        y,
                                        event.getMetaState());
                        // Returning the bar's own result consumes the gesture only when the bar
                        // handled it; touches outside the band return false.
                        return mBrightnessBar.onTouchEvent(me);
                    }
                    return false;
                });

        // Initial chapter request with the resume page already stored in lastPosition.
        mPresenter.fillData(
                cartoonId,
                chapterId,
                quality,
                userCookie,
                CommonUtils.currentTimeSeconds(),
                CommonUtils.buildChapterSignature(
                        cartoonId,
                        chapterId,
                        quality,
                        CommonUtils.currentTimeSeconds(),
                        userCookie));
    }

    /**
     * Builds a new footer for each chapter load. It binds the footer widgets into the activity's
     * fields, applies the current upDown vote state, wires share, collect, comment entry and
     * sending, and finally requests this chapter's hot comments and comment count.
     */
    private View createFooterView() {
        // Inflated against the drawer's parent only to get layout params; attachToRoot false
        // leaves attaching to the adapter.
        View footerView =
                getLayoutInflater()
                        .inflate(
                                R.layout.item_reader_hor_footer,
                                (ViewGroup) mDrawerLayout.getParent(),
                                false);
        recommendLayout = footerView.findViewById(R.id.layout_recommend);
        noRecommendLayout = footerView.findViewById(R.id.layout_no_recommend);
        RelativeLayout collectionLayout = footerView.findViewById(R.id.layout_collection);
        RelativeLayout shareLayout = footerView.findViewById(R.id.layout_share);
        RelativeLayout showPop = footerView.findViewById(R.id.show_pop_layout);
        sendAddText = footerView.findViewById(R.id.tvSendAdd);
        sendAddButton = footerView.findViewById(R.id.btnSendAdd);
        recommendImage = footerView.findViewById(R.id.recommend);
        noRecommendImage = footerView.findViewById(R.id.no_recommend);
        collectionImage = footerView.findViewById(R.id.collection);
        recommendText = footerView.findViewById(R.id.recommend_text);
        noRecommendText = footerView.findViewById(R.id.no_recommend_text);
        collectionText = footerView.findViewById(R.id.collection_text);
        commentRecycler = footerView.findViewById(R.id.comment_recycler);
        noCommentLayout = footerView.findViewById(R.id.ll_no_comment);
        replyBottomLayout = footerView.findViewById(R.id.reply_bottom_layout);
        bottomCommentLayout = footerView.findViewById(R.id.llBottomComment);
        sendButton = footerView.findViewById(R.id.send);
        nicknameText = footerView.findViewById(R.id.nickname);
        childMoreText = footerView.findViewById(R.id.child_more);
        nicknameTitleText = footerView.findViewById(R.id.nicknameTittle);
        countText = footerView.findViewById(R.id.count);
        commentEdit = footerView.findViewById(R.id.add_comment);
        shadowLayout = footerView.findViewById(R.id.shadow_layout);
        keyboardLayout = footerView.findViewById(R.id.keyboard_layout);

        // 更新推荐信息
        if (TextUtils.isEmpty(upDown)) {
            // No vote yet: both vote buttons are active and neutral. After an "up" or "down" vote
            // the chosen side is highlighted and both listeners become no-ops, so a vote cannot be
            // changed from this footer.
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            recommendLayout.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            userCookie = Hawk.get("user_cookie", "");
                            if (TextUtils.isEmpty(userCookie)) {
                                // needLogin makes the login_success handler skip its chapter
                                // reload.
                                needLogin = true;
                                RouteNavigator.openRoute("/ui/quickLogin");
                            } else {
                                // Rechecked inside the click so a second tap before the server
                                // answers sends nothing.
                                if (TextUtils.isEmpty(upDown)) {
                                    mPresenter.reportComment(
                                            userCookie, cartoonId, "1", "up");
                                    // upDown is set before the server answers. showRequestError and
                                    // showRelatedError reset it to "" if the answer is not "200".
                                    upDown = "up";
                                }
                            }
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
            noRecommendLayout.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            userCookie = Hawk.get("user_cookie", "");
                            if (TextUtils.isEmpty(userCookie)) {
                                needLogin = true;
                                RouteNavigator.openRoute("/ui/quickLogin");
                            } else {
                                if (TextUtils.isEmpty(upDown)) {
                                    mPresenter.reportComment(
                                            userCookie, cartoonId, "1", "down");
                                    upDown = "down";
                                }
                            }
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
        } else if (upDown.equals("up")) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
            recommendText.setText(getString(R.string.recommended_text));
            recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
            noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
            recommendLayout.setOnClickListener(v -> {});
            noRecommendLayout.setOnClickListener(v -> {});
        } else if (upDown.equals("down")) {
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
            noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
            recommendText.setText(getString(R.string.recommend_text));
            recommendText.setTextColor(getColor(R.color.FourthTextColor));
            recommendLayout.setOnClickListener(v -> {});
            noRecommendLayout.setOnClickListener(v -> {});
        }

        shareLayout.setOnClickListener(
                view -> {
                    MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0620");
                    new XPopup.Builder(ComicReaderHorizontalActivity.this)
                            .asCustom(
                                    new SharePopup(
                                            ComicReaderHorizontalActivity.this,
                                            shareTitle,
                                            shareImage,
                                            shareUrl,
                                            shareContent,
                                            shareComicId,
                                            shareType))
                            .show();
                });

        collectionLayout.setOnClickListener(
                view -> {
                    MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0619");
                    toggleCollection();
                });

        // Tapping this area toggles the reading menu through hideLoading.
        showPop.setOnClickListener(view -> hideLoading());

        // Keyboard shown reveals the reply bar and the shadow; keyboard hidden hides them and
        // clears the reply target ids and nickname label.
        keyboardLayout.setKeyboardListener(
                (shown, h) -> {
                    if (shown) {
                        replyBottomLayout.setVisibility(View.VISIBLE);
                        shadowLayout.setVisibility(View.VISIBLE);
                    } else {
                        replyBottomLayout.setVisibility(View.GONE);
                        shadowLayout.setVisibility(View.GONE);
                        replyCommentIdValue = "";
                        replyParentIdValue = "";
                        replyToIdValue = "";
                        this.nicknameText.setText("");
                    }
                });

        commentEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(
                            CharSequence s, int start, int before, int count) {
                        // Send is enabled only for non-empty text. The counter shows what is left
                        // of 300 characters, so 12 typed characters show 288, and the text is
                        // mirrored into the inline box.
                        if (s.length() == 0) {
                            sendButton.setEnabled(false);
                            sendButton.setClickable(false);
                            sendButton.setBackground(
                                    getDrawable(R.drawable.button_unclickable_shape_bg));
                            sendButton.setTextColor(getColor(R.color.FourthTextColor));
                        } else {
                            sendButton.setEnabled(true);
                            sendButton.setClickable(true);
                            sendButton.setBackground(
                                    getDrawable(R.drawable.button_clickable_shape_bg));
                            sendButton.setTextColor(getColor(R.color.colorWhite));
                        }
                        countText.setText(String.valueOf(300 - s.length()));
                        sendAddText.setText(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

        // Opening the comment box needs a stored cookie and a non-empty is_bind_phone value;
        // without them the user is sent to login or to phone binding.
        bottomCommentLayout.setOnClickListener(
                v -> {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        needLogin = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                            RouteNavigator.openRouteDirect("/ui/phoneBind");
                        } else {
                            showKeyboard();
                            commentEdit.setFocusable(true);
                            commentEdit.setFocusableInTouchMode(true);
                            commentEdit.requestFocus();
                            // 300 ms after focusing, the reply target becomes the chapter itself
                            // with empty parent and recipient ids, and the label shows a comic
                            // comment.
                            new Handler()
                                    .postDelayed(
                                            () -> {
                                                replyCommentIdValue = chapterId;
                                                replyParentIdValue = "";
                                                replyToIdValue = "";
                                                this.nicknameText.setText("漫画");
                                            },
                                            300);
                        }
                    }
                });

        // Tapping the shadow closes the keyboard and reply bar and drops any reply target.
        shadowLayout.setOnClickListener(
                v -> {
                    hideKeyboard(v);
                    replyBottomLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);
                    replyCommentIdValue = "";
                    replyParentIdValue = "";
                    replyToIdValue = "";
                });
        // Opens the full comment list for this chapter with the same commentType.
        childMoreText.setOnClickListener(
                v -> {
                    MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0622");
                    RouteNavigator.openMappingComic(
                            "/ui/commentAll", chapterId, cartoonId, commentType);
                });

        sendButton.setOnClickListener(
                v -> {
                    // trim means whitespace-only text is never sent, even though the send button
                    // is enabled for it.
                    String value = commentEdit.getText().toString().trim();
                    if (value.length() > 0) {
                        // The button stays disabled until showExtraData or showExtraError enables it
                        // again.
                        sendButton.setEnabled(false);
                        hideKeyboard(footerView);
                        mPresenter.sendComment(
                                userCookie,
                                replyCommentIdValue,
                                commentType,
                                value,
                                replyParentIdValue,
                                replyToIdValue);
                    }
                });

        // The inline box always posts a top-level comment on chapterId, regardless of any open
        // reply. The button is re-enabled by showExtraData or showExtraError.
        sendAddButton.setOnClickListener(
                v -> {
                    String value = commentEdit.getText().toString().trim();
                    if (value.length() > 0) {
                        sendAddButton.setEnabled(false);
                        replyCommentIdValue = chapterId;
                        replyParentIdValue = "";
                        replyToIdValue = "";
                        mPresenter.sendComment(
                                userCookie, replyCommentIdValue, commentType, value, "", "");
                    }
                });
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new ComicCommentAdapter(R.layout.item_comic_comment);
        commentRecycler.setAdapter(commentAdapter);
        // Tapping a comment row opens its detail page by comment id.
        commentAdapter.setOnItemClickListener(
                (adapter, view, p) ->
                        RouteNavigator.openDetailById(
                                "/ui/commentDetail", commentAdapter.getItem(p).getId()));
        // onZanClick sets needLogin before onCommentLike, so a login started from a like does not
        // reload the chapter.
        commentAdapter.setListener(
                new ComicCommentAdapter.CommentClickListener() {
                    @Override
                    public void onZanClick(CommentListNewBean bean, int position) {
                        needLogin = true;
                        onCommentLike(bean, position);
                    }

                    @Override
                    public void onCommentClick(CommentListNewBean bean) {
                        RouteNavigator.openDetailById("/ui/commentDetail", bean.getId());
                    }
                });
        // Each new footer asks for the HOT comment list and the total count of this chapter.
        // showActionResult requests NEW comments instead when the hot list comes back empty.
        mPresenter.loadCommentList(userCookie, "1", "2", "HOT", commentType, chapterId, "1");
        mPresenter.loadComments(" ".concat("TOTAL"), commentType, chapterId);
        return footerView;
    }

    /**
     * Catalog end marker. It sits in the footer slot in normal order and in the header slot when
     * reversed, and only with 15 or more chapters.
     */
    private View createCatalogFooter() {
        return getLayoutInflater()
                .inflate(
                        R.layout.item_reader_catalog_footer,
                        (ViewGroup) mDrawerLayout.getParent(),
                        false);
    }

    /**
     * Leading page used only when the chapter has no previous chapter; it shifts every page index
     * up by one.
     */
    private View createHeaderView() {
        return getLayoutInflater()
                .inflate(R.layout.item_reader_hor_header, (ViewGroup) mDrawerLayout.getParent(), false);
    }

    /**
     * Applies a chapter result that lands either on the first page, when scrollToStart is set, or
     * on the last adapter item. It stores the bean, rebuilds header and footer, refreshes share
     * data, chapter links, prices, the buy panel and the coin display, and reloads the catalog.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshData(ReaderBean readerBean) {
        // An empty cartoon_number keeps the previous chapterNumber instead of failing to parse.
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            chapterNumber = Integer.parseInt(readerBean.getCartoon_number());
        }
        this.readerBean = readerBean;
        firstLoad = false;
        chapterTotal = readerBean.getCount();
        // The counter starts at the total because this load normally lands at the end.
        mChapterDynamicP.setText(chapterTotal);
        mChapterP.setText("/" + chapterTotal);

        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        prevChapterId = readerBean.getChapters_pre();
        nextChapterId = readerBean.getChapters_next();
        cartoonNumber = readerBean.getCartoon_number();
        upDown = readerBean.getUp_down();

        // 更新数据，刷新RecyclerView
        horAdapter.replaceData(readerBean.getList());
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());

        // 移除footerView（包括评论等）
        if (TextUtils.isEmpty(readerBean.getChapters_pre())) {
            // A chapter without a previous one gets a fresh header; old headers are removed first
            // so only one exists.
            horAdapter.removeAllHeaderView();
            horAdapter.addHeaderView(createHeaderView());
        }
        horAdapter.removeAllFooterView();
        horAdapter.addFooterView(createFooterView());
        mPresenter.deleteComment(userCookie, cartoonId, "1");

        CommonUtils.uploadLog(
                this, "read_start", "cartoon", cartoonId + "_" + chapterId, "国漫-上一章");

        // First page is index 1 when the header exists and 0 otherwise. Without the flag the list
        // goes to getItemCount() - 1, the last adapter item.
        if (scrollToStart) {
            if (TextUtils.isEmpty(readerBean.getChapters_pre())) {
                mComicLayout.scrollToPosition(1);
            } else {
                mComicLayout.scrollToPosition(0);
            }
        } else {
            mComicLayout.scrollToPosition(horAdapter.getItemCount() - 1);
        }
        scrollToStart = false;
        updateShareInfo(readerBean);

        // 更新上下话
        setupChapterNav(readerBean);

        mProgressBar.setProgress(0);
        horAdapter.setTapListener((x, y) -> mPresenter.start());

        showBuyType = readerBean.getShow_buy_type();
        wordPrice = readerBean.getChapter_price();
        copyPrice = readerBean.getPrice();
        mNeedMoney.setText(readerBean.getChapter_price());
        mNeedMoneyTwo.setText(readerBean.getPrice());
        mWordMoney.setText(readerBean.getChapter_price());
        mCopyMoney.setText(readerBean.getPrice());

        // Paid chapter (is_free "0"): mPresenter.stop() runs unless the pay drawer is showing, and
        // the panel matching show_buy_type appears. "2" shows the single-price panel, "3" the two
        // tiles with copy preselected, "1" the code panel; any other value leaves panels and
        // buyMode unchanged.
        if (readerBean.getIs_free().equals("0")) {
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            if (showBuyType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
        }
        if (!mDrawerLayout.getShow()) {
            mPresenter.start();
        }
        // Logged out, all balances show a dash and all three buy buttons show the login prompt.
        // Logged in, the balance is requested through loadCoins.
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
        // Reloading the catalog keeps the drawer in step with the chapter just loaded.
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    /**
     * Same update as refreshData, except that it always removes the header, lands on index 0,
     * starts the counter from currentPosition + 1 and does not store the bean in readerBean.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showItem(ReaderBean readerBean) {
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            chapterNumber = Integer.parseInt(readerBean.getCartoon_number());
        }
        firstLoad = false;
        chapterTotal = readerBean.getCount();
        mChapterDynamicP.setText(String.valueOf(currentPosition + 1));
        mChapterP.setText("/" + chapterTotal);

        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        prevChapterId = readerBean.getChapters_pre();
        nextChapterId = readerBean.getChapters_next();
        cartoonNumber = readerBean.getCartoon_number();
        upDown = readerBean.getUp_down();

        // 更新数据，刷新RecyclerView
        horAdapter.replaceData(readerBean.getList());
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());

        // 移除footerView（包括评论等）
        horAdapter.removeAllHeaderView();
        horAdapter.removeAllFooterView();
        horAdapter.addFooterView(createFooterView());
        mPresenter.deleteComment(userCookie, cartoonId, "1");

        CommonUtils.uploadLog(
                this, "read_start", "cartoon", cartoonId + "_" + chapterId, "国漫-下一章");
        // Always opens at the start of the chapter, independent of scrollToStart and lastPosition.
        mComicLayout.scrollToPosition(0);
        updateShareInfo(readerBean);

        // 更新上下话
        setupChapterNav(readerBean);

        mProgressBar.setProgress(0);
        // The tap listener is set again for the new page list.
        horAdapter.setTapListener((x, y) -> mPresenter.start());

        showBuyType = readerBean.getShow_buy_type();
        wordPrice = readerBean.getChapter_price();
        copyPrice = readerBean.getPrice();
        mNeedMoney.setText(readerBean.getChapter_price());
        mNeedMoneyTwo.setText(readerBean.getPrice());
        mWordMoney.setText(readerBean.getChapter_price());
        mCopyMoney.setText(readerBean.getPrice());

        if (readerBean.getIs_free().equals("0")) {
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            if (showBuyType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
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
     * Full chapter load: loads the back-order record, takes chapterId, vid, short flag and
     * neighbours from the bean, resumes at lastPosition, and sets up prices, buy panel, coin
     * display, the tips layout and the catalog. Clearing initialLoad here enables the refresh
     * requests in onResume.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void fillData(ReaderBean readerBean) {
        if (!TextUtils.isEmpty(readerBean.getCartoon_number())) {
            chapterNumber = Integer.parseInt(readerBean.getCartoon_number());
        }
        this.readerBean = readerBean;

        // The record may be null for a comic never opened before; finish(View) and onKeyDown then
        // insert one with show true.
        backOrderDao = AppDatabase.getDatabase().getComicBackDao();
        backOrder = backOrderDao.getByComicVid(this.readerBean.getCartoon_vid());
        shortFlag = readerBean.getIs_short();
        // The server's chapter id replaces the requested one, so later requests use what was
        // actually loaded.
        chapterId = readerBean.getChapter_id();
        cartoonVid = readerBean.getCartoon_vid();
        chapterTotal = readerBean.getCount();
        chapterType = readerBean.getType();
        cartoonTitle = readerBean.getCartoon_title();
        prevChapterId = readerBean.getChapters_pre();
        nextChapterId = readerBean.getChapters_next();
        cartoonNumber = readerBean.getCartoon_number();
        upDown = readerBean.getUp_down();

        // 更新数据，刷新RecyclerView
        horAdapter.replaceData(readerBean.getList());
        mTopTitle.setText(readerBean.getTitle());
        mDialogTopTitle.setText(readerBean.getTitle());
        mCatalogTitle.setText(readerBean.getTitle());

        // 移除footerView（包括评论等）
        horAdapter.removeAllFooterView();
        horAdapter.addFooterView(createFooterView());
        mPresenter.deleteComment(userCookie, cartoonId, "1");
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "国漫");
        // 获取上次浏览进度
        if (!TextUtils.isEmpty(lastPosition)) {
            // Resume: lastPosition is one-based, so page 5 scrolls to index 4 and the counter
            // shows 5. It must hold digits since it is parsed twice.
            if (TextUtils.isEmpty(readerBean.getChapters_pre())) {
                horAdapter.addHeaderView(createHeaderView());
                mComicLayout.scrollToPosition(Integer.parseInt(lastPosition) - 1);
                mChapterDynamicP.setText(String.valueOf(Integer.parseInt(lastPosition)));
            } else {
                mComicLayout.scrollToPosition(Integer.parseInt(lastPosition) - 1);
                mChapterDynamicP.setText(String.valueOf(Integer.parseInt(lastPosition)));
            }
        } else {
            // No saved page: the first page is index 1 behind a header or index 0 without one, and
            // the counter shows 1.
            if (TextUtils.isEmpty(readerBean.getChapters_pre())) {
                horAdapter.addHeaderView(createHeaderView());
                mComicLayout.scrollToPosition(1);
                mProgressBar.setProgress(0);
                mChapterDynamicP.setText("1");
            } else {
                mComicLayout.scrollToPosition(0);
                mChapterDynamicP.setText("1");
            }
        }

        mChapterP.setText("/" + chapterTotal);

        updateShareInfo(readerBean);

        // 更新上下话
        setupChapterNav(readerBean);
        // From here on onResume refreshes the comic state whenever the screen returns.
        initialLoad = false;

        showBuyType = readerBean.getShow_buy_type();
        wordPrice = readerBean.getChapter_price();
        copyPrice = readerBean.getPrice();
        // Same four price labels as refreshData, filled from the cached strings.
        mNeedMoney.setText(wordPrice);
        mNeedMoneyTwo.setText(copyPrice);
        mWordMoney.setText(wordPrice);
        mCopyMoney.setText(copyPrice);
        if (readerBean.getIs_free().equals("0")) {
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.stop();
            }
            if (showBuyType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (showBuyType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);
                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(
                        getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (showBuyType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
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
        // The tips layout stays hidden while the stored OS version matches the current one;
        // hideTipsLayout stores it, so a system update shows the tips again.
        String chinaTips = Hawk.get("reader_china_tips", "");
        if (chinaTips.equals(DeviceUtil.getOsVersion())) {
            mTipsLayout.setVisibility(View.GONE);
        } else {
            mTipsLayout.setVisibility(View.VISIBLE);
        }
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The presenter gets this activity both as context and as its view.
        this.mPresenter = new ReaderPresenter2(this, this);
    }

    /**
     * Toggles the pay drawer: shown if hidden, hidden if shown.
     */
    @Override
    public void clearComments() {
        if (!mDialogDrawerLayout.getShow()) {
            mDialogDrawerLayout.setVisibility(View.VISIBLE);
        } else {
            mDialogDrawerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses this activity for a new request: setIntent makes getIntent return the new intent,
     * chapterId and sourceType are taken from it, readPosition becomes "0" when the position extra
     * differs, and the chapter and catalog are reloaded. chapterId and readPosition must be
     * non-null since equals is called on them.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        if (!chapterId.equals(intent.getStringExtra("chapter_id"))) {
            chapterId = intent.getStringExtra("chapter_id");
        }
        if (!readPosition.equals(intent.getStringExtra("position"))) {
            readPosition = "0";
        }
        sourceType = intent.getStringExtra("type");
        if (!sourceType.equals("GONE")) {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        } else {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        }
        mPresenter.fillData(
                cartoonId,
                chapterId,
                quality,
                userCookie,
                CommonUtils.currentTimeSeconds(),
                CommonUtils.buildChapterSignature(
                        cartoonId,
                        chapterId,
                        quality,
                        CommonUtils.currentTimeSeconds(),
                        userCookie));
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comic_reader_horizontal;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Chapter load failure: hides the loading view, splits "code@message", toasts the message
     * unless the code is "200", and shows the default page when the code is "4001". A string
     * without "@" leaves statusCode "" and toasts the whole text.
     */
    @Override
    public void showErrorView(String message) {
        // Before the first chapter has loaded, mRefreshLayout.onRefreshComplete() is not called.
        if (!firstLoad) {
            mRefreshLayout.onRefreshComplete();
        }
        mLoadingView.setVisibility(View.GONE);
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }
        if (!"200".equals(statusCode)) {
            ToastUtil.showToast(getApplicationContext(), this.message);
        }
        if (statusCode.equals("4001")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping every listener here means pages bound after returning register fresh ones and
        // no update reaches a hidden screen.
        ProgressInterceptor.clearListeners();
    }

    /**
     * Toggles the reading menu. Showing it reveals the status bar with dark icons and closes the
     * settings and progress sub-panels; hiding it hides the status bar again and clears the bottom
     * button highlights.
     */
    @Override
    public void hideLoading() {
        if (!mDrawerLayout.getShow()) {
            mDrawerLayout.setVisibility(View.VISIBLE);
            mSettingLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.GONE);
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .statusBarDarkFont(false)
                    .init();
            mDrawerLayout.setVisibility(View.GONE);
            resetBottomBtn();
        }
    }

    /**
     * Each pause reports the page as currentPosition + 1, so index 4 is sent as "5".
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 记录上次浏览位置
        mPresenter.submitReport(userCookie, chapterId, String.valueOf(currentPosition + 1));
    }

    /**
     * Called when a load finishes: hides both the loading view and the retry layout.
     */
    @Override
    public void getDataFinish() {
        mLoadingView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * After the first full load, each return re-reads the cookie so a login done on another screen
     * is used, and resends the deleteComment and loadRecommend requests for this comic.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!initialLoad) {
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.deleteComment(userCookie, cartoonId, "1");
            mPresenter.loadRecommend(userCookie, cartoonId, "1");
        }
    }

    /**
     * Back first closes an open catalog drawer and clears the bottom highlights; only a closed
     * drawer lets the activity handle back.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
            resetBottomBtn();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dismissing the tips stores the current OS version, which fillData compares against.
     */
    @OnClick(R.id.tips_layout)
    public void hideTipsLayout() {
        mTipsLayout.setVisibility(View.GONE);
        Hawk.put("reader_china_tips", DeviceUtil.getOsVersion());
    }

    /**
     * Retry: with network, loadData runs again in full, including injection and listener setup;
     * without, the retry layout stays and a toast appears.
     */
    @OnClick(R.id.retry_button)
    public void getComicData(View v) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            loadData();
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadingView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.desc_two, R.id.desc})
    public void showDialog(View v) {
        new BuyComicDescDialog().showBuyComicDialog(this, cartoonTitle);
    }

    /**
     * Selects the word tile and relabels the buy button: logged out shows the login prompt, else
     * coin minus wordPrice of zero or more shows buy and a negative result the top-up prompt.
     * Example: coin "10" and wordPrice "12" give -2, so the top-up prompt.
     */
    @OnClick(R.id.word_money_layout)
    public void buyWordComic(View v) {
        buyMode = "word";
        mWordMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mCopyMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        // 检查是否已经登录
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            if ((Integer.parseInt(coin) - Integer.parseInt(wordPrice)) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * Mirror of buyWordComic for the copy tile, checking copyPrice.
     */
    @OnClick(R.id.copy_money_layout)
    public void buyCopyComic(View v) {
        buyMode = "copy";
        mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            if ((Integer.parseInt(coin) - Integer.parseInt(copyPrice)) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * Catalog result: counts volumes and chapters, so volumes of 10 and 8 chapters give 2 volumes
     * and 18 chapters, then fills the adapter and the count line. With 15 or more chapters the end
     * marker is placed in the footer, or in the header when reversed, and the list scrolls to
     * catalogPosition (reversed) or volumeCount - catalogPosition.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRelatedData(ReaderNewCatalogBean catalogBean) {
        volumeCount = catalogBean.getVolumes().size();
        chapterCount = 0;
        for (int i = 0; i < catalogBean.getVolumes().size(); i++) {
            chapterCount += catalogBean.getVolumes().get(i).getChapters().size();
        }
        catalogAdapter.replaceData(catalogBean.getVolumes());
        mChapterNum.setText("全部章节" + "   " + "(共" + volumeCount + "卷，" + chapterCount + "话)");
        if (chapterCount >= 15) {
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
            if (reversed) {
                mCatalogRecyclerView.scrollToPosition(catalogPosition);
                catalogAdapter.addHeaderView(createCatalogFooter());
            } else {
                mCatalogRecyclerView.scrollToPosition(volumeCount - catalogPosition);
                catalogAdapter.addFooterView(createCatalogFooter());
            }
        } else {
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
        }
        // Each position the adapter reports through this listener becomes the catalog scroll
        // target.
        catalogAdapter.setVolumeMatchListener(position -> catalogPosition = position);
    }

    /**
     * An empty handler makes these areas clickable, so taps on them are consumed instead of
     * reaching the views behind.
     */
    @OnClick({R.id.title_top_layout, R.id.catalog_list_layout, R.id.empty_bottom_layout, R.id.pay_layout_shadow})
    public void noClick(View v) {}

    /**
     * Opens the catalog drawer if it is closed: it first scrolls to the last volume, then 100 ms
     * later to catalogPosition.
     */
    @OnClick(R.id.layout_catalog)
    public void toCatalogList(View v) {
        MobclickAgent.onEvent(this, "A0613");
        if (!mDrawer.isDrawerOpen(GravityCompat.END)) {
            mCatalogRecyclerView.scrollToPosition(volumeCount - 1);
            new Handler()
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    mCatalogRecyclerView.scrollToPosition(catalogPosition);
                                }
                            },
                            100);
            mDrawer.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Opens the comic's catalog page by vid and closes the reader.
     */
    @OnClick({R.id.details, R.id.pay_details})
    public void toCatalogActivity(View v) {
        MobclickAgent.onEvent(this, "A0617");
        RouteNavigator.openComicDetail("/ui/catalog", cartoonVid);
        finish();
    }

    /**
     * -1 clears the window's brightness override so the system setting applies again. Any other
     * value is raised to at least 1 and divided by 255, so 0 becomes 1/255 and 255 becomes 1.0;
     * the window never goes fully dark.
     */
    public void setScreenBrightness(int value) {
        Window mWindow = getWindow();

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        if (value == -1) {
            mParams.screenBrightness = -1;
        } else {
            if (value <= 0) {
                value = 1;
            }
            float screenBrightness = value / (float) 255;
            mParams.screenBrightness = screenBrightness;
        }
        mWindow.setAttributes(mParams);
    }

    /**
     * Re-applies the vote state from the recommend result to the current footer's buttons, with
     * the same three cases as createFooterView; a value other than "", "up" or "down" leaves the
     * buttons as they are.
     */
    @Override
    public void showMoreRelatedData(RecommendBean recommendBean) {
        upDown = recommendBean.getUp_down();
        if (TextUtils.isEmpty(upDown)) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            recommendLayout.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            userCookie = Hawk.get("user_cookie", "");
                            if (TextUtils.isEmpty(userCookie)) {
                                needLogin = true;
                                RouteNavigator.openRoute("/ui/quickLogin");
                            } else {
                                if (TextUtils.isEmpty(upDown)) {
                                    mPresenter.reportComment(
                                            userCookie, cartoonId, "1", "up");
                                    upDown = "up";
                                }
                            }
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
            noRecommendLayout.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            userCookie = Hawk.get("user_cookie", "");
                            if (TextUtils.isEmpty(userCookie)) {
                                needLogin = true;
                                RouteNavigator.openRoute("/ui/quickLogin");
                            } else {
                                if (TextUtils.isEmpty(upDown)) {
                                    mPresenter.reportComment(
                                            userCookie, cartoonId, "1", "down");
                                    upDown = "down";
                                }
                            }
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
        } else if (upDown.equals("up")) {
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
            recommendText.setText(getString(R.string.recommended_text));
            recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
            noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
            recommendLayout.setOnClickListener(v -> {});
            noRecommendLayout.setOnClickListener(v -> {});
        } else if (upDown.equals("down")) {
            noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
            noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
            recommendText.setText(getString(R.string.recommend_text));
            recommendText.setTextColor(getColor(R.color.FourthTextColor));
            recommendLayout.setOnClickListener(v -> {});
            noRecommendLayout.setOnClickListener(v -> {});
        }
    }

    /**
     * Returns all four bottom menu buttons to their unselected icons and text colour.
     */
    public void resetBottomBtn() {
        mShare.setBackgroundResource(R.drawable.icon_reader_comment_nor);
        mJD.setBackgroundResource(R.drawable.icon_reader_jindu_nor);
        mSetting.setBackgroundResource(R.drawable.icon_reader_setting_nor);
        mCatalog.setBackgroundResource(R.drawable.icon_reader_catalog_nor);
        mShareText.setTextColor(getColor(R.color.SecondTextColor));
        mJDText.setTextColor(getColor(R.color.SecondTextColor));
        mSettingText.setTextColor(getColor(R.color.SecondTextColor));
        mCatalogText.setTextColor(getColor(R.color.SecondTextColor));
    }

    /**
     * Opens the progress panel with the thumb at currentPosition; index 1, the first page behind a
     * header, maps to 0.
     */
    @OnClick(R.id.layout_jindu)
    public void toJD(View v) {
        MobclickAgent.onEvent(this, "A0603");
        resetBottomBtn();
        mJDText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mJD.setBackgroundResource(R.drawable.icon_reader_jindu_sel);
        mSettingLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);
        if (currentPosition == 1) {
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setProgress(currentPosition);
        }
    }

    /**
     * Scrolls the catalog to catalogPosition. In reversed order a target of volumeCount or more is
     * replaced by volumeCount, and scrollToPositionWithOffset puts the row at the top edge.
     */
    @OnClick(R.id.btn_local)
    public void toLocal(View v) {
        MobclickAgent.onEvent(this, "A0615");
        if (reversed) {
            if ((volumeCount - catalogPosition > 0)) {
                mCatalogRecyclerView.scrollToPosition(catalogPosition);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mCatalogRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(catalogPosition, 0);
            } else {
                mCatalogRecyclerView.scrollToPosition(volumeCount);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mCatalogRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(volumeCount, 0);
            }
        } else {
            mCatalogRecyclerView.scrollToPosition(catalogPosition);
        }
    }

    /**
     * Smooth-scrolls to the visual bottom: with reverse layout index 0 sits at the bottom,
     * otherwise the last adapter item does.
     */
    @OnClick(R.id.btn_bottom)
    public void toBottom(View v) {
        if (reversed) {
            mCatalogRecyclerView.smoothScrollToPosition(0);
        } else {
            mCatalogRecyclerView.smoothScrollToPosition(catalogAdapter.getItemCount() - 1);
        }
        MobclickAgent.onEvent(this, "A0616");
    }

    /**
     * Opens the settings panel. The brightness listener is installed here, so brightness only
     * follows the bar after this panel has been opened once.
     */
    @OnClick(R.id.layout_setting)
    public void toSetting(View v) {
        MobclickAgent.onEvent(this, "A0602");
        resetBottomBtn();
        mSettingText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mSetting.setBackgroundResource(R.drawable.icon_reader_setting_sel);
        mSettingLayout.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
        mBrightnessBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        setScreenBrightness(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0606");
                    }
                });
    }

    /**
     * Top-bar share uses the same share data as the footer's share button.
     */
    @OnClick({R.id.top_share, R.id.pay_top_share})
    public void toShare(View v) {
        MobclickAgent.onEvent(this, "A0621");
        new XPopup.Builder(this)
                .asCustom(
                        new SharePopup(
                                this, shareTitle, shareImage, shareUrl, shareContent, shareComicId, shareType))
                .show();
    }

    /**
     * Switches to the vertical reader with a one-based page: index 3 passes "3" when a header is
     * present and "4" when it is not, since the header shifts indices by one. The reader then
     * finishes; offline only a toast appears.
     */
    @OnClick(R.id.down_layout)
    public void toVerticalActivity(View v) {
        // 检测网络
        if (NetworkUtils.getNetworkType(this) != -1) {
            if (TextUtils.isEmpty(prevChapterId)) {
                RouteNavigator.openReaderSecondary(
                        "/ui/vertical", cartoonId, chapterId, String.valueOf(currentPosition), sourceType);
            } else {
                RouteNavigator.openReaderSecondary(
                        "/ui/vertical", cartoonId, chapterId, String.valueOf(currentPosition + 1), sourceType);
            }
            MobclickAgent.onEvent(this, "A0607");
            finish();
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Only sends an analytics event.
     */
    @OnClick(R.id.right_layout)
    public void toHorizontalActivity(View v) {
        MobclickAgent.onEvent(this, "A0609");
    }

    /**
     * Only chapters whose type is not "1" can open the daily reader; type "1" does nothing at all.
     * The page is always passed as currentPosition + 1.
     */
    @OnClick(R.id.left_layout)
    public void toDailyActivity(View v) {
        // 检测网络
        if (NetworkUtils.getNetworkType(this) != -1) {
            if (!chapterType.equals("1")) {
                RouteNavigator.openReader(
                        "/ui/daily", cartoonId, chapterId, String.valueOf(currentPosition + 1), sourceType);
                MobclickAgent.onEvent(this, "A0608");
                finish();
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Switching quality reloads the same chapter at "high" and stores the current one-based page
     * in lastPosition so fillData resumes there. Nothing happens when the stored quality is
     * already "high"; the new value is saved to Hawk after the request.
     */
    @OnClick(R.id.high_text)
    public void high(View v) {
        quality = Hawk.get("hd_model", "standard");
        if (!quality.equals("high")) {
            // 检测网络
            if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this) != -1) {
                resetQualityButtons();
                mLoadingView.setVisibility(View.VISIBLE);
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(
                        cartoonId,
                        chapterId,
                        "high",
                        userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(
                                cartoonId,
                                chapterId,
                                "high",
                                CommonUtils.currentTimeSeconds(),
                                userCookie));
                Hawk.put("hd_model", "high");
                lastPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0611");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * Same steps as high with the "supper" quality value.
     */
    @OnClick(R.id.supper_text)
    public void supper(View v) {
        quality = Hawk.get("hd_model", "standard");
        if (!quality.equals("supper")) {
            // 检测网络
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetQualityButtons();
                mLoadingView.setVisibility(View.VISIBLE);
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(
                        cartoonId,
                        chapterId,
                        "supper",
                        userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(
                                cartoonId,
                                chapterId,
                                "supper",
                                CommonUtils.currentTimeSeconds(),
                                userCookie));
                Hawk.put("hd_model", "supper");
                lastPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0612");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * Same steps as high with the "standard" quality value.
     */
    @OnClick(R.id.standard_text)
    public void standard(View v) {
        quality = Hawk.get("hd_model", "standard");
        if (!quality.equals("standard")) {
            // 检测网络
            if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this) != -1) {
                resetQualityButtons();
                mLoadingView.setVisibility(View.VISIBLE);
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.fillData(
                        cartoonId,
                        chapterId,
                        "standard",
                        userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(
                                cartoonId,
                                chapterId,
                                "standard",
                                CommonUtils.currentTimeSeconds(),
                                userCookie));
                Hawk.put("hd_model", "standard");
                lastPosition = String.valueOf(currentPosition + 1);
                MobclickAgent.onEvent(this, "A0610");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * Copy purchase from the code panel: needs a cookie, then opens the copy confirm dialog wired
     * to chapterPayListener if coin covers copyPrice, otherwise opens the wallet.
     */
    @OnClick(R.id.buy_button_two)
    public void toPayLayout1(View v) {
        userCookie = Hawk.get("user_cookie", "");
        // 检查是否已经登录
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            if ((Integer.parseInt(coin) - Integer.parseInt(copyPrice)) >= 0) {
                buyDialog =
                        new BuyCopyDialogBuilder()
                                .showBuyCopyDialog(
                                        ComicReaderHorizontalActivity.this,
                                        copyPrice,
                                        chapterPayListener);
            } else {
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    /**
     * Purchase from the single-price panel: checks coin against wordPrice and opens the word
     * confirm dialog wired to coinPayListener, or the wallet when the balance falls short.
     */
    @OnClick(R.id.function_button)
    public void toPayLayout(View v) {
        userCookie = Hawk.get("user_cookie", "");
        // 检查是否已经登录
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            if ((Integer.parseInt(coin) - Integer.parseInt(wordPrice)) >= 0) {
                buyDialog =
                        new BuyWordDialogBuilder()
                                .showBuyWordDialog(
                                        ComicReaderHorizontalActivity.this,
                                        wordPrice,
                                        coinPayListener);
            } else {
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    /**
     * Purchase from the two-tile panel: buyMode "word" pays wordPrice through coinPayListener, and
     * any other mode pays copyPrice through chapterPayListener.
     */
    @OnClick(R.id.buy_button)
    public void toPayMoneyLayout(View v) {
        userCookie = Hawk.get("user_cookie", "");

        // 检查是否已经登录
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            if (buyMode.equals("word")) {
                if ((Integer.parseInt(coin) - Integer.parseInt(wordPrice)) >= 0) {
                    buyDialog =
                            new BuyWordDialogBuilder()
                                    .showBuyWordDialog(
                                            ComicReaderHorizontalActivity.this,
                                            wordPrice,
                                            coinPayListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }

            } else {
                if ((Integer.parseInt(coin) - Integer.parseInt(copyPrice)) >= 0) {
                    buyDialog =
                            new BuyCopyDialogBuilder()
                                    .showBuyCopyDialog(
                                            ComicReaderHorizontalActivity.this,
                                            copyPrice,
                                            chapterPayListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }
            }
        }
    }

    /**
     * Bottom comment button opens all comments for this chapter.
     */
    @OnClick(R.id.layout_share)
    public void ToCommentAllActivity(View v) {
        MobclickAgent.onEvent(this, "A0601");
        RouteNavigator.openMappingComic(
                "/ui/commentAll", chapterId, cartoonId, commentType);
    }

    /**
     * Flips the catalog order. With 15 or more chapters the end marker moves to the header slot
     * when reversed and back to the footer otherwise, and reverse layout plus stack-from-end puts
     * index 0 at the bottom.
     */
    @OnClick(R.id.reverse)
    public void toReverse(View v) {
        reversed = !reversed;
        if (reversed) {
            reverseText.setText(getString(R.string.reverse_order));
            Drawable upDrawable = getDrawable(R.drawable.icon_reverse_up);
            upDrawable.setBounds(
                    0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, upDrawable, null);
            MobclickAgent.onEvent(this, "A0631");
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addHeaderView(createCatalogFooter());
            }
            catalogFirstVisible = chapterCount - 1;
        } else {
            reverseText.setText(getString(R.string.positive_sequence));
            Drawable downDrawable = getDrawable(R.drawable.icon_reverse_down);
            downDrawable.setBounds(
                    0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, downDrawable, null);
            MobclickAgent.onEvent(this, "A0630");
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addFooterView(createCatalogFooter());
            }
            catalogFirstVisible = 0;
        }
        // Both flags are set before the layout manager is attached again below.
        catalogLayoutManager.setStackFromEnd(reversed);
        catalogLayoutManager.setReverseLayout(reversed);
        // 把所有item缓存和状态保存清除
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
    }

    /**
     * Floating button uses the same collect-or-confirm path as the footer's collect button.
     */
    @OnClick(R.id.float_collection)
    public void collection(View v) {
        MobclickAgent.onEvent(this, "A0632");
        toggleCollection();
    }

    /**
     * Hot comment result: a non-empty list fills the footer and shows the see-all link, and an
     * empty one triggers the request for NEW comments instead.
     */
    @Override
    public void showActionResult(CommentListBeanTwo moreComments) {
        if (moreComments.getList().size() != 0) {
            commentAdapter.replaceData(moreComments.getList());
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            mPresenter.loadHotCommentList(
                    userCookie, "1", "2", "NEW", commentType, chapterId, "2");
        }
    }

    /**
     * Fallback comment result: an empty list shows the no-comment layout and hides the see-all
     * link.
     */
    @Override
    public void showUndoResult(CommentListBeanTwo commentList) {
        commentAdapter.replaceData(commentList.getList());
        if (commentList.getList().size() != 0) {
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            noCommentLayout.setVisibility(View.VISIBLE);
            childMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Badge chosen by the digit count of comment_count: "0" shows NEW, one digit the small badge,
     * two digits the middle one, and three or more the long one, so "128" uses the long badge.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showComment(GetCommentBean commentBean) {
        childMoreText.setText("查看全部" + commentBean.getComment_count() + "条评论");
        if (commentBean.getComment_count().equals("0")) {
            mCommentNumber.setText("NEW");
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_new_red_point));
        } else if (commentBean.getComment_count().length() == 1) {
            mCommentNumber.setText(commentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_point));
        } else if (commentBean.getComment_count().length() == 2) {
            mCommentNumber.setText(commentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_middle_red_point));
        } else {
            mCommentNumber.setText(commentBean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_long_red_point));
        }
    }

    /**
     * Stores the balance and relabels the button of the active panel: "one" checks wordPrice on
     * functionButton, "copy" checks copyPrice on buyButton, and any other mode checks copyPrice on
     * buyButtonTwo. All three balance labels then show the coin in the highlight colour.
     */
    @Override
    public void showUserData(UserCoinBean userCoinBean) {
        coin = userCoinBean.getCoin();
        if (buyMode.equals("one")) {
            if ((Integer.parseInt(coin) - Integer.parseInt(wordPrice)) >= 0) {
                functionButton.setText("购买");
            } else {
                functionButton.setText("正经点不足，请充值");
            }
        } else if (buyMode.equals("copy")) {
            if ((Integer.parseInt(coin) - Integer.parseInt(copyPrice)) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        } else {
            if ((Integer.parseInt(coin) - Integer.parseInt(copyPrice)) >= 0) {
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

    /**
     * Tears down what initView set up, logs the end of reading for this chapter and saves the read
     * order for the comic.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CommonUtils.uploadLog(this, "read_end", "cartoon", cartoonId + "_" + chapterId, "国漫-阅读结束");
        ReadOrderSaver.saveReadOrder(2, cartoonId);
        unregisterReceivers();
    }

    /**
     * Comment posted: both send buttons are enabled again and both inputs are cleared.
     */
    @Override
    public void showExtraData(ArticleCommentPubBean bean) {
        sendButton.setEnabled(true);
        sendAddButton.setEnabled(true);
        ToastUtil.showToast(this, getString(R.string.please_wait_comment_success));
        commentEdit.setText("");
        commentEdit.setHint("评论一下");
        sendAddText.setText("");
        commentEdit.setHintTextColor(getColor(R.color.SecondTextColor));
    }

    /**
     * Vote result: on "200" it toasts and highlights the side stored in upDown, where "up" selects
     * recommend and any other value not-recommend; other codes also toast.
     */
    @Override
    public void showRequestError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }
        if (statusCode.equals("200")) {
            ToastUtil.showToast(this, this.message);
            if (upDown.equals("up")) {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            } else {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                recommendText.setTextColor(getColor(R.color.SecondTextColor));
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            }
        } else {
            ToastUtil.showToast(this, this.message);
            upDown = "";
        }
    }

    /**
     * Purchase result: on "200" with the confirm dialog still open it dismisses it, reloads
     * catalog and chapter and toasts success, and other codes toast the message. A single-part
     * message leaves statusCode as it was.
     */
    @Override
    public void showDetailError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }
        if (statusCode.equals("200")) {
            if (buyDialog != null && buyDialog.isShowing()) {
                buyDialog.dismiss();
                mPresenter.stop();
                mPresenter.loadCatalog(userCookie, cartoonId, "");
                // 重载数据
                mPresenter.fillData(
                        cartoonId,
                        chapterId,
                        quality,
                        userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(
                                cartoonId,
                                chapterId,
                                quality,
                                CommonUtils.currentTimeSeconds(),
                                userCookie));
                ToastUtil.showToast(this, "购买成功");
            }
        } else {
            ToastUtil.showToast(this, this.message);
        }
        // The buy buttons get their enabled look back after every purchase result.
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

    /**
     * Collection state result: "200" marks the comic collected, hides the float button and, when
     * addToShelf is set, toasts and closes the reader; any other code shows the uncollected state.
     */
    @Override
    public void showDeleteError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }

        if (statusCode.equals("200")) {
            collected = true;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            collectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            collectionText.setText(getString(R.string.collected));
            FloatCollectionButton.setVisibility(View.GONE);
            if (addToShelf) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(ComicReaderHorizontalActivity.this, "已加入书架");
                finish();
            }
        } else {
            collected = false;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            collectionText.setTextColor(getColor(R.color.SecondTextColor));
            collectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collect request result; a failure toasts and leaves collected unchanged.
     */
    @Override
    public void showSubmitError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }

        // Same success handling as showDeleteError, plus a success toast and its own analytics event.
        if (statusCode.equals("200")) {
            collected = true;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            collectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            collectionText.setText(getString(R.string.collected));
            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "收藏成功");
            FloatCollectionButton.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "A0510");
            if (addToShelf) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(ComicReaderHorizontalActivity.this, "已加入书架");
                finish();
            }
        } else {
            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "收藏失败");
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uncollect result: "200" restores the uncollected state and shows the float button; a failure
     * toasts and keeps the float button hidden.
     */
    @Override
    public void showLoadMoreError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }

        if (statusCode.equals("200")) {
            collected = false;
            collectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            collectionText.setTextColor(getColor(R.color.SecondTextColor));
            collectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "A0511");
        } else {
            ToastUtil.showToast(this, this.message);
            FloatCollectionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateError(String message) {}

    /**
     * Like toggle result: the message is not read, the row at commentPosition has its like flipped
     * and is redrawn.
     */
    @Override
    public void showReplyError(String message) {
        updateFingerState(commentAdapter.getItem(commentPosition));
        commentAdapter.notifyItemChanged(commentPosition);
    }

    /**
     * A failed hot list only shows the empty state.
     */
    @Override
    public void showActionError(String message) {
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A failed fallback list only shows the empty state.
     */
    @Override
    public void showUndoError(String message) {
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserError(String message) {}

    /**
     * Same vote handling as showRequestError, without any toast.
     */
    @Override
    public void showRelatedError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            this.statusCode = "";
            this.message = CommonUtils.splitByAt(message).get(0);
        } else {
            this.statusCode = CommonUtils.splitByAt(message).get(0);
            this.message = CommonUtils.splitByAt(message).get(1);
        }
        if (statusCode.equals("200")) {
            if (upDown.equals("up")) {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            } else {
                recommendImage.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
                noRecommendImage.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                recommendText.setTextColor(getColor(R.color.SecondTextColor));
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            }
        } else {
            upDown = "";
        }
    }

    @Override
    public void ShowToast(String msg) {}

    /**
     * Re-enables both send buttons and toasts the text after "@" when there is one, so "code@text"
     * shows "text" and a string without "@" is shown whole.
     */
    @Override
    public void showExtraError(String message) {
        sendButton.setEnabled(true);
        sendAddButton.setEnabled(true);
        String[] split = message.split("@");
        if (split.length > 1) {
            ToastUtil.showToast(getApplicationContext(), split[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), message);
        }
    }

    /**
     * Sticky subscriber, so a message posted before registration is still delivered; it is removed
     * after handling so it is not delivered again. login_success reloads the chapter with the new
     * cookie unless needLogin is set and resends the collect request when addToShelf is set,
     * recharge_success always reloads, and the four delete events refresh the count and hot list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap messageWrap) {
        switch (messageWrap.message) {
            case "login_success":
                if (!needLogin) {
                    userCookie = Hawk.get("user_cookie", "");
                    quality = Hawk.get("hd_model", "standard");
                    mPresenter.fillData(
                            cartoonId,
                            chapterId,
                            quality,
                            userCookie,
                            CommonUtils.currentTimeSeconds(),
                            CommonUtils.buildChapterSignature(
                                    cartoonId,
                                    chapterId,
                                    quality,
                                    CommonUtils.currentTimeSeconds(),
                                    userCookie));
                }
                if (addToShelf) {
                    mPresenter.submitFeedback(userCookie, cartoonId, "1");
                }
                break;
            case "recharge_success":
                userCookie = Hawk.get("user_cookie", "");
                quality = Hawk.get("hd_model", "standard");
                mPresenter.fillData(
                        cartoonId,
                        chapterId,
                        quality,
                        userCookie,
                        CommonUtils.currentTimeSeconds(),
                        CommonUtils.buildChapterSignature(
                                cartoonId,
                                chapterId,
                                quality,
                                CommonUtils.currentTimeSeconds(),
                                userCookie));
                break;
            case "delete_top":
            case "delete_child":
            case "delete_item":
            case "delete_hot_item":
                mPresenter.loadComments(" TOTAL", commentType, chapterId);
                mPresenter.loadCommentList(
                        userCookie, "1", "2", "HOT", commentType, chapterId, "1");
                break;
        }
        EventBus.getDefault().removeStickyEvent(messageWrap);
    }

    /**
     * Every key press first ensures the back-order record exists. Back with the catalog open only
     * closes it; otherwise back follows the same dialog rules as finish(View), and all other keys
     * go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 记录进入速返书架状态
        if (backOrder == null && readerBean != null) {
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
            resetBottomBtn();
            return false;
        } else {
            // 验证是否需要速返书架
            if (backOrder != null && keyCode == KeyEvent.KEYCODE_BACK) {
                // The dialog opens only for a stored show flag, a comic with is_short "0" and one
                // that is not collected.
                if (backOrder.getShow() && "0".equals(shortFlag) && !collected) {
                    MobclickAgent.onEvent(this, "A0636");
                    backOrderDao.deleteByName(backOrder.getComicVid());
                    if (readerBean != null) {
                        backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), false);
                        backOrderDao.insert(backOrder);
                    }
                    payDialog = new ComicBackDialogHelper().showBackDialog(this, addShelfListener);
                    return false;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    // 点击确认支付按钮
    private View.OnClickListener coinPayListener =
            view -> {
                // Only the dialog's ok button acts. This path buys the current chapter by passing
                // chapterId to buyComic.
                if (view.getId() == R.id.ok) {
                    if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                            != -1) {
                        // All three purchase buttons are disabled before the request is sent, so a
                        // second tap cannot start another payment. showDetailError re-enables them
                        // whatever the outcome.
                        functionButton.setClickable(false);
                        functionButton.setEnabled(false);
                        functionButton.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        functionButton.setTextColor(getColor(R.color.FourthTextColor));
                        buyButton.setClickable(false);
                        buyButton.setEnabled(false);
                        buyButton.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        buyButton.setTextColor(getColor(R.color.FourthTextColor));
                        buyButtonTwo.setClickable(false);
                        buyButtonTwo.setEnabled(false);
                        buyButtonTwo.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        buyButtonTwo.setTextColor(getColor(R.color.FourthTextColor));
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0626");
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0627");
                        mPresenter.buyComic(userCookie, cartoonId, chapterId);
                        ToastUtil.showToast(ComicReaderHorizontalActivity.this, "正在支付，请稍后");
                    } else {
                        ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                    }
                }
            };
    // 点击确认支付按钮
    private View.OnClickListener chapterPayListener =
            view -> {
                // Only the dialog's ok button acts; this path passes "0" as the chapter argument
                // to buyComic instead of chapterId, and disables the buy buttons the same way.
                if (view.getId() == R.id.ok) {
                    if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                            != -1) {
                        functionButton.setClickable(false);
                        functionButton.setEnabled(false);
                        functionButton.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        functionButton.setTextColor(getColor(R.color.FourthTextColor));
                        buyButton.setClickable(false);
                        buyButton.setEnabled(false);
                        buyButton.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        buyButton.setTextColor(getColor(R.color.FourthTextColor));
                        buyButtonTwo.setClickable(false);
                        buyButtonTwo.setEnabled(false);
                        buyButtonTwo.setBackground(
                                getDrawable(R.drawable.button_unclickable_shape_bg));
                        buyButtonTwo.setTextColor(getColor(R.color.FourthTextColor));
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0626");
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0628");
                        mPresenter.buyComic(userCookie, cartoonId, "0");
                        ToastUtil.showToast(ComicReaderHorizontalActivity.this, "正在支付，请稍后");
                    } else {
                        ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                    }
                }
            };
    // 加入书架
    private View.OnClickListener addShelfListener =
            v -> {
                // Back-to-shelf choice: add collects at once when logged in, otherwise it opens
                // login and the login_success handler collects because addToShelf is set. Any
                // other button closes the reader.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                if (v.getId() == R.id.add) {
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        mPresenter.submitFeedback(userCookie, cartoonId, "1");
                    }
                    addToShelf = true;
                } else {
                    finish();
                }
            };
    /**
     * Confirms uncollecting: the dialog closes for any button, and only ok sends likeComment with
     * the comic id joined to ":1", so id "88" sends "88:1".
     */
    private View.OnClickListener confirmPayListener =
            v -> {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                if (v.getId() == R.id.ok) {
                    mPresenter.likeComment(userCookie, cartoonId + ":1");
                }
            };

    /**
     * Collect button: needs network and a cookie. A collected comic asks for confirmation before
     * uncollecting, while an uncollected one sends the collect request directly.
     */
    private void toggleCollection() {
        // 检测网络
        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                needLogin = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                if (collected) {
                    confirmDialog =
                            new CancelCollectionDialog()
                                    .showCancelCollectionDialog(
                                            ComicReaderHorizontalActivity.this, confirmPayListener);
                } else {
                    mPresenter.submitFeedback(userCookie, cartoonId, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Wires the previous and next buttons and the page progress bar for the chapter just loaded. A
     * missing neighbour greys its button and replaces the listener with a no-op, so no listener
     * from an earlier chapter stays active.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupChapterNav(ReaderBean data) {
        // 设置章节上下话
        if (TextUtils.isEmpty(prevChapterId)) { // 上一话为空
            mUp.setTextColor(getColor(R.color.FourthTextColor));
            mUp.setOnClickListener(v -> {});
        } else { // 上一话不为空
            mUp.setTextColor(getColor(R.color.ThirdTextColor));
            mUp.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0604");
                            MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0635");
                            chapterId = prevChapterId;
                            quality = Hawk.get("hd_model", "standard");
                            mPresenter.loadReader(
                                    cartoonId,
                                    chapterId,
                                    quality,
                                    userCookie,
                                    CommonUtils.currentTimeSeconds(),
                                    CommonUtils.buildChapterSignature(
                                            cartoonId,
                                            chapterId,
                                            quality,
                                            CommonUtils.currentTimeSeconds(),
                                            userCookie));
                            // The flag is set after the request is sent. refreshData reads it
                            // and shows the first page instead of the end.
                            scrollToStart = true;
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
        }
        if (TextUtils.isEmpty(nextChapterId)) {
            mNext.setTextColor(getColor(R.color.FourthTextColor));
            mNext.setOnClickListener(v -> {});
        } else {
            mNext.setTextColor(getColor(R.color.ThirdTextColor));
            mNext.setOnClickListener(
                    v -> {
                        // 检测网络
                        if (NetworkUtils.getNetworkType(ComicReaderHorizontalActivity.this)
                                != -1) {
                            MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0629");
                            MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0635");
                            chapterId = nextChapterId;
                            quality = Hawk.get("hd_model", "standard");
                            // The next chapter opens at its first page because the resume page is
                            // cleared.
                            lastPosition = "";
                            mPresenter.showItem(
                                    cartoonId,
                                    chapterId,
                                    quality,
                                    userCookie,
                                    CommonUtils.currentTimeSeconds(),
                                    CommonUtils.buildChapterSignature(
                                            cartoonId,
                                            chapterId,
                                            quality,
                                            CommonUtils.currentTimeSeconds(),
                                            userCookie));
                        } else {
                            ToastUtil.showToast(ComicReaderHorizontalActivity.this, "无网络");
                        }
                    });
        }
        // Progress runs from 0 to pages minus one, so a 20-page chapter uses 0 to 19 while the
        // label shows progress + 1, that is 1 to 20.
        mProgressBar.setMax(data.getList().size() - 1);
        mProgressBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        mNumber.setText(progress + 1 + "/");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        mJDTextLayout.setVisibility(View.VISIBLE);
                        mCount.setText(String.valueOf(data.getList().size()));
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        MobclickAgent.onEvent(ComicReaderHorizontalActivity.this, "A0605");
                        // Skip to target position
                        if (TextUtils.isEmpty(prevChapterId)) {
                            // With a header the page at progress p sits at index p + 1.
                            mComicLayout.scrollToPosition(seekBar.getProgress() + 1);
                        } else {
                            mComicLayout.scrollToPosition(seekBar.getProgress());
                        }
                        // The page label disappears 500 ms after the thumb is released.
                        new Handler()
                                .postDelayed(
                                        () -> mJDTextLayout.setVisibility(View.GONE),
                                        500);
                    }
                });
        // Same widened touch area and coordinate clamping as the brightness bar, forwarded to the
        // progress bar.
        mProgressSeekLayout.setOnTouchListener(
                (v, event) -> {
                    Rect r = new Rect();
                    mProgressBar.getHitRect(r);
                    // 获取当前按下的按钮位于SeekBar中的x坐标
                    if (event.getY() >= r.top - 500 && event.getY() <= r.bottom + 500) {
                        float y = r.top + r.height() / 2;
                        float x = event.getX() - r.left;
                        if (x < 0) {
                            x = 0;
                        } else if (x > r.width()) {
                            x = r.width();
                        }
                        // 转换MotionEvent事件
                        MotionEvent me =
                                MotionEvent.obtain(
                                        event.getDownTime(),
                                        event.getEventTime(),
                                        event.getAction(),
                                        x,
                                        y,
                                        event.getMetaState());
                        return mProgressBar.onTouchEvent(me);
                    }
                    return false;
                });
    }
    // Register receivers
    private void registerReceivers() {
        // The flag is set before registering, so a second call never registers the same receivers
        // again.
        if (!receiversRegistered) {
            receiversRegistered = true;
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            registerReceiver(
                    connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
    /**
     * ACTION_TIME_TICK arrives once a minute and only to receivers registered in code, which keeps
     * the clock set in loadData current.
     */
    private final BroadcastReceiver timeTickReceiver =
            new BroadcastReceiver() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                        mDateTime.setText(CommonUtils.formatDate(new Date(), "HH:mm"));
                    }
                }
            };
    private void unregisterReceivers() {
        // Unregisters only what registerReceivers registered, so calling this twice does no harm.
        if (receiversRegistered) {
            receiversRegistered = false;
            unregisterReceiver(timeTickReceiver);
            unregisterReceiver(connectivityReceiver);
        }
    }
    /**
     * Each connectivity change relabels the network status: -1, 1, 2, 3 and 4 each set their own
     * string and other values leave the label. While flow_switch is on, with true as default,
     * types 2, 3 and 4 also toast a warning that mobile data is being used.
     */
    private BroadcastReceiver connectivityReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int netWorkState = NetworkUtils.getNetworkType(context);
                    switch (netWorkState) {
                        case -1:
                            mNetStatus.setText(getString(R.string.NO_NET));
                            break;
                        case 4:
                            mNetStatus.setText(getString(R.string.LTE));
                            break;
                        case 3:
                            mNetStatus.setText(getString(R.string.HSPAP));
                            break;
                        case 2:
                            mNetStatus.setText(getString(R.string.IDEN));
                            break;
                        case 1:
                            mNetStatus.setText(getString(R.string.WIFI));
                            break;
                    }
                    if (Hawk.get("flow_switch", true)) {
                        if (netWorkState == 2) {
                            ToastUtil.showToast(
                                    ComicReaderHorizontalActivity.this,
                                    "正在使用非WiFi网络，将产生流量费用");
                        } else if (netWorkState == 3) {
                            ToastUtil.showToast(
                                    ComicReaderHorizontalActivity.this,
                                    "正在使用非WiFi网络，将产生流量费用");
                        } else if (netWorkState == 4) {
                            ToastUtil.showToast(
                                    ComicReaderHorizontalActivity.this,
                                    "正在使用非WiFi网络，将产生流量费用");
                        }
                    }
                }
            };
    /**
     * Greys all three quality labels before the chosen one is highlighted.
     */
    public void resetQualityButtons() {
        mSupperText.setTextColor(getColor(R.color.SecondTextColor));
        mHighText.setTextColor(getColor(R.color.SecondTextColor));
        mStandardText.setTextColor(getColor(R.color.SecondTextColor));
    }
    /**
     * Like toggle: is_finger "0" sends add and any other value sends del. The row position is
     * remembered so showReplyError can update that item.
     */
    private void onCommentLike(CommentListNewBean bean, int position) {
        // 检测网络
        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            userId = Hawk.get("user_id", "");
            if (!TextUtils.isEmpty(userCookie)) {
                commentPosition = position;
                if ("0".equals(bean.getIs_finger())) {
                    mPresenter.submitComplaint(userCookie, bean.getId(), "3", "add");
                } else {
                    mPresenter.submitComplaint(userCookie, bean.getId(), "3", "del");
                }
            } else {
                RouteNavigator.openRoute("/ui/quickLogin");
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }
    /**
     * Flips the like flag and moves the count by one, so fingers "7" with is_finger "0" becomes
     * "8" and "1". fingers must hold an integer string.
     */
    private void updateFingerState(CommentListNewBean bean) {
        if ("0".equals(bean.getIs_finger())) {
            bean.setFingers(String.valueOf(Integer.parseInt(bean.getFingers()) + 1));
            bean.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(), "点赞成功");
        } else {
            bean.setFingers(String.valueOf(Integer.parseInt(bean.getFingers()) - 1));
            bean.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(), "取消点赞");
        }
    }
    /**
     * Footer widgets, rebound each time createFooterView runs and null until the first footer is
     * built.
     */
    private EditText commentEdit;
    private TextView countText;
    private Button sendButton;
    private TextView nicknameText;
    private TextView nicknameTitleText;
    private TextView childMoreText;
    private LinearLayout bottomCommentLayout;
    private RecyclerView commentRecycler;
    private ComicCommentAdapter commentAdapter;
    private LinearLayout noCommentLayout;
    private RelativeLayout recommendLayout;
    private RelativeLayout noRecommendLayout;
    private ImageView recommendImage;
    private ImageView noRecommendImage;
    private ImageView collectionImage;
    private TextView recommendText;
    private TextView noRecommendText;
    private TextView collectionText;
    /**
     * Reply target sent with a comment: recipient, parent and comment id. They are reset to ""
     * whenever the keyboard hides or the shadow is tapped.
     */
    private String replyToIdValue = "";
    private String replyParentIdValue = "";
    /**
     * Comment type sent with every comment request from this reader, fixed at "3".
     */
    private String commentType = "3";
    private String replyCommentIdValue = "";
    private KeyboardLayout keyboardLayout;
    private RelativeLayout replyBottomLayout;
    private View shadowLayout;
    /**
     * Only ever set to true in this class; once set, login_success no longer reloads the chapter.
     */
    private boolean needLogin = false;
    /**
     * Index of the comment whose like request is in flight. showReplyError uses it.
     */
    private int commentPosition = 0;
    private TextView sendAddText;
    private Button sendAddButton;
}
