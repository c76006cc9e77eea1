/*
 * Shows one comic chapter as horizontally paged images laid out right to left, with a catalog
 * drawer, a bottom menu for progress, image quality and brightness, purchase panels for paid
 * chapters, and a footer for voting, collecting and commenting. loadContent wires the lists and
 * asks the presenter for the chapter. Chapter data arrives in fillData, refreshData or showItem;
 * each rebuilds the footer, navigation and buy state, then requests the coin balance and the
 * catalog. Most result callbacks split their message into a code part and a text part and treat
 * code "200" as success. Chapter ids, prices, balance and buy mode are fields that all these paths
 * share.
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.lanrerio.comic.presenter.ReaderPresenter;
import com.lanrerio.comic.view.CommentThreadView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.ComicCommentAdapter;
import com.lanrerio.comic.ui.adapter.ComicReaderDailyAdapter;
import com.lanrerio.comic.ui.adapter.ReaderNewCatalogAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.PreviewRecyclerView;
import com.lanrerio.comic.ui.layout.ReaderMenuLayout;
import com.lanrerio.comic.ui.layout.ReaderPayDialogLayout;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.BuyCopyDialogBuilder;
import com.lanrerio.comic.ui.layout.BuyWordDialogBuilder;
import com.lanrerio.comic.ui.layout.BuyComicDescDialog;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.ComicBackDialogHelper;
import com.lanrerio.comic.ui.layout.ReaderRefreshHeaderFactory;
import com.lanrerio.comic.utils.ReadOrderSaver;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.glide.ProgressInterceptor;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/daily")
public class ComicReaderDailyActivity extends BaseActivity<ReaderPresenter>
        implements CommentThreadView<ReaderBean, ReaderNewCatalogBean, RecommendBean, UserCoinBean, CommentListBeanTwo, ArticleCommentPubBean> {

    /**
     * Footer views such as this one are reassigned by createRecommendFooter each time a chapter
     * loads, so they are null until the first footer is built and later point at the newest
     * footer.
     */
    private TextView recommendText;
    /**
     * Id of the following chapter, taken from the last loaded chapter. When it is empty the next
     * button is greyed with a no-op listener, and pulling on that side only ends the refresh and
     * shows the last-chapter toast.
     */
    private String nextChapterId;
    private TextView noRecommendText;
    /**
     * Type of the loaded chapter. toHorizontalActivity switches readers only when this is not "1".
     */
    private String comicType;
    private TextView mCollectionText;
    private RelativeLayout recommendLayout;
    private RelativeLayout noRecommendLayout;
    private LinearLayout noCommentLayout;
    /**
     * 收藏图标
     */
    @BindView(R.id.float_collection)
    ImageView FloatCollectionButton;
    /**
     * Reply bar inside the footer. The keyboard listener shows it while the keyboard is up and
     * hides it when the keyboard goes down; a tap on shadowLayout also hides it.
     */
    private RelativeLayout replyBottomLayout;
    /**
     * bindChapter fills the share fields from the chapter's share block, and both share entry
     * points pass them unchanged to SharePopup.
     */
    private String shareTitle;
    private View shadowLayout;
    private String shareImage;
    private Button sendButton;
    private TextView nicknameText;
    private String shareUrl;
    private String shareContent;
    private TextView nicknameTitleText;
    private String shareCartoonId;
    private TextView countText;
    private String shareType;
    private TextView childMoreText;
    /**
     * Comment input in the footer. Its watcher enables sendButton only while the text is not empty
     * and mirrors the text into sendAddText.
     */
    private EditText addCommentEdit;
    private Button sendAddButton;
    private TextView sendAddText;
    private String userId;
    /**
     * Kept so toReverse can flip direction on the same manager and the catalog scroll listener can
     * read the first visible position.
     */
    private LinearLayoutManager catalogLayoutManager;
    /**
     * Chapter from the last fillData call. finish and onKeyDown take the cartoon vid from it when
     * they create the back-order record, so exits before the first chapter arrives skip the
     * record.
     */
    private ReaderBean readerBean;
    /**
     * Local record for this comic whose show flag decides whether leaving opens the add-to-shelf
     * dialog. After the dialog opens, the record is rewritten with show false, so a later fillData
     * loads a record that skips the dialog.
     */
    ComicBackOrder backOrder;
    @BindView(R.id.buy_button)
    Button buyButton;
    @BindView(R.id.buy_button_two)
    Button buyButtonTwo;
    /**
     * Obtained in fillData; it stays null until the first chapter has loaded.
     */
    ComicBackOrderDao backOrderDao;
    @BindView(R.id.show_change_money)
    TextView changeMoney;
    @BindView(R.id.show_change_money_two)
    TextView changeMoneyTwo;
    private Dialog exitDialog;
    @BindView(R.id.function_button)
    Button functionButton;
    /**
     * Layout choice from the chapter: "2" shows the single buy button, "3" the two-option panel
     * and "1" the cdk layout. Other values leave the panels as they were.
     */
    private String buyShowType;
    private String cartoonTitle;
    /**
     * Selected purchase path: "one", "copy", "word" or "cdk". showUserData decides which button
     * label to update from it, and toPayMoneyLayout decides which price and confirmation dialog to
     * use.
     */
    private String buyMode;
    /**
     * Confirmation dialog from either buy builder. showDetailError reloads the chapter on success
     * only while this dialog is still showing.
     */
    private Dialog payDialog;
    /**
     * 返回按钮
     */
    @BindView(R.id.left)
    ImageView leftImage;
    /**
     * 漫画id
     */
    @Autowired(name = "cartoon_id")
    String cartoonId;
    /**
     * Created anew by every createRecommendFooter call. updateCommentLike and showReplyError
     * address rows of the current instance by index.
     */
    private ComicCommentAdapter commentAdapter;
    @BindView(R.id.brightness_seek)
    SeekBar mBrightnessBar;
    @BindView(R.id.catalog)
    ImageView mCatalog;
    @BindView(R.id.recycler_catalog_right)
    RecyclerView mCatalogRecyclerView;
    @BindView(R.id.catalog_text)
    TextView mCatalogText;
    @BindView(R.id.catalog_title)
    TextView mCatalogTitle;
    @BindView(R.id.cdk_buy_layout)
    RelativeLayout mCdkBuyLayout;
    @BindView(R.id.chapter)
    TextView mChapter;
    /**
     * 底部章节数
     */
    @BindView(R.id.chapter_dynamic_num)
    TextView mChapterDynamicP;
    @BindView(R.id.chapter_num_right)
    TextView mChapterNum;
    /**
     * 话数
     */
    @BindView(R.id.chapter_num)
    TextView mChapterP;
    @BindView(R.id.comic_layout)
    PreviewRecyclerView mComicLayout;
    @BindView(R.id.comment_number)
    TextView mCommentNumber;
    @BindView(R.id.comment_point_layout)
    RelativeLayout mCommentPointLayout;
    @BindView(R.id.copy_money)
    TextView mCopyMoney;
    @BindView(R.id.copy_money_layout)
    RelativeLayout mCopyMoneyLayout;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.data_time)
    TextView mDateTime;
    /**
     * 空页面
     */
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.details)
    TextView mDetails;
    @BindView(R.id.dialog_comic_layout)
    ReaderPayDialogLayout mDialogDrawerLayout;
    @BindView(R.id.dialog_top_title)
    TextView mDialogTopTitle;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.drawer_layout)
    ReaderMenuLayout mDrawerLayout;
    @BindView(R.id.high_text)
    TextView mHighText;
    @BindView(R.id.jindu)
    ImageView mJD;
    @BindView(R.id.jindu_text)
    TextView mJDText;
    @BindView(R.id.jindu_text_layout)
    RelativeLayout mJDTextLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadingView;
    @BindView(R.id.need_money)
    TextView mNeedMoney;
    @BindView(R.id.need_money_two)
    TextView mNeedMoneyTwo;
    @BindView(R.id.net_status)
    TextView mNetStatus;
    /**
     * 下一话
     */
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.one_buy_layout)
    RelativeLayout mOneBuyLayout;
    @BindView(R.id.pay_details)
    TextView mPayDetails;
    @BindView(R.id.progress_seek)
    SeekBar mProgressBar;
    @BindView(R.id.progress_layout)
    RelativeLayout mProgressLayout;
    @BindView(R.id.progress_seek_layout)
    RelativeLayout mProgressSeekLayout;
    @BindView(R.id.refreshLayout)
    HorizontalRefreshLayout mRefreshLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.seek_layout)
    RelativeLayout mSeekLayout;
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.setting_layout)
    ConstraintLayout mSettingLayout;
    @BindView(R.id.setting_text)
    TextView mSettingText;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.share_text)
    TextView mShareText;
    @BindView(R.id.standard_text)
    TextView mStandardText;
    @BindView(R.id.status_layout)
    RelativeLayout mStatusLayout;
    @BindView(R.id.supper_text)
    TextView mSupperText;
    @BindView(R.id.tips_layout)
    RelativeLayout mTipsLayout;
    /**
     * 顶部标题
     */
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.two_buy_layout)
    RelativeLayout mTwoBuyLayout;
    /**
     * 上一话
     */
    @BindView(R.id.up)
    TextView mUp;
    @BindView(R.id.word_money)
    TextView mWordMoney;
    @BindView(R.id.word_money_layout)
    RelativeLayout mWordMoneyLayout;
    @BindView(R.id.show_money)
    TextView money;
    /**
     * 章节id
     */
    @Autowired(name = "chapter_id")
    String chapterId;
    @Autowired(name = "position")
    String position;
    @Autowired(name = "type")
    String type;
    /**
     * Login token read from Hawk under "user_cookie"; empty means logged out. Login happens in
     * another screen, so actions that need it read the value again from storage first.
     */
    private String userCookie;
    /**
     * Image quality: "standard", "high" or "supper", persisted under "hd_model" with "standard" as
     * the default.
     */
    private String hdModel;
    private ComicReaderDailyAdapter adapter;
    @BindView(R.id.reverse)
    TextView reverseText;
    @BindView(R.id.right)
    ImageView rightImage;
    private ReaderNewCatalogAdapter catalogAdapter;
    private Dialog collectDialog;
    /**
     * First visible page index of the image list, updated on every scroll. Other screens, quality
     * reloads and onPause receive it as a one-based page by adding 1.
     */
    private int currentPosition;
    private String chapterLabel;
    private ImageView imgRead;
    /**
     * Page count of the chapter as a string. The scroll listener parses it as an int to detect
     * when the footer is reached.
     */
    private String totalCount;
    private ImageView imgRead1;
    /**
     * One-based page that fillData opens at; empty opens the chapter start. It starts from the
     * route's position, quality switches set it, and catalog clicks and the next button clear it.
     */
    private String jumpPosition;
    private ImageView mCollectionImage;
    private String prevChapterId;
    /**
     * Set when the exit dialog's add button is used. A later collection success then finishes the
     * reader, and a login_success event sends the follow request that login interrupted.
     */
    private boolean pendingAddToShelf = false;
    /**
     * Prices and balance are numeric strings parsed with Integer.parseInt in every balance check.
     * With the "0" defaults, a check made before any data arrives compares 0 with 0 and passes.
     */
    private String chapterPrice = "0";
    private String copyPrice = "0";
    private String userCoin = "0";
    private String cartoonVid = "";
    /**
     * Total chapters over all volumes, summed in showRelatedData. Catalogs with 15 or more
     * chapters get the extra footer view.
     */
    private int chapterCount = 0;
    /**
     * Catalog order. toBottom, toLocal and showRelatedData pick different scroll targets and
     * header or footer placement from it.
     */
    private boolean reversed = false;
    /**
     * Keeps registerReceivers and unregisterReceivers paired, so neither receiver is registered
     * twice or unregistered while not registered; the latter throws IllegalArgumentException on
     * Android.
     */
    private boolean receiversRegistered = false;
    /**
     * Target of the next comment sent with sendButton. The bottom comment entry sets it to the
     * current chapter, and hiding the keyboard or tapping the shadow clears all three fields.
     */
    private String replyParentId = "";
    private String replyUserId = "";
    private String replyChapterId = "";
    /**
     * Comment category passed to every comment count, list, publish and detail request from this
     * screen.
     */
    private String commentType = "3";
    /**
     * Adapter position of the comment whose like request is in flight. showReplyError toggles that
     * item, so it must not change before the result arrives.
     */
    private int commentIndex = 0;
    /**
     * Set whenever a footer or collection action sends the user to log in. While it is set, a
     * login_success event does not reload the chapter.
     */
    private boolean loginRequested = false;
    /**
     * Vote state: "up", "down" or empty. Only an empty state lets the vote buttons send a request.
     * A failed vote result resets it to empty so another tap is accepted.
     */
    private String recommendState = "";
    /**
     * Collection state. finish and onKeyDown offer the exit dialog only while it is false, and
     * onCollectClick asks to cancel when it is true.
     */
    private boolean isCollected = false;
    /**
     * Code and text from the last parsed result message, shared by the result callbacks that split
     * messages.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private int totalChapters = 0;
    /**
     * Stays true until refreshData or showItem runs. While it is true, showErrorView leaves the
     * pull-refresh state alone.
     */
    private boolean initialLoad = true;
    /**
     * fillData clears it. From then on every onResume reads the cookie again and asks for comment
     * and recommendation data.
     */
    private boolean dataFilled = true;
    /**
     * Set only by the "up" button. refreshData then scrolls to the start of the chapter
     * instead of its last position, and clears the flag.
     */
    private boolean scrollToStart = false;
    /**
     * Only "0" lets the exit dialog appear; any other value closes the reader directly.
     */
    private String isShort = "0";
    private int reversePosition = 0;
    /**
     * Catalog list position of the volume that holds the current chapter. The chapter click
     * handler and the adapter's VolumeMatchListener update it, and toCatalogList, toLocal and
     * showRelatedData scroll to it.
     */
    private int catalogIndex = 0;
    /**
     * Number of volumes in the catalog; toCatalogList and toLocal use it as a scroll bound.
     */
    private int volumeCount = 0;

    /**
     * Runs once a minute while registered and rewrites the clock label as hours and minutes.
     */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mDateTime.setText(CommonUtils.formatDate(new Date(), "HH:mm"));
            }
        }
    };

    /**
     * Rewrites the network label each time connectivity changes and may warn about mobile data.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int networkType = NetworkUtils.getNetworkType(context);
            // -1 means no network here and everywhere else in the activity. Codes 1 to 4 each pick
            // a label, and any other code leaves the previous text.
            switch (networkType) {
                case -1:
                    mNetStatus.setText(getString(R.string.NO_NET));
                    break;
                case 1:
                    mNetStatus.setText(getString(R.string.WIFI));
                    break;
                case 2:
                    mNetStatus.setText(getString(R.string.IDEN));
                    break;
                case 3:
                    mNetStatus.setText(getString(R.string.HSPAP));
                    break;
                case 4:
                    mNetStatus.setText(getString(R.string.LTE));
                    break;
                default:
                    break;
            }

            // The mobile-data toast fires for codes 2, 3 and 4 only, and only while "flow_switch"
            // is on (it defaults to true). No network and code 1 show nothing.
            if (Hawk.get("flow_switch", true)) {
                if (networkType == 2) {
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "正在使用非WiFi网络，将产生流量费用");
                } else if (networkType == 3) {
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "正在使用非WiFi网络，将产生流量费用");
                } else if (networkType == 4) {
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "正在使用非WiFi网络，将产生流量费用");
                }
            }
        }
    };

    /**
     * Cancel-collection dialog handler. Any button closes the dialog, and only ok sends sendVote
     * with the comic id plus ":1".
     */
    private View.OnClickListener collectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (collectDialog != null && collectDialog.isShowing()) {
                collectDialog.dismiss();
            }
            if (v.getId() == R.id.ok) {
                mPresenter.sendVote(userCookie, cartoonId + ":1");
            }
        }
    };

    /**
     * Chapter purchase confirmation. All three buy buttons are disabled before the request so
     * repeated taps cannot send a second purchase. showDetailError re-enables them on every outcome.
     * With no network nothing is disabled and nothing is sent.
     */
    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the ok button acts; any other button leaves the dialog to close itself.
            if (v.getId() == R.id.ok) {
                if (NetworkUtils.getNetworkType(ComicReaderDailyActivity.this) != -1) {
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
                    MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0626");
                    MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0627");
                    // Buys the current chapter by its id; copyPayClickListener sends "0" instead.
                    mPresenter.buyChapter(userCookie, cartoonId, chapterId);
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "正在支付，请稍后");
                } else {
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "无网络");
                }
            }
        }
    };

    /**
     * Same guard and disabling as payClickListener, but for the copy option: buyChapter receives
     * "0" in place of the chapter id, and a different analytics event is sent.
     */
    private View.OnClickListener copyPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                if (NetworkUtils.getNetworkType(ComicReaderDailyActivity.this) != -1) {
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
                    MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0626");
                    MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0628");
                    mPresenter.buyChapter(userCookie, cartoonId, "0");
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "正在支付，请稍后");
                } else {
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "无网络");
                }
            }
        }
    };

    /**
     * Add-to-shelf exit dialog handler. The add button follows the comic when logged in, or opens
     * login first; either way it sets pendingAddToShelf. Any other button closes the reader.
     */
    private View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (collectDialog != null && collectDialog.isShowing()) {
                collectDialog.dismiss();
            }
            if (v.getId() == R.id.add) {
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else {
                    mPresenter.followUser(userCookie, cartoonId, "1");
                }
                // Set after the login route opens, so the login_success event that follows sees it
                // and sends the follow request.
                pendingAddToShelf = true;
            } else {
                finish();
            }
        }
    };

    /**
     * Purchase result. With code "200" and the pay dialog still open, the dialog closes, pending
     * requests are cancelled, and the catalog and the chapter are fetched again so the bought
     * pages load. Any other code shows the message. The buy buttons are re-enabled on every path.
     */
    @Override
    public void showDetailError(String message) {
        // A single-part message sets only the text; two parts give the code and the text.
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
                mPresenter.cancelRequests();
                mPresenter.loadCatalog(userCookie, cartoonId, "");
                mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                ToastUtil.showToast(this, "购买成功");
            }
        } else {
            ToastUtil.showToast(this, resultMessage);
        }
        // Undoes the disabling done in the pay listeners whatever the result, so a failed purchase
        // can be tried again.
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
     * A failed comment request shows the empty-comments placeholder in the footer.
     */
    @Override
    public void showActionError(String message) {
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 去全部评论界面
     */
    @OnClick(R.id.layout_share)
    public void ToCommentAllActivity(View view) {
        MobclickAgent.onEvent(this, "A0601");
        // Opens the full comment list for this chapter and comic with the same commentType the
        // footer uses.
        RouteNavigator.openMappingComic("/ui/commentAll", chapterId, cartoonId, commentType);
    }

    /**
     * Selects the copy option in the two-option panel: it swaps the highlight to the copy price
     * and relabels buyButton from the balance, so toPayMoneyLayout then buys the copy option.
     */
    @OnClick(R.id.copy_money_layout)
    public void buyCopyComic(View view) {
        buyMode = "copy";
        mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            // Example: coin "30" and copyPrice "50" give -20, so the top-up label appears; coin
            // "50" gives 0, which counts as enough.
            if (Integer.parseInt(userCoin) - Integer.parseInt(copyPrice) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * Mirror of buyCopyComic for the word option: it highlights the chapter price and sets buyMode
     * to "word".
     */
    @OnClick(R.id.word_money_layout)
    public void buyWordComic(View view) {
        buyMode = "word";
        mWordMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        mCopyMoney.setTextColor(getColor(R.color.SecondTextColorBold));
        mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
        mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
        if (TextUtils.isEmpty(userCookie)) {
            buyButton.setText("立即登录");
        } else {
            // The same balance test, here against chapterPrice.
            if (Integer.parseInt(userCoin) - Integer.parseInt(chapterPrice) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        }
    }

    /**
     * Floating collect button; it takes the same path as the footer's collection entry.
     */
    @OnClick(R.id.float_collection)
    public void collection(View view) {
        MobclickAgent.onEvent(this, "A0632");
        onCollectClick();
    }

    /**
     * Vote result. Code "200" shows the message and highlights the side stored in recommendState.
     * Any other code shows the message and clears recommendState, so the still-active buttons can
     * send again.
     */
    @Override
    public void showRequestError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
            if (recommendState.equals("up")) {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            } else {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                recommendText.setTextColor(getColor(R.color.SecondTextColor));
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            }
        } else {
            ToastUtil.showToast(this, resultMessage);
            recommendState = "";
        }
    }

    /**
     * Title-bar exit. It follows the same rules as the back key: the add-to-shelf dialog opens at
     * most once per stored record, and only for a comic whose isShort is "0" that is not
     * collected; otherwise the reader closes.
     */
    @OnClick({R.id.top_title, R.id.dialog_top_title})
    public void finish(View view) {
        // With no stored record, the first exit stores one with show true, so the check below
        // opens the dialog on this same exit.
        if (backOrder == null && readerBean != null) {
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        // The show-true record is deleted and replaced with a show-false one before the dialog
        // opens, so later exits close directly.
        if (backOrder != null && backOrder.getShow() && "0".equals(isShort) && !isCollected) {
            MobclickAgent.onEvent(this, "A0636");
            backOrderDao.deleteByName(backOrder.getComicVid());
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), false);
            backOrderDao.insert(backOrder);
            exitDialog = new ComicBackDialogHelper().showBackDialog(this, exitClickListener);
        } else {
            finish();
        }
    }

    /**
     * Retry button. With a network it shows the loader and runs the full loadContent setup again;
     * offline it keeps the retry layout visible.
     */
    @OnClick(R.id.retry_button)
    public void getComicData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            loadContent();
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadingView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a request finishes; hides both the loader and the retry layout.
     */
    @Override
    public void getDataFinish() {
        mLoadingView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Dismisses the reading tip and stores the current OS version. fillData hides the tip while
     * the stored value matches, so the tip returns after the OS version changes.
     */
    @OnClick(R.id.tips_layout)
    public void hideTipsLayout() {
        mTipsLayout.setVisibility(View.GONE);
        Hawk.put("reader_japan_tips", DeviceUtil.getOsVersion());
    }

    /**
     * Quality switches share one pattern: no action if the stored quality already matches, a toast
     * when offline, and otherwise a reload at the new quality with the choice persisted.
     */
    @OnClick(R.id.high_text)
    public void high(View view) {
        hdModel = Hawk.get("hd_model", "standard");
        // The stored value is read again here, so the check holds even if another screen changed
        // the quality.
        if (!hdModel.equals("high")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetQualityColors();
                mLoadingView.setVisibility(View.VISIBLE);
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.refreshReaderPage(cartoonId, chapterId, "high", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, "high", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "high");
                // Stored one-based; fillData subtracts one. Example: first visible index 4 stores
                // "5", and the reload scrolls back to index 4.
                jumpPosition = currentPosition + 1 + "";
                MobclickAgent.onEvent(this, "A0611");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * The presenter gets this activity as both context and view, so every result callback below
     * arrives on this object.
     */
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ReaderPresenter(this, this);
    }

    /**
     * Hides the status bar, subscribes to events, starts loading when there is a network
     * (otherwise shows retry), and registers the receivers in both cases.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mLoading.playAnimation();
        ImmersionBar
                .with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏，露出状态栏，还有一个属性为FLAG_HIDE_NAVIGATION_BAR隐藏导航栏
                .init();  //必须调用方可应用以上所配置的参数
        // The isRegistered check keeps a second register call from throwing when initView runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 防止重复注册
            EventBus.getDefault().register(this);
        }
        if (NetworkUtils.getNetworkType(this) != -1) {
            loadContent();
        } else {
            mRetryLayout.setVisibility(View.VISIBLE);
        }
        // Registered even when offline, so the clock and network label stay current and the
        // connectivity label updates once a network appears.
        registerReceivers();
    }

    /**
     * Another failed comment request that shows the empty-comments placeholder.
     */
    @Override
    public void showUndoError(String message) {
        noCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stops event delivery, logs the end of reading for this comic and chapter, saves read order 3
     * for the comic, and unregisters the receivers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CommonUtils.uploadLog(this, "read_end", "cartoon", cartoonId + "_" + chapterId, "日漫-退出阅读");
        // The horizontal-reader switch makes the same call with 1.
        ReadOrderSaver.saveReadOrder(3, cartoonId);
        unregisterReceivers();
    }

    /**
     * Sticky events arrive on the main thread, including events posted before this activity
     * subscribed. The message string is first mapped to a code, then handled by code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        int delete;
        // Unknown messages map to -1 and do nothing apart from the sticky removal below.
        switch (message.message) {
            case "delete_hot_item":
                delete = 5;
                break;
            case "delete_item":
                delete = 4;
                break;
            case "login_success":
                delete = 0;
                break;
            case "delete_child":
                delete = 3;
                break;
            case "recharge_success":
                delete = 1;
                break;
            case "delete_top":
                //删除评论的标志
                delete = 2;
                break;
            default:
                delete = -1;
                break;
        }
        // Comment deletions of any kind reload the comment count and the hot comment list.
        switch (delete) {
            case 5:
            case 4:
            case 3:
            case 2:
                mPresenter.loadComments(" TOTAL", commentType, chapterId);
                mPresenter.loadCommentList(userCookie, "1", "2", "HOT", commentType, chapterId, "1");
                break;
            // After a recharge, the cookie and quality are read again and the chapter is fetched,
            // so a paid chapter can unlock with the new balance.
            case 1:
                hdModel = Hawk.get("hd_model", "standard");
                userCookie = Hawk.get("user_cookie", "");
                mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                break;
            // login_success reloads the chapter only when login was not started by a footer or
            // collection action. A follow that was waiting on the exit dialog is then sent.
            case 0:
                if (!loginRequested) {
                    userCookie = Hawk.get("user_cookie", "");
                    hdModel = Hawk.get("hd_model", "standard");
                    mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                            .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                }
                if (pendingAddToShelf) {
                    mPresenter.followUser(userCookie, cartoonId, "1");
                }
                break;
            default:
                break;
        }

        // Removes the sticky copy so the same event is not delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * Back key handling: a back-order record is created if missing, an open catalog drawer is
     * closed first, then the exit dialog rules from finish(View) apply.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (backOrder == null && readerBean != null) {
            backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), true);
            backOrderDao.insert(backOrder);
        }
        // An open catalog drawer takes the back press: it closes and the menu icons reset, and the
        // reader stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
            resetBottomBtn();
            return false;
        }
        // Only the back key reaches the dialog check; other keys go straight to the default
        // handling.
        if (backOrder != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (backOrder.getShow() && "0".equals(isShort) && !isCollected) {
                MobclickAgent.onEvent(this, "A0636");
                backOrderDao.deleteByName(backOrder.getComicVid());
                if (readerBean != null) {
                    backOrder = new ComicBackOrder(readerBean.getCartoon_vid(), false);
                    backOrderDao.insert(backOrder);
                }
                exitDialog = new ComicBackDialogHelper().showBackDialog(this, exitClickListener);
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this instance for a new route. The chapter id is taken from the new extras, and the
     * chapter is fetched again with the current quality and cookie.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!chapterId.equals(intent.getStringExtra("chapter_id"))) {
            chapterId = intent.getStringExtra("chapter_id");
        }
        // A different position is not adopted; position is reset to "0".
        if (!position.equals(intent.getStringExtra("position"))) {
            position = "0";
        }

        // "GONE" hides both detail links; any other value, including null, shows them.
        type = intent.getStringExtra("type");
        if (!"GONE".equals(type)) {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        } else {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        }
        mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
    }

    /**
     * Each pause reports the chapter id and the one-based current page through the presenter.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unfollowUser(userCookie, chapterId, currentPosition + 1 + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after fillData has cleared dataFilled. Each later resume reads the cookie
        // again and requests the data behind the vote buttons.
        if (!dataFilled) {
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.reportComment(userCookie, cartoonId, "1");
            mPresenter.loadRecommendations(userCookie, cartoonId, "1");
        }
    }

    /**
     * Drops the image progress listeners registered through the adapter's progress callback, so
     * pending loads no longer update the views.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ProgressInterceptor.clearListeners();
    }

    /**
     * Returns all four bottom menu entries to their unselected icon and colour; each menu action
     * then highlights its own entry.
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
     * Either description link opens the purchase description dialog, titled with the comic's name.
     */
    @OnClick({R.id.desc_two, R.id.desc})
    public void showDialog(View view) {
        new BuyComicDescDialog().showBuyComicDialog(this, cartoonTitle);
    }

    /**
     * Failure of a chapter request. The pull-refresh ends only after a chapter has already been
     * shown, and the loader always hides.
     */
    @Override
    public void showErrorView(String message) {
        // Before the first refreshData or showItem, no refresh gesture can be in progress, so it
        // is left alone.
        if (!initialLoad) {
            mRefreshLayout.onRefreshComplete();
        }

        mLoadingView.setVisibility(View.GONE);

        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (!"200".equals(resultCode)) {
            ToastUtil.showToast(this.getApplicationContext(), resultMessage);
        }

        // Code "4001" also shows the empty default page over the reader.
        if (resultCode.equals("4001")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to "standard" quality with the same steps as high.
     */
    @OnClick(R.id.standard_text)
    public void standard(View view) {
        hdModel = Hawk.get("hd_model", "standard");
        if (!hdModel.equals("standard")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetQualityColors();
                mLoadingView.setVisibility(View.VISIBLE);
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.refreshReaderPage(cartoonId, chapterId, "standard", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, "standard", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "standard");
                jumpPosition = currentPosition + 1 + "";
                MobclickAgent.onEvent(this, "A0610");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * Switches to "supper" quality with the same steps as high.
     */
    @OnClick(R.id.supper_text)
    public void supper(View view) {
        hdModel = Hawk.get("hd_model", "standard");
        if (!hdModel.equals("supper")) {
            if (NetworkUtils.getNetworkType(this) != -1) {
                resetQualityColors();
                mLoadingView.setVisibility(View.VISIBLE);
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                mPresenter.refreshReaderPage(cartoonId, chapterId, "supper", userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, "supper", CommonUtils.currentTimeSeconds(), userCookie));
                Hawk.put("hd_model", "supper");
                jumpPosition = currentPosition + 1 + "";
                MobclickAgent.onEvent(this, "A0612");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        }
    }

    /**
     * Jumps to the visual bottom of the catalog.
     */
    @OnClick(R.id.btn_bottom)
    public void toBottom(View view) {
        // In reversed layout item 0 is drawn at the bottom, so position 0 is the bottom; in normal
        // order the last item is.
        if (reversed) {
            mCatalogRecyclerView.smoothScrollToPosition(0);
        } else {
            mCatalogRecyclerView.smoothScrollToPosition(catalogAdapter.getItemCount() - 1);
        }
        MobclickAgent.onEvent(this, "A0616");
    }

    /**
     * Opens the comic's catalog screen by its vid and closes the reader.
     */
    @OnClick({R.id.details, R.id.pay_details})
    public void toCatalogActivity(View view) {
        MobclickAgent.onEvent(this, "A0617");
        RouteNavigator.openComicDetail("/ui/catalog", cartoonVid);
        finish();
    }

    /**
     * Opens the catalog drawer and positions it on the current volume; nothing happens if the
     * drawer is already open.
     */
    @OnClick(R.id.layout_catalog)
    public void toCatalogList(View view) {
        MobclickAgent.onEvent(this, "A0613");
        if (!mDrawer.isDrawerOpen(GravityCompat.END)) {
            // 先滚到最后一卷，再延迟定位到当前卷
            mCatalogRecyclerView.scrollToPosition(volumeCount - 1);
            // The jump to catalogIndex runs 100 ms after the scroll to the last volume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCatalogRecyclerView.scrollToPosition(catalogIndex);
                }
            }, 100);
            mDrawer.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Already in this reading mode, so only the analytics event is sent.
     */
    @OnClick(R.id.left_layout)
    public void toDailyActivity(View view) {
        MobclickAgent.onEvent(this, "A0608");
    }

    /**
     * Switches to the horizontal reader at the same one-based page, then closes this one.
     */
    @OnClick(R.id.right_layout)
    public void toHorizontalActivity(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            // Type "1" keeps the comic in this reader; the tap does nothing.
            if (!comicType.equals("1")) {
                RouteNavigator.openReaderPosition("/ui/horizontal", cartoonId, chapterId, currentPosition + 1 + "", type);
                MobclickAgent.onEvent(this, "A0609");
                finish();
                // Read order 1 is saved for the comic here, while onDestroy saves 3 for it.
                ReadOrderSaver.saveReadOrder(1, cartoonId);
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Opens the progress panel in place of the settings panel and moves the bar to the current
     * page.
     */
    @OnClick(R.id.layout_jindu)
    public void toJD(View view) {
        MobclickAgent.onEvent(this, "A0603");
        resetBottomBtn();
        mJDText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mJD.setBackgroundResource(R.drawable.icon_reader_jindu_sel);
        mSettingLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);
        // Position 1 maps to progress 0; any other position is used as the progress value
        // directly.
        if (currentPosition == 1) {
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setProgress(currentPosition);
        }
    }

    /**
     * Scrolls the catalog back to the current volume.
     */
    @OnClick(R.id.btn_local)
    public void toLocal(View view) {
        MobclickAgent.onEvent(this, "A0615");
        // In reversed order the scroll uses offset 0 so the volume's row sits at the top edge.
        // catalogIndex is capped at volumeCount: with 3 volumes, index 1 scrolls to 1 and index 5
        // scrolls to 3.
        if (reversed) {
            if (volumeCount - catalogIndex > 0) {
                mCatalogRecyclerView.scrollToPosition(catalogIndex);
                ((LinearLayoutManager) mCatalogRecyclerView.getLayoutManager()).scrollToPositionWithOffset(catalogIndex, 0);
            } else {
                mCatalogRecyclerView.scrollToPosition(volumeCount);
                ((LinearLayoutManager) mCatalogRecyclerView.getLayoutManager()).scrollToPositionWithOffset(volumeCount, 0);
            }
        } else {
            mCatalogRecyclerView.scrollToPosition(catalogIndex);
        }
    }

    /**
     * Single-chapter buy button. Logged out it opens login. With enough coins it opens the word
     * confirmation dialog. Otherwise it opens the wallet.
     */
    @OnClick(R.id.function_button)
    public void toPayLayout(View view) {
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // Example: coin "10" and chapterPrice "10" give 0, which counts as enough, so the
            // dialog opens.
            if (Integer.parseInt(userCoin) - Integer.parseInt(chapterPrice) >= 0) {
                payDialog = new BuyWordDialogBuilder().showBuyWordDialog(this, chapterPrice, payClickListener);
            } else {
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    /**
     * Second panel button; the same steps as toPayLayout, but checked against copyPrice and
     * confirmed with the copy dialog.
     */
    @OnClick(R.id.buy_button_two)
    public void toPayLayout1(View view) {
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            if (Integer.parseInt(userCoin) - Integer.parseInt(copyPrice) >= 0) {
                payDialog = new BuyCopyDialogBuilder().showBuyCopyDialog(this, copyPrice, copyPayClickListener);
            } else {
                MobclickAgent.onEvent(this, "A0625");
                RouteNavigator.openRoute("/ui/wallet");
            }
        }
    }

    /**
     * Shared buy button of the two-option panel; it uses the option last chosen in buyCopyComic or
     * buyWordComic, or set by the chapter data.
     */
    @OnClick(R.id.buy_button)
    public void toPayMoneyLayout(View view) {
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // Only "word" uses chapterPrice; every other mode falls through to the copy price and
            // dialog.
            if (buyMode.equals("word")) {
                if (Integer.parseInt(userCoin) - Integer.parseInt(chapterPrice) >= 0) {
                    payDialog = new BuyWordDialogBuilder().showBuyWordDialog(this, chapterPrice, payClickListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }
            } else {
                if (Integer.parseInt(userCoin) - Integer.parseInt(copyPrice) >= 0) {
                    payDialog = new BuyCopyDialogBuilder().showBuyCopyDialog(this, copyPrice, copyPayClickListener);
                } else {
                    MobclickAgent.onEvent(this, "A0625");
                    RouteNavigator.openRoute("/ui/wallet");
                }
            }
        }
    }

    /**
     * Flips the catalog order, updates the label and arrow, and moves the extra view for long
     * catalogs.
     */
    @OnClick(R.id.reverse)
    public void toReverse(View view) {
        reversed = !reversed;
        if (reversed) {
            reverseText.setText(getString(R.string.reverse_order));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_up);
            //对资源进行尺寸限制
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, drawable, null);
            MobclickAgent.onEvent(this, "A0631");
            // In reversed layout the header is drawn at the bottom, so long catalogs carry the
            // extra view as a header there and as a footer in normal order, keeping it at the
            // visual end.
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addHeaderView(createCatalogFooter());
            }
            // reversePosition ends up 0 on both paths, because the line after setLayoutManager
            // resets it.
            reversePosition = chapterCount - 1;
        } else {
            reverseText.setText(getString(R.string.positive_sequence));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_down);
            //对资源进行尺寸限制
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            reverseText.setCompoundDrawables(null, null, drawable, null);
            MobclickAgent.onEvent(this, "A0630");
            if (chapterCount >= 15) {
                catalogAdapter.removeAllFooterView();
                catalogAdapter.removeAllHeaderView();
                catalogAdapter.addFooterView(createCatalogFooter());
            }
            reversePosition = 0;
        }

        // Stack-from-end and reverse-layout are set together, and the manager is set on the list
        // again so it lays out in the new direction.
        catalogLayoutManager.setStackFromEnd(reversed);
        catalogLayoutManager.setReverseLayout(reversed);
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
        reversePosition = 0;
        Log.e("isReverse", reversed + "");
    }

    /**
     * Opens the settings panel in place of the progress panel.
     */
    @OnClick(R.id.layout_setting)
    public void toSetting(View view) {
        MobclickAgent.onEvent(this, "A0602");
        resetBottomBtn();
        mSettingText.setTextColor(getColor(R.color.buttonClickableBgColor));
        mSetting.setBackgroundResource(R.drawable.icon_reader_setting_sel);
        mSettingLayout.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
        // Replaces any earlier brightness listener on each open; every change applies the progress
        // straight to the window.
        mBrightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setScreenBrightness(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0606");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Top-bar share for the normal and pay layouts; it uses the share fields set by bindChapter.
     */
    @OnClick({R.id.top_share, R.id.pay_top_share})
    public void toShare(View view) {
        MobclickAgent.onEvent(this, "A0621");
        new XPopup.Builder(this)
                .asCustom(new SharePopup(this, shareTitle, shareImage, shareUrl, shareContent, shareCartoonId, shareType))
                .show();
    }

    /**
     * Opens the vertical reader at the same page and closes this one.
     */
    @OnClick(R.id.down_layout)
    public void toVerticalActivity(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The first chapter has a header at index 0, so its position already equals the
            // one-based page. Example: position 3 sends "3" there and "4" in later chapters.
            if (TextUtils.isEmpty(prevChapterId)) {
                RouteNavigator.openReaderSecondary("/ui/vertical", cartoonId, chapterId, currentPosition + "", type);
            } else {
                RouteNavigator.openReaderSecondary("/ui/vertical", cartoonId, chapterId, currentPosition + 1 + "", type);
            }
            MobclickAgent.onEvent(this, "A0607");
            finish();
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Sets the chapter label, highlights the chapter in the catalog, ends any pull-refresh, and
     * copies the share data.
     */
    @SuppressLint("SetTextI18n")
    private void bindChapter(ReaderBean entry) {
        mChapter.setText("第" + chapterLabel + "话");
        // The catalog adapter compares chapters as ints, so chapterId must be numeric here.
        catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
        catalogAdapter.notifyDataSetChanged();
        mRefreshLayout.onRefreshComplete();
        shareTitle = entry.getShare().getTitle();
        shareImage = entry.getShare().getImg();
        shareContent = entry.getShare().getContent();
        shareUrl = entry.getShare().getUrl();
        shareCartoonId = cartoonId;
        shareType = "1";
    }

    /**
     * Full reader setup, run from initView and from retry: it reads the route extras and stored
     * settings, builds both lists and their listeners, configures the drawer and brightness, then
     * requests the chapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void loadContent() {
        // Fills cartoonId, chapterId, position and type from the route extras. Everything below
        // reads them, so this must come first.
        ARouter.getInstance().inject(this);
        MobclickAgent.onEvent(this, "A0618");
        userCookie = Hawk.get("user_cookie", "");
        hdModel = Hawk.get("hd_model", "standard");
        int i = -1;
        // Each case also checks equals, so only exactly "high" or "supper" highlights its label;
        // any other value highlights standard.
        switch (hdModel.hashCode()) {
            case 3202466:
                if (hdModel.equals("high")) {
                    i = 0;
                }
                break;
            case -891115505:
                if (hdModel.equals("supper")) {
                    i = 1;
                }
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                mHighText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            case 1:
                mSupperText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
            default:
                mStandardText.setTextColor(getColor(R.color.buttonClickableBgColor));
                break;
        }
        // The route's position becomes the page that fillData opens at.
        jumpPosition = position;
        // A horizontal reversed layout stacked from the end puts item 0 at the right edge, so
        // pages run right to left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mComicLayout.setLayoutManager(layoutManager);
        mComicLayout.setAdapter(adapter = new ComicReaderDailyAdapter(R.layout.item_reader_hor_pic));
        // The snap helper settles each swipe on one page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mComicLayout);
        // Only one offscreen page view is cached.
        mComicLayout.setItemViewCacheSize(1);
        // For each image shown, a progress listener keyed by the image URL is registered. Updates
        // are posted to the UI thread, and only while the activity is neither finishing nor
        // destroyed.
        adapter.setProgressListener((imageUrl, progressView) -> {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgressCurrent(0);
            // 注册图片加载进度监听
            ProgressInterceptor.addListener(imageUrl, newProgress -> {
                if (!this.isFinishing() && !this.isDestroyed()) {
                    runOnUiThread(() -> progressView.setProgressCurrent(newProgress));
                }
            });
        });

        catalogLayoutManager = new LinearLayoutManager(this);
        mCatalogRecyclerView.setLayoutManager(catalogLayoutManager);
        mCatalogRecyclerView.setAdapter(catalogAdapter = new ReaderNewCatalogAdapter(R.layout.item_reader_catalog));

        // Records the first visible catalog row whenever the scroll state changes.
        mCatalogRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                reversePosition = catalogLayoutManager.findFirstVisibleItemPosition();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // Any scroll state change hides the bottom menu, the keyboard and the status bar.
        mComicLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getShow is checked first so resetBottomBtn runs only when the menu was showing.
                if (mDrawerLayout.getShow()) {
                    mDrawerLayout.setVisibility(View.GONE);
                    resetBottomBtn();
                }
                hideKeyboard(mComicLayout);
                ImmersionBar.with(ComicReaderDailyActivity.this)
                        .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                        .statusBarDarkFont(false)
                        .init();
            }

            // Updates the page counter and shows the status bar only until the footer is reached.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example with totalCount "20": the first chapter has a header at 0, pages at 1 to
                // 20 and the footer at 21, so 21 > 20 hides the status. Later chapters have pages
                // at 0 to 19 and the footer at 20, which equals the count.
                currentPosition = layoutManager1.findFirstVisibleItemPosition();
                // In the first chapter, position 0 is the header and shows "1", and positions 1 to
                // 20 show as they are.
                if (TextUtils.isEmpty(prevChapterId)) {
                    if (currentPosition > Integer.parseInt(totalCount)) {
                        mChapterDynamicP.setText(totalCount);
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
                } else if (currentPosition == Integer.parseInt(totalCount)) {
                    mChapterDynamicP.setText(totalCount);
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
        });
        // Catalog chapter tap. It clears the page header and footer and loads the chapter from its
        // start. catalogIndex becomes the tapped volume's count, then the drawer closes and the
        // new chapter is highlighted.
        catalogAdapter.setChapterClickListener((view, chapter, volume, itemPosition) -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                adapter.removeAllHeaderView();
                adapter.removeAllFooterView();
                hdModel = Hawk.get("hd_model", "standard");
                // Emptying jumpPosition makes fillData open the new chapter at its start.
                jumpPosition = "";
                chapterId = chapter.getChapter_id();
                catalogIndex = volume.getCount();
                mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                        .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                mDrawer.closeDrawers();
                resetBottomBtn();
                catalogAdapter.currentChapterId = Integer.parseInt(chapterId);
                catalogAdapter.notifyDataSetChanged();
                mLoadingView.setVisibility(View.VISIBLE);
                // The same presenter call is made by page taps.
                mPresenter.releaseView();
                MobclickAgent.onEvent(this, "A0614");
                MobclickAgent.onEvent(this, "A0635");
            } else {
                ToastUtil.showToast(this, "无网络");
            }
        });

        // Page taps go to the presenter's releaseView; refreshData and showItem set this listener
        // again after each load.
        adapter.setTapListener((x, y) -> mPresenter.releaseView());

        // A refresh header is installed on side 0 and side 1 of the horizontal refresh layout.
        mRefreshLayout.setRefreshHeader(new ReaderRefreshHeaderFactory(this), 0);
        mRefreshLayout.setRefreshHeader(new ReaderRefreshHeaderFactory(this), 1);

        // onLeftRefreshing() handles the prevChapterId side through loadReaderPage, and
        // onRightRefreshing() the nextChapterId side through reloadReaderPage. Every path that
        // sends no request calls mRefreshLayout.onRefreshComplete().
        mRefreshLayout.setRefreshCallback(new xiao.free.horizontalrefreshlayout.RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                if (NetworkUtils.getNetworkType(ComicReaderDailyActivity.this) != -1) {
                    if (!TextUtils.isEmpty(prevChapterId)) {
                        MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0624");
                        MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0635");
                        chapterId = prevChapterId;
                        hdModel = Hawk.get("hd_model", "standard");
                        mPresenter.loadReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                                .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                    } else {
                        mRefreshLayout.onRefreshComplete();
                    }
                } else {
                    mRefreshLayout.onRefreshComplete();
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "无网络");
                }
            }

            @Override
            public void onRightRefreshing() {
                if (NetworkUtils.getNetworkType(ComicReaderDailyActivity.this) != -1) {
                    if (!TextUtils.isEmpty(nextChapterId)) {
                        MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0623");
                        MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0635");
                        chapterId = nextChapterId;
                        hdModel = Hawk.get("hd_model", "standard");
                        mPresenter.reloadReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                                .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                    } else {
                        mRefreshLayout.onRefreshComplete();
                        ToastUtil.showToast(ComicReaderDailyActivity.this, "已到最后一话");
                    }
                } else {
                    mRefreshLayout.onRefreshComplete();
                    ToastUtil.showToast(ComicReaderDailyActivity.this, "无网络");
                }
            }
        });

        // Locked closed so a swipe cannot open the drawer; toCatalogList opens it from code, which
        // the lock allows.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // type "GONE" hides both detail links, as onNewIntent does on reuse.
        if (!type.equals("GONE")) {
            mDetails.setVisibility(View.VISIBLE);
            mPayDetails.setVisibility(View.VISIBLE);
        } else {
            mDetails.setVisibility(View.GONE);
            mPayDetails.setVisibility(View.GONE);
        }

        // Brightness runs from 0 to 255 to match setScreenBrightness, starting at 125.
        mBrightnessBar.setMax(255);
        mBrightnessBar.setProgress(125);
        mDateTime.setText(CommonUtils.formatDate(new Date(), "HH:mm"));

        // 扩大亮度条的触摸范围
        mSeekLayout.setOnTouchListener((v, event) -> {
            Rect seekRect = new Rect();
            mBrightnessBar.getHitRect(seekRect);

            // Touches within 500 px above or below the bar are redirected to it. y is pinned to
            // the bar's vertical centre, and x is shifted by the bar's left edge and clamped to
            // its width. Example: left 40, width 600, touch x 700 gives 660, clamped to 600.
            if (event.getY() >= seekRect.top - 500 && event.getY() <= seekRect.bottom + 500) {
                float y = seekRect.top + (seekRect.height() >> 1);
                float x = event.getX() - seekRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekRect.width()) {
                    x = seekRect.width();
                }

                MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(),
                        event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                return mBrightnessBar.onTouchEvent(seekEvent);
            }

            return false;
        });
        // The first chapter request; its result fills the page.
        mPresenter.refreshReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
    }

    /**
     * Clears the flag before unregistering, so registerReceivers can register both receivers again
     * later.
     */
    private void unregisterReceivers() {
        if (receiversRegistered) {
            receiversRegistered = false;
            unregisterReceiver(timeTickReceiver);
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Collection result. Code "200" marks the comic uncollected and shows the floating collect
     * button. Any other code shows the message and hides the button.
     */
    @Override
    public void showLoadMoreError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = false;
            mCollectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            mCollectionText.setTextColor(getColor(R.color.SecondTextColor));
            mCollectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "A0511");
        } else {
            ToastUtil.showToast(this, resultMessage);
            FloatCollectionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Result of the newest-first fallback request from showActionResult. A non-empty list shows
     * the more link; an empty one shows the no-comment placeholder.
     */
    @Override
    public void showUndoResult(CommentListBeanTwo entry) {
        commentAdapter.replaceData(entry.getList());
        if (entry.getList().size() != 0) {
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            noCommentLayout.setVisibility(View.VISIBLE);
            childMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Failed comment publish: both send buttons are enabled again and the error text is shown.
     */
    @Override
    public void showExtraError(String message) {
        sendButton.setEnabled(true);
        sendAddButton.setEnabled(true);
        // Example: "500@too long" shows "too long". A message with no "@" is shown whole.
        String[] parts = message.split("@");
        if (parts.length > 1) {
            ToastUtil.showToast(getApplicationContext(), parts[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), message);
        }
    }

    /**
     * Collection success: the footer and floating button switch to the collected state. If the
     * exit dialog's add button started it, the reader closes after a toast.
     */
    @Override
    public void showSubmitError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = true;
            mCollectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            mCollectionText.setText(getString(R.string.collected));
            ToastUtil.showToast(this, "收藏成功");
            FloatCollectionButton.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "A0510");
            if (pendingAddToShelf) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(this, "已加入书架");
                finish();
            }
        } else {
            ToastUtil.showToast(this, "收藏失败");
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same handling as showRequestError but with no toast: code "200" highlights the stored
     * vote, and any other code clears it.
     */
    @Override
    public void showRelatedError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            if (recommendState.equals("up")) {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                noRecommendText.setTextColor(getColor(R.color.SecondTextColor));
            } else {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                recommendText.setTextColor(getColor(R.color.SecondTextColor));
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
            }
        } else {
            recommendState = "";
        }
    }

    /**
     * Applies the like change locally at commentIndex and redraws that row.
     */
    @Override
    public void showReplyError(String message) {
        toggleCommentLike(commentAdapter.getItem(commentIndex));
        commentAdapter.notifyItemChanged(commentIndex);
    }

    /**
     * Loads a chapter without touching the back-order record or the route state. It rebuilds
     * pages, header, footer, navigation and buy state, then requests coins and the catalog.
     */
    @Override
    public void refreshData(ReaderBean entry) {
        if (!TextUtils.isEmpty(entry.getCartoon_number())) {
            totalChapters = Integer.parseInt(entry.getCartoon_number());
        }
        initialLoad = false;
        totalCount = entry.getCount();
        mChapterDynamicP.setText(totalCount);
        mChapterP.setText(String.format("/%s", totalCount));
        comicType = entry.getType();
        cartoonTitle = entry.getCartoon_title();
        prevChapterId = entry.getChapters_pre();
        nextChapterId = entry.getChapters_next();
        chapterLabel = entry.getCartoon_number();
        recommendState = entry.getUp_down();
        // Chapters with no previous chapter start with a header page at index 0, which every
        // first-chapter index calculation counts as an offset.
        if (TextUtils.isEmpty(entry.getChapters_pre())) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }
        adapter.replaceData(entry.getJapan_list());
        mTopTitle.setText(entry.getTitle());
        mDialogTopTitle.setText(entry.getTitle());
        mCatalogTitle.setText(entry.getTitle());
        if (TextUtils.isEmpty(entry.getChapters_pre())) {
            adapter.addHeaderView(createHeaderView());
        }
        // The footer is always rebuilt, which also re-requests the comment list and count for the
        // current chapter.
        adapter.removeAllFooterView();
        adapter.addFooterView(createRecommendFooter());
        mPresenter.reportComment(userCookie, cartoonId, "1");
        //上传漫画阅读记录
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "日漫-上一章");
        // The chapter start is index 1 when a header occupies index 0, and index 0 otherwise.
        if (scrollToStart) {
            if (TextUtils.isEmpty(entry.getChapters_pre())) {
                mComicLayout.scrollToPosition(1);
            } else {
                mComicLayout.scrollToPosition(0);
            }
        } else {
            // Without the flag the list scrolls to its last item, which is the recommend footer.
            mComicLayout.scrollToPosition(adapter.getItemCount() - 1);
        }
        scrollToStart = false;
        bindChapter(entry);
        bindNavigation(entry);
        mProgressBar.setProgress(0);
        adapter.setTapListener((x, y) -> mPresenter.releaseView());

        // Prices are stored as strings for the balance checks and shown unchanged in all four
        // price labels.
        buyShowType = entry.getShow_buy_type();
        chapterPrice = entry.getChapter_price();
        copyPrice = entry.getPrice();
        mNeedMoney.setText(entry.getChapter_price());
        mNeedMoneyTwo.setText(entry.getPrice());
        mWordMoney.setText(entry.getChapter_price());
        mCopyMoney.setText(entry.getPrice());

        // is_free "0" marks a paid chapter; free chapters leave the buy panels and buyMode as they
        // were.
        if (entry.getIs_free().equals("0")) {
            // Pending requests are cancelled only while the buy layout is hidden.
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.cancelRequests();
            }
            // Type "3" starts with the copy option selected, matching buyCopyComic's highlight.
            if (buyShowType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (buyShowType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);

                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (buyShowType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
        }

        // releaseView is called only while the bottom menu is hidden.
        if (!mDrawerLayout.getShow()) {
            mPresenter.releaseView();
        }
        // Logged out: coin fields show a dash and every buy button reads log in. Logged in: the
        // coin request's result sets the labels in showUserData.
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadUserCoins(userCookie);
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
        // The catalog is reloaded on every chapter load, so showRelatedData can reposition it and
        // place the extra view.
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    /**
     * First chapter load. Along with the shared chapter handling, it stores readerBean, reads the
     * back-order record from the local database on this thread, opens at jumpPosition, and decides
     * whether the reading tip shows.
     */
    @Override
    public void fillData(ReaderBean entry) {
        if (!TextUtils.isEmpty(entry.getCartoon_number())) {
            totalChapters = Integer.parseInt(entry.getCartoon_number());
        }
        readerBean = entry;
        // The database lookup runs here, before any exit path can read backOrder.
        backOrderDao = AppDatabase.getDatabase().getComicBackDao();
        backOrder = backOrderDao.getByComicVid(readerBean.getCartoon_vid());
        // chapterId is replaced with the id the server returned, so later requests use it.
        isShort = entry.getIs_short();
        chapterId = entry.getChapter_id();
        cartoonVid = entry.getCartoon_vid();
        totalCount = entry.getCount();
        comicType = entry.getType();
        cartoonTitle = entry.getCartoon_title();
        prevChapterId = entry.getChapters_pre();
        nextChapterId = entry.getChapters_next();
        chapterLabel = entry.getCartoon_number();
        recommendState = entry.getUp_down();

        adapter.replaceData(entry.getJapan_list());
        mTopTitle.setText(entry.getTitle());
        mDialogTopTitle.setText(entry.getTitle());
        mCatalogTitle.setText(entry.getTitle());
        adapter.removeAllFooterView();
        adapter.addFooterView(createRecommendFooter());
        mPresenter.reportComment(userCookie, cartoonId, "1");
        //上传漫画阅读记录
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "日漫");

        // Example: jumpPosition "5" scrolls to index 4 and shows "5". With an empty value the
        // chapter opens at index 1 when it has a header and at index 0 otherwise, showing "1".
        if (!TextUtils.isEmpty(jumpPosition)) {
            if (TextUtils.isEmpty(entry.getChapters_pre())) {
                adapter.addHeaderView(createHeaderView());
            }
            // The header is added before this scroll, so in the first chapter index 4 lands one
            // page earlier than page 5.
            mComicLayout.scrollToPosition(Integer.parseInt(jumpPosition) - 1);
            mChapterDynamicP.setText(String.valueOf(Integer.parseInt(jumpPosition)));
        } else {
            if (TextUtils.isEmpty(entry.getChapters_pre())) {
                adapter.addHeaderView(createHeaderView());
                mComicLayout.scrollToPosition(1);
                mProgressBar.setProgress(0);
            } else {
                mComicLayout.scrollToPosition(0);
            }
            mChapterDynamicP.setText("1");
        }

        mChapterP.setText(String.format("/%s", totalCount));

        bindChapter(entry);
        bindNavigation(entry);

        // From here on onResume requests the comment and recommendation data again.
        dataFilled = false;
        buyShowType = entry.getShow_buy_type();
        chapterPrice = entry.getChapter_price();
        copyPrice = entry.getPrice();
        mNeedMoney.setText(entry.getChapter_price());
        mNeedMoneyTwo.setText(entry.getPrice());
        mWordMoney.setText(entry.getChapter_price());
        mCopyMoney.setText(entry.getPrice());

        // The same paid-chapter handling as refreshData.
        if (entry.getIs_free().equals("0")) {
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.cancelRequests();
            }
            if (buyShowType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (buyShowType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);

                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (buyShowType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
        }

        if (!mDrawerLayout.getShow()) {
            mPresenter.releaseView();
        }
        // Logged in, showUserData later sets the balance labels; logged out, the dashes and login
        // labels go in at once.
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadUserCoins(userCookie);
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

        // The tip shows unless it was dismissed on the current OS version.
        if (Hawk.get("reader_japan_tips", "").equals(DeviceUtil.getOsVersion())) {
            mTipsLayout.setVisibility(View.GONE);
        } else {
            mTipsLayout.setVisibility(View.VISIBLE);
        }

        // The catalog follows the chapter, so the current chapter can be highlighted against it.
        mPresenter.loadCatalog(userCookie, cartoonId, "");
    }

    /**
     * 切换底部菜单的显示与隐藏
     */
    @Override
    public void hideLoading() {
        // Hidden menu: it appears with the status bar and dark status icons, with both panels
        // closed. Shown menu: it hides along with the status bar, and its icons reset.
        if (!mDrawerLayout.getShow()) {
            mDrawerLayout.setVisibility(View.VISIBLE);
            mSettingLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.GONE);
            ImmersionBar
                    .with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar
                    .with(this)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .statusBarDarkFont(false)
                    .init();
            mDrawerLayout.setVisibility(View.GONE);
            resetBottomBtn();
        }
    }

    /**
     * Builds a new recommend footer for the current chapter: it rebinds every footer field, sets
     * up voting, share, collection, keyboard and comment input, creates a new comment adapter, and
     * requests the comments.
     */
    private View createRecommendFooter() {
        // Inflated against the menu's parent for layout params but not attached; the adapter adds
        // it as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_reader_hor_footer, (ViewGroup) mDrawerLayout.getParent(), false);
        recommendLayout = view.findViewById(R.id.layout_recommend);
        noRecommendLayout = view.findViewById(R.id.layout_no_recommend);
        RelativeLayout collectionLayout = view.findViewById(R.id.layout_collection);
        RelativeLayout shareLayout = view.findViewById(R.id.layout_share);
        RelativeLayout popLayout = view.findViewById(R.id.show_pop_layout);
        sendAddText = view.findViewById(R.id.tvSendAdd);
        sendAddButton = view.findViewById(R.id.btnSendAdd);
        imgRead = view.findViewById(R.id.recommend);
        imgRead1 = view.findViewById(R.id.no_recommend);
        mCollectionImage = view.findViewById(R.id.collection);
        recommendText = view.findViewById(R.id.recommend_text);
        noRecommendText = view.findViewById(R.id.no_recommend_text);
        mCollectionText = view.findViewById(R.id.collection_text);
        RecyclerView recyclerView = view.findViewById(R.id.comment_recycler);
        noCommentLayout = view.findViewById(R.id.ll_no_comment);
        replyBottomLayout = view.findViewById(R.id.reply_bottom_layout);
        LinearLayout llBottomComment = view.findViewById(R.id.llBottomComment);
        sendButton = view.findViewById(R.id.send);
        nicknameText = view.findViewById(R.id.nickname);
        childMoreText = view.findViewById(R.id.child_more);
        nicknameTitleText = view.findViewById(R.id.nicknameTittle);
        countText = view.findViewById(R.id.count);
        addCommentEdit = view.findViewById(R.id.add_comment);
        shadowLayout = view.findViewById(R.id.shadow_layout);
        KeyboardLayout keyboardLayout = view.findViewById(R.id.keyboard_layout);

        // With no vote yet both buttons are neutral and active. A tap needs a network and a login,
        // and sends a vote only while the state is still empty.
        if (TextUtils.isEmpty(recommendState)) {
            imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));

            recommendLayout.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        loginRequested = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        // recommendState is set before the result arrives, so a second tap sends
                        // nothing; a failed result clears it again.
                        if (TextUtils.isEmpty(recommendState)) {
                            mPresenter.collectComic(userCookie, cartoonId, "1", "up");
                            recommendState = "up";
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
                        loginRequested = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(recommendState)) {
                            mPresenter.collectComic(userCookie, cartoonId, "1", "down");
                            recommendState = "down";
                        }
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        } else {
            // After a vote the chosen side is highlighted, the other greyed, and both get
            // listeners that do nothing.
            if (recommendState.equals("up")) {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                recommendText.setText(getString(R.string.recommended_text));
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
                noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
                recommendLayout.setOnClickListener(v -> {
                });
                noRecommendLayout.setOnClickListener(v -> {
                });
            } else if (recommendState.equals("down")) {
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
                recommendText.setText(getString(R.string.recommend_text));
                recommendText.setTextColor(getColor(R.color.FourthTextColor));
                recommendLayout.setOnClickListener(v -> {
                });
                noRecommendLayout.setOnClickListener(v -> {
                });
            }
        }
        // Share from the footer; the same popup as the top-bar share.
        shareLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0620");
            new XPopup.Builder(this)
                    .asCustom(new SharePopup(this, shareTitle, shareImage, shareUrl, shareContent, shareCartoonId, shareType))
                    .show();
        });
        collectionLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0619");
            onCollectClick();
        });

        // A tap on the pop area toggles the bottom menu.
        popLayout.setOnClickListener(v -> hideLoading());

        // The reply bar and shadow follow the keyboard. Hiding the keyboard also clears the reply
        // target and nickname, so a later send without a new target has no chapter id.
        keyboardLayout.setKeyboardListener((shown, keyboardHeight) -> {
            if (shown) { // 显示键盘
                replyBottomLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.VISIBLE);
            } else { // 隐藏键盘
                replyBottomLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                replyChapterId = "";
                replyParentId = "";
                replyUserId = "";
                nicknameText.setText("");
            }
        });

        addCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input disables and greys sendButton; any character enables it.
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
                // 剩余可输入字数
                countText.setText(String.valueOf(300 - s.length()));
                sendAddText.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Bottom comment entry. Logged out it opens login. Without a bound phone it opens phone
        // binding. Otherwise it focuses the input and shows the keyboard.
        llBottomComment.setOnClickListener(v -> {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                loginRequested = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                // Any non-empty stored "is_bind_phone" value counts as bound.
                if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                    RouteNavigator.openRouteDirect("/ui/phoneBind");
                } else {
                    showKeyboard();
                    addCommentEdit.setFocusable(true);
                    addCommentEdit.setFocusableInTouchMode(true);
                    addCommentEdit.requestFocus();
                    // The reply target is set 300 ms later. The keyboard listener clears the
                    // target whenever the keyboard hides, and this delay lets the opening keyboard
                    // settle first.
                    new Handler().postDelayed(() -> {
                        replyChapterId = chapterId;
                        replyParentId = "";
                        replyUserId = "";
                        nicknameText.setText("漫画");
                    }, 300);
                }
            }
        });

        // Tapping the shade closes the keyboard and reply bar and clears the reply target.
        shadowLayout.setOnClickListener(v -> {
            hideKeyboard(v);
            replyBottomLayout.setVisibility(View.GONE);
            shadowLayout.setVisibility(View.GONE);
            replyChapterId = "";
            replyParentId = "";
            replyUserId = "";
        });

        // The more link opens the full comment list, like ToCommentAllActivity.
        childMoreText.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "A0622");
            RouteNavigator.openMappingComic("/ui/commentAll", chapterId, cartoonId, commentType);
        });

        // Whitespace-only input sends nothing. The button stays disabled until showExtraData
        // or showExtraError.
        sendButton.setOnClickListener(v -> {
            String s = addCommentEdit.getText().toString().trim();
            if (s.length() > 0) {
                hideKeyboard(view);
                sendButton.setEnabled(false);
                mPresenter.publishArticleComment(userCookie, replyChapterId, commentType, s, replyParentId, replyUserId);
            }
        });

        // The second send button always posts a top-level comment on the current chapter and
        // ignores any reply target.
        sendAddButton.setOnClickListener(v -> {
            String s = addCommentEdit.getText().toString().trim();
            if (s.length() > 0) {
                sendAddButton.setEnabled(false);
                replyChapterId = chapterId;
                replyParentId = "";
                replyUserId = "";
                mPresenter.publishArticleComment(userCookie, replyChapterId, commentType, s, "", "");
            }
        });

        // Each footer gets its own comment list and adapter, which replaces the previous
        // commentAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter = new ComicCommentAdapter(R.layout.item_comic_comment));

        commentAdapter.setOnItemClickListener((quickAdapter, view1, itemPosition) -> RouteNavigator.openDetailById("/ui/commentDetail",
                Objects.requireNonNull(commentAdapter.getItem(itemPosition)).getId()));
        // The like tap sets loginRequested before calling updateCommentLike, so a login triggered
        // from here does not reload the chapter.
        commentAdapter.setListener(new ComicCommentAdapter.CommentClickListener() {
            @Override
            public void onZanClick(CommentListNewBean item, int itemPosition) {
                loginRequested = true;
                updateCommentLike(item, itemPosition);
            }

            @Override
            public void onCommentClick(CommentListNewBean item) {
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());
            }
        });

        // The hot list is requested first; showActionResult falls back to the newest list when
        // it is empty.
        mPresenter.loadCommentList(userCookie, "1", "2", "HOT", commentType, chapterId, "1");
        mPresenter.loadComments(" TOTAL", commentType, chapterId);
        return view;
    }

    /**
     * Paired with unregisterReceivers through receiversRegistered; called once from initView.
     */
    private void registerReceivers() {
        if (!receiversRegistered) {
            receiversRegistered = true;
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Collect action from the footer and the floating button. Offline it shows a toast, logged out
     * it opens login, when collected it asks to cancel, and otherwise it follows the comic.
     */
    private void onCollectClick() {
        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                loginRequested = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                if (isCollected) {
                    collectDialog = new CancelCollectionDialog().showCancelCollectionDialog(this, collectClickListener);
                } else {
                    mPresenter.followUser(userCookie, cartoonId, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * The extra catalog view, placed as header or footer depending on the order.
     */
    private View createCatalogFooter() {
        return getLayoutInflater().inflate(R.layout.item_reader_catalog_footer, (ViewGroup) mDrawerLayout.getParent(), false);
    }

    /**
     * Result of the hot comment request. A non-empty list fills the footer's comment list and
     * shows the more link.
     */
    @Override
    public void showActionResult(CommentListBeanTwo entry) {
        if (entry.getList().size() != 0) {
            commentAdapter.replaceData(entry.getList());
            childMoreText.setVisibility(View.VISIBLE);
        } else {
            // A newest-first request replaces an empty hot list; its result arrives in
            // showUndoResult.
            mPresenter.loadReplyList(userCookie, "1", "2", "NEW", commentType, chapterId, "2");
        }
    }

    /**
     * Sets the previous and next buttons from the chapter ids, and sets up the progress bar for
     * this chapter's page list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindNavigation(ReaderBean entry) {
        // With no previous chapter the button is greyed and its listener does nothing; otherwise
        // it loads the previous chapter and marks scrollToStart.
        if (TextUtils.isEmpty(prevChapterId)) {
            mUp.setTextColor(getColor(R.color.FourthTextColor));
            mUp.setOnClickListener(v -> {
            });
        } else {
            mUp.setTextColor(getColor(R.color.ThirdTextColor));
            mUp.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0604");
                    MobclickAgent.onEvent(this, "A0635");
                    chapterId = prevChapterId;
                    hdModel = Hawk.get("hd_model", "standard");
                    mPresenter.loadReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                            .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                    scrollToStart = true;
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }

        // With no next chapter the button is greyed with an empty listener. Otherwise it clears
        // jumpPosition and loads the following chapter.
        if (TextUtils.isEmpty(nextChapterId)) {
            mNext.setTextColor(getColor(R.color.FourthTextColor));
            mNext.setOnClickListener(v -> {
            });
        } else {
            mNext.setTextColor(getColor(R.color.ThirdTextColor));
            mNext.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    MobclickAgent.onEvent(this, "A0629");
                    MobclickAgent.onEvent(this, "A0635");
                    chapterId = nextChapterId;
                    hdModel = Hawk.get("hd_model", "standard");
                    jumpPosition = "";
                    mPresenter.reloadReaderPage(cartoonId, chapterId, hdModel, userCookie, CommonUtils.currentTimeSeconds(), CommonUtils
                            .buildChapterSignature(cartoonId, chapterId, hdModel, CommonUtils.currentTimeSeconds(), userCookie));
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        }

        // Progress runs from 0 to size - 1. Example: 20 pages give 0 to 19, and the label reads
        // progress + 1 over 20.
        mProgressBar.setMax(entry.getList().size() - 1);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows a one-based page number, e.g. progress 0 reads "1/".
                mNumber.setText(progress + 1 + "/");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mJDTextLayout.setVisibility(View.VISIBLE);
                mCount.setText(String.valueOf(entry.getList().size()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MobclickAgent.onEvent(ComicReaderDailyActivity.this, "A0605");
                // The first chapter's header shifts the pages by one, so progress 0 scrolls to
                // index 1 there and to index 0 in later chapters.
                if (TextUtils.isEmpty(prevChapterId)) {
                    mComicLayout.scrollToPosition(seekBar.getProgress() + 1);
                } else {
                    mComicLayout.scrollToPosition(seekBar.getProgress());
                }

                /**
                 * 延迟隐藏页数显示图
                 */
                new Handler().postDelayed(() -> mJDTextLayout.setVisibility(View.GONE), 500);
            }
        });

        // 扩大进度条的触摸范围
        mProgressSeekLayout.setOnTouchListener((v, event) -> {
            Rect seekRect = new Rect();
            mProgressBar.getHitRect(seekRect);

            // The same enlarged touch area as the brightness bar: within 500 px vertically, y
            // pinned to the centre and x clamped to the bar's width.
            if (event.getY() >= seekRect.top - 500 && event.getY() <= seekRect.bottom + 500) {
                float y = seekRect.top + (seekRect.height() >> 1);
                float x = event.getX() - seekRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekRect.width()) {
                    x = seekRect.width();
                }

                MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(),
                        event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                return mProgressBar.onTouchEvent(seekEvent);
            }

            return false;
        });
    }

    /**
     * Header page placed before the first chapter's pages; its presence is what every
     * first-chapter offset counts.
     */
    private View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.item_reader_daily_header, (ViewGroup) mDrawerLayout.getParent(), false);
    }

    /**
     * Balance result. It relabels one buy button for the current mode, then shows the coin amount
     * in all three balance labels.
     */
    @Override
    public void showUserData(UserCoinBean entry) {
        userCoin = entry.getCoin();
        // Example: coin "30" and chapterPrice "50" give -20, so functionButton gets the top-up
        // label.
        if (buyMode.equals("one")) {
            if (Integer.parseInt(userCoin) - Integer.parseInt(chapterPrice) >= 0) {
                functionButton.setText("购买");
            } else {
                functionButton.setText("正经点不足，请充值");
            }
        } else if (buyMode.equals("copy")) {
            if (Integer.parseInt(userCoin) - Integer.parseInt(copyPrice) >= 0) {
                buyButton.setText("购买");
            } else {
                buyButton.setText("正经点不足，请充值");
            }
        } else {
            if (Integer.parseInt(userCoin) - Integer.parseInt(copyPrice) >= 0) {
                buyButtonTwo.setText("购买");
            } else {
                buyButtonTwo.setText("正经点不足，请充值");
            }
        }
        money.setText(entry.getCoin());
        changeMoney.setText(entry.getCoin());
        changeMoneyTwo.setText(entry.getCoin());
        money.setTextColor(getColor(R.color.buttonClickableBgColor));
        changeMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
        changeMoneyTwo.setTextColor(getColor(R.color.buttonClickableBgColor));
    }

    /**
     * Another collection result. Code "200" sets the collected state and closes the reader when
     * the add came from the exit dialog. Any other code resets to uncollected and shows the
     * floating button.
     */
    @Override
    public void showDeleteError(String message) {
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            isCollected = true;
            mCollectionImage.setBackgroundResource(R.drawable.icon_reader_collection_sel);
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            mCollectionText.setText(getString(R.string.collected));
            FloatCollectionButton.setVisibility(View.GONE);
            if (pendingAddToShelf) {
                MobclickAgent.onEvent(this, "A0637");
                ToastUtil.showToast(this, "已加入书架");
                finish();
            }
        } else {
            isCollected = false;
            mCollectionImage.setBackgroundResource(R.drawable.icon_reader_collection_nor);
            mCollectionText.setTextColor(getColor(R.color.SecondTextColor));
            mCollectionText.setText(getString(R.string.collection));
            FloatCollectionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Comment posted: both send buttons are enabled again, the input is cleared, and a notice
     * shows; the comment list itself is not reloaded here.
     */
    @Override
    public void showExtraData(ArticleCommentPubBean bean) {
        sendButton.setEnabled(true);
        sendAddButton.setEnabled(true);
        ToastUtil.showToast(this, getString(R.string.please_wait_comment_success));
        addCommentEdit.setText("");
        addCommentEdit.setHint("评论一下");
        addCommentEdit.setHintTextColor(getColor(R.color.SecondTextColor));
    }

    /**
     * Loads a following chapter. The counter shows currentPosition + 1 before the list moves. The
     * header is removed and the list starts at index 0. The rest matches refreshData.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showItem(ReaderBean entry) {
        if (!TextUtils.isEmpty(entry.getCartoon_number())) {
            totalChapters = Integer.parseInt(entry.getCartoon_number());
        }
        initialLoad = false;
        totalCount = entry.getCount();
        mChapterDynamicP.setText(String.valueOf(currentPosition + 1));
        mChapterP.setText("/" + totalCount);
        comicType = entry.getType();
        cartoonTitle = entry.getCartoon_title();
        prevChapterId = entry.getChapters_pre();
        nextChapterId = entry.getChapters_next();
        chapterLabel = entry.getCartoon_number();
        recommendState = entry.getUp_down();

        adapter.replaceData(entry.getJapan_list());

        mTopTitle.setText(entry.getTitle());
        mDialogTopTitle.setText(entry.getTitle());
        mCatalogTitle.setText(entry.getTitle());

        // This path never adds the header page, so pages start at index 0 even if the chapter has
        // no previous chapter.
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        adapter.addFooterView(createRecommendFooter());
        mPresenter.reportComment(userCookie, cartoonId, "1");
        //上传漫画阅读记录
        CommonUtils.uploadLog(this, "read_start", "cartoon", cartoonId + "_" + chapterId, "日漫-下一章");
        mComicLayout.scrollToPosition(0);
        bindChapter(entry);
        bindNavigation(entry);
        mProgressBar.setProgress(0);
        adapter.setTapListener((x, y) -> mPresenter.releaseView());

        buyShowType = entry.getShow_buy_type();
        chapterPrice = entry.getChapter_price();
        copyPrice = entry.getPrice();
        mNeedMoney.setText(entry.getChapter_price());
        mNeedMoneyTwo.setText(entry.getPrice());
        mWordMoney.setText(entry.getChapter_price());
        mCopyMoney.setText(entry.getPrice());

        if (entry.getIs_free().equals("0")) {
            if (!mDialogDrawerLayout.getShow()) {
                mPresenter.cancelRequests();
            }
            if (buyShowType.equals("2")) {
                mOneBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                buyMode = "one";
            } else if (buyShowType.equals("3")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.GONE);
                mTwoBuyLayout.setVisibility(View.VISIBLE);

                mWordMoney.setTextColor(getColor(R.color.SecondTextColorBold));
                mCopyMoney.setTextColor(getColor(R.color.buttonClickableBgColor));
                mWordMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_nor));
                mCopyMoneyLayout.setBackground(getDrawable(R.drawable.icon_buy_comic_button_sel));
                buyMode = "copy";
            } else if (buyShowType.equals("1")) {
                mOneBuyLayout.setVisibility(View.GONE);
                mCdkBuyLayout.setVisibility(View.VISIBLE);
                mTwoBuyLayout.setVisibility(View.GONE);
                buyMode = "cdk";
            }
        }

        if (!mDrawerLayout.getShow()) {
            mPresenter.releaseView();
        }
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadUserCoins(userCookie);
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
     * Updates the more-link text and the comment badge from the count string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showComment(GetCommentBean bean) {
        childMoreText.setText("查看全部" + bean.getComment_count() + "条评论");
        // The badge depends on the number of digits. Example: "0" shows NEW, "7" uses the small
        // badge, "42" the middle one, and "128" the long one.
        if (bean.getComment_count().equals("0")) {
            mCommentNumber.setText("NEW");
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_new_red_point));
        } else if (bean.getComment_count().length() == 1) {
            mCommentNumber.setText(bean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_point));
        } else if (bean.getComment_count().length() == 2) {
            mCommentNumber.setText(bean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_middle_red_point));
        } else {
            mCommentNumber.setText(bean.getComment_count());
            mCommentPointLayout.setBackground(getDrawable(R.drawable.reader_comment_long_red_point));
        }
    }

    /**
     * 切换购买布局的显示与隐藏
     */
    @Override
    public void clearComments() {
        // Toggles the buy layout's visibility.
        if (!mDialogDrawerLayout.getShow()) {
            mDialogDrawerLayout.setVisibility(View.VISIBLE);
        } else {
            mDialogDrawerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Greys all three quality labels before one is highlighted.
     */
    public void resetQualityColors() {
        mSupperText.setTextColor(getColor(R.color.SecondTextColor));
        mHighText.setTextColor(getColor(R.color.SecondTextColor));
        mStandardText.setTextColor(getColor(R.color.SecondTextColor));
    }

    /**
     * Catalog result. It counts volumes and chapters, fills the catalog, places the extra view for
     * long catalogs, and lets the adapter report which volume holds the current chapter.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRelatedData(ReaderNewCatalogBean entry) {
        // Example: two volumes with 10 and 8 chapters give "2 volumes, 18 chapters", and 18 ≥ 15
        // adds the extra view.
        volumeCount = entry.getVolumes().size();
        chapterCount = 0;
        for (int i = 0; i < entry.getVolumes().size(); i++) {
            chapterCount += entry.getVolumes().get(i).getChapters().size();
        }
        catalogAdapter.replaceData(entry.getVolumes());
        mChapterNum.setText("全部章节   (共" + volumeCount + "卷，" + chapterCount + "话)");
        if (chapterCount >= 15) {
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
            // Reversed order scrolls to catalogIndex and uses a header; normal order scrolls to
            // volumeCount - catalogIndex and uses a footer.
            if (reversed) {
                mCatalogRecyclerView.scrollToPosition(catalogIndex);
                catalogAdapter.addHeaderView(createCatalogFooter());
            } else {
                mCatalogRecyclerView.scrollToPosition(volumeCount - catalogIndex);
                catalogAdapter.addFooterView(createCatalogFooter());
            }
        } else {
            catalogAdapter.removeAllHeaderView();
            catalogAdapter.removeAllFooterView();
        }
        // The adapter reports the matching volume's catalog position here, which toCatalogList and
        // toLocal later scroll to.
        catalogAdapter.setVolumeMatchListener(new ReaderNewCatalogAdapter.VolumeMatchListener() {
            @Override
            public void onVolumeMatched(int catalogPosition) {
                catalogIndex = catalogPosition;
            }
        });
    }

    /**
     * Vote state result. The same vote setup as createRecommendFooter, applied to the current
     * footer views, so it needs a footer to have been built.
     */
    @Override
    public void showMoreRelatedData(RecommendBean entry) {
        recommendState = entry.getUp_down();
        // Empty means no vote yet, so both buttons become active again.
        if (TextUtils.isEmpty(recommendState)) {
            imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_nor);
            imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_nor);
            recommendText.setTextColor(getColor(R.color.SecondTextColor));
            noRecommendText.setTextColor(getColor(R.color.SecondTextColor));

            recommendLayout.setOnClickListener(v -> {
                if (NetworkUtils.getNetworkType(this) != -1) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        loginRequested = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(recommendState)) {
                            mPresenter.collectComic(userCookie, cartoonId, "1", "up");
                            recommendState = "up";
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
                        loginRequested = true;
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(recommendState)) {
                            mPresenter.collectComic(userCookie, cartoonId, "1", "down");
                            recommendState = "down";
                        }
                    }
                } else {
                    ToastUtil.showToast(this, "无网络");
                }
            });
        } else {
            if (recommendState.equals("up")) {
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_sel);
                recommendText.setText(getString(R.string.recommended_text));
                recommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_click_recommend);
                noRecommendText.setTextColor(getColor(R.color.FourthTextColor));
                recommendLayout.setOnClickListener(v -> {
                });
                noRecommendLayout.setOnClickListener(v -> {
                });
            } else if (recommendState.equals("down")) {
                imgRead1.setBackgroundResource(R.drawable.icon_reader_no_recommend_sel);
                noRecommendText.setTextColor(getColor(R.color.buttonClickableBgColor));
                imgRead.setBackgroundResource(R.drawable.icon_reader_recommend_up_no_click);
                recommendText.setText(getString(R.string.recommend_text));
                recommendText.setTextColor(getColor(R.color.FourthTextColor));
                recommendLayout.setOnClickListener(v -> {
                });
                noRecommendLayout.setOnClickListener(v -> {
                });
            }
        }
    }

    /**
     * Like toggle for a comment. commentIndex is stored before the request so showReplyError updates
     * the right row. is_finger "0" sends "add", anything else sends "del".
     */
    private void updateCommentLike(CommentListNewBean bean, int itemPosition) {
        // Offline the like is neither sent nor applied locally.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(this, "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }

        // The request goes out with the item's id and category "3"; the row changes only when
        // showReplyError runs.
        commentIndex = itemPosition;
        if ("0".equals(bean.getIs_finger())) {
            mPresenter.submitFeedback(userCookie, bean.getId(), "3", "add");
        } else {
            mPresenter.submitFeedback(userCookie, bean.getId(), "3", "del");
        }
    }

    /**
     * Flips the like on the item itself and adjusts the count by one either way.
     */
    private void toggleCommentLike(CommentListNewBean bean) {
        if ("0".equals(bean.getIs_finger())) {
            // Example: fingers "12" with is_finger "0" becomes "13" and "1"; the reverse case
            // gives "11" and "0".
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
     * Applies a brightness from 0 to 255 to this window only.
     */
    public void setScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 sets the window value to -1.0, which Android treats as following the system
        // brightness.
        if (brightness == -1) {
            attributes.screenBrightness = -1.0F;
        } else {
            // 0 or below is raised to 1, so the screen never goes fully dark. Example: 125 gives
            // about 0.49 and 255 gives 1.0.
            attributes.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255.0F;
        }
        window.setAttributes(attributes);
    }

    /**
     * These result callbacks take no action on this screen.
     */
    @Override
    public void showUserError(String message) {

    }

    @Override
    public void ShowToast(String message) {

    }

    /**
     * Layout whose views the ButterKnife bindings above refer to.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_comic_reader_daily;
    }

    /**
     * Reports no swipe-back support to the base activity.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showUpdateError(String message) {

    }

    /**
     * Empty handler: giving these areas a click listener makes them consume taps, so the taps do
     * not reach the pages underneath.
     */
    @OnClick({R.id.title_top_layout, R.id.catalog_list_layout, R.id.empty_bottom_layout, R.id.pay_layout_shadow})
    public void noClick(View view) {

    }
}
