/*
 * Shows one article in a WebView with its comments, in two parallel sets of hot and newest lists:
 * the plain adapters and the "Two" adapters, each set with its own page counter. ARouter injects
 * the id and type extras, and getData fires the presenter requests whose results come back through
 * the MultiCommentView callbacks below. A JavaScript bridge lets the page toggle following the
 * author, open author or comic routes, and report the author uid. Follow state goes back to the
 * page through refreshOrderState as a "login,cookie,fansState" string. Pending like and delete
 * targets are kept in fields between the user's tap and the presenter's reply.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.WebBean;
import com.lanrerio.comic.view.MultiCommentView;
import com.lanrerio.comic.presenter.ArticleCommentPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CommentHotAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.lanrerio.comic.ui.layout.CancelSubscribeDialog;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.MorePopupView;
import com.lanrerio.comic.ui.layout.NoScrollWebView;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * ARouter opens this screen by the route path; the id and type it passes are the only inputs that
 * choose which article loads and whether the comment sheet starts open.
 */
@Route(path = "/ui/dailyDetail")
public class DailyDetailActivity extends BaseActivity<ArticleCommentPresenter> implements MultiCommentView<ArticleBean, CommentListBean, GetCommentBean, GetShareBean, CommentListBean.ListBean, ArticleCommentListBean, IsFollowBean, FollowBean> {
    /**
     * hiddenConstraints is a snapshot of the edit bar as inflated, and editConstraints comes from
     * an alternate layout; applying one or the other inside a delayed transition animates the bar
     * between its two arrangements.
     */
    private ConstraintSet hiddenConstraints;
    private ConstraintSet editConstraints;

    @BindView(R.id.article_layout)
    CoordinatorLayout mArticleLayout;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.edit_comment_layout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;

    /**
     * Its visibility doubles as the "reply box open" flag that onKeyDown checks first on back.
     */
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;

    /**
     * Shows how many characters are left, computed by the text watcher as 300 minus the typed
     * length.
     */
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.hot_recyclerView)
    RecyclerView mHotRecycler;
    @BindView(R.id.new_recyclerView)
    RecyclerView mNewRecycler;
    @BindView(R.id.hot_recyclerView_two)
    RecyclerView mHotRecyclerTwo;
    @BindView(R.id.new_recyclerView_two)
    RecyclerView mNewRecyclerTwo;
    @BindView(R.id.comment_num)
    TextView mCommentNum;
    @BindView(R.id.web_comment_num)
    TextView mWebCommentNum;
    @BindView(R.id.edit_comment_num)
    TextView mEditCommentNum;
    @BindView(R.id.share_num)
    TextView mShareNum;
    @BindView(R.id.web_share_num)
    TextView mWebShareNum;
    @BindView(R.id.edit_share_num)
    TextView mEditShareNum;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.loading_lottie_sheet)
    LottieAnimationView loadingLottieSheet;
    /**
     * Hosts the first newest list; its refresh and load-more listeners drive newPage.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Hosts the second newest list; only load-more is wired, and it drives newPageTwo.
     */
    @BindView(R.id.smartRefreshLayoutTwo)
    SmartRefreshLayout smartRefreshLayoutTwo;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.rl_loading_sheet)
    RelativeLayout rlLoadingSheet;
    /**
     * Dim layer behind the reply panel; tapping it closes the panel but keeps the draft.
     */
    @BindView(R.id.comment_shadow_layout)
    LinearLayout mCommentShadowLayout;
    /**
     * Dim layer behind the bottom sheet; its alpha follows the sheet's slide offset, up to 0.5
     * when fully expanded.
     */
    @BindView(R.id.shadow_layout)
    LinearLayout mShadowLayout;
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.btn_send)
    Button mBottomButton;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.nicknameTittle)
    TextView nicknameTittle;
    @BindView(R.id.tvHotTittle)
    TextView tvHotTittle;
    @BindView(R.id.tvHotTittleTwo)
    TextView tvHotTittleTwo;
    @BindView(R.id.tvNewTittle)
    TextView tvNewTittle;
    @BindView(R.id.tvNewTittleTwo)
    TextView tvNewTittleTwo;
    @BindView(R.id.tv_all_hot_comment)
    TextView tvAllHotComment;
    @BindView(R.id.line_all_hot_bottom)
    View lineHotBottom;
    @BindView(R.id.tv_all_hot_comment_two)
    TextView tvAllHotCommentTwo;
    @BindView(R.id.line_all_hot_bottom_two)
    View lineHotBottomTwo;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.no_comment_list)
    TextView mNoComment;
    @BindView(R.id.ll_no_comment)
    LinearLayout mLLNoComment;
    @BindView(R.id.webView_daily)
    NoScrollWebView mWebView;
    private Dialog dialog;
    /**
     * Mirrors whatever is typed into the comment field, so the collapsed bar shows the draft.
     */
    @BindView(R.id.bottom_layout)
    TextView bottomSendAdd;

    /**
     * Filled by ARouter.inject in initView and overwritten from the extras in onNewIntent; every
     * presenter request uses it as the article id.
     */
    @Autowired(name = "id")
    String id;
    /**
     * The value "gone" starts with the sheet collapsed; any other value, null included, starts it
     * expanded.
     */
    @Autowired(name = "type")
    String type;

    private ComicApiClient dataHelper;
    /**
     * Set by the page through sendUid; the follow and unfollow requests use it as their target.
     */
    private String authorUid = "";
    // web view found inside the scroll view, used to measure the article height
    private WebView scrollWebView;
    /**
     * hotAdapter and hotAdapterTwo both receive the same first five hot comments, and newAdapter
     * and newAdapterTwo hold the two paged newest lists; deletes remove the row from both adapters
     * of a pair.
     */
    private CommentHotAdapter hotAdapter;
    private CommentHotAdapter hotAdapterTwo;
    private CommentHotAdapter newAdapter;
    private CommentHotAdapter newAdapterTwo;
    private BottomSheetBehavior sheetBehavior;
    /**
     * One-based page counters: newPage for the first newest list, newPageTwo for the second, each
     * reset to 1 on retry, new intent and post-login reload.
     */
    private int newPage = 1;
    private int newPageTwo = 1;
    /**
     * Sent as strings to the presenter on every list request.
     */
    private String pageSize = "20";
    private String hotSort = "3";
    private String newSort = "3";
    private String userCookie = "";
    private String userId = "";
    private boolean isFollowing;

    /**
     * The page's follow flag: "0" until showExtraData or a follow toggle sets it; it is the third
     * field of the string passed to refreshOrderState.
     */
    String fansState = "0";

    /**
     * Starts at 1 and is bumped after the first sendUid, so the follow status is requested once
     * per activity instance.
     */
    int uidTime = 1;

    /**
     * Position and clickWhere record which row and which adapter a like request targets, so
     * showCommentError can update that same item.
     */
    int Position;
    /**
     * Row index and list kind ("new" or "hot") saved before a delete is confirmed; showDeleteError
     * reads them.
     */
    private int deleteItemPosition;
    String deletePosition;
    /**
     * Empty while composing a comment on the article itself; showBottom sets it to a comment id
     * when replying.
     */
    private String replyId = "";
    private String replyUserId;

    /**
     * Mirrors whether the sheet last settled expanded; edit_comment_num uses it to pick the
     * opposite state.
     */
    boolean sheetShow;
    /**
     * True while the keyboard is treated as down; the keyboard listener closes the reply panel
     * only on the change from false back to true.
     */
    boolean isDown = true;
    /**
     * Set when a tap redirects to login, so that onResume reloads everything once a cookie exists.
     */
    boolean isNeedLoadData;
    /**
     * Share fields are filled by fillData and passed unchanged to SharePopup.
     */
    private String shareTitleField;
    private String shareImage;
    private String shareContent;
    private String shareUrl;
    private String shareId;
    private String shareType;
    /**
     * Parsed parts of an "@"-joined presenter message: code is empty when the message has no
     * separate code part.
     */
    private String code = "";
    private String errorMsg = "";

    /**
     * Identifies the list of the last liked row: 1 hot, 2 newest, 3 hot two, 4 newest two.
     */
    private int clickWhere = 1;
    /**
     * Target type passed to the all-hot-comments route; the same "2" is passed literally in the
     * presenter calls.
     */
    private String commentTargetType = "2";

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ArticleCommentPresenter(this, this);
    }

    /**
     * Retry button handler: shows the loader again, restarts both newest lists from page 1 and
     * repeats every request in getData.
     */
    @OnClick(R.id.tv_refresh_retry)
    public void getWebData(View view) {
        mLoadView.setVisibility(View.VISIBLE);
        newPage = 1;
        newPageTwo = 1;
        getData();
    }

    /**
     * Keeps the loader up for another 500 ms before hiding it; the Handler is created on the UI
     * thread, so the hide runs there.
     */
    @Override
    public void getDataFinish() {
        Handler handler = new Handler();
        handler.postDelayed(() -> mLoadView.setVisibility(View.GONE), 500);
    }

    /**
     * Order matters here: inject must run before the "gone" check and getData read id and type,
     * the constraint snapshot must be taken before any applyTo changes the layout, and the
     * adapters must exist before getData's results arrive.
     */
    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        dataHelper = new ComicApiClient();
        hiddenConstraints = new ConstraintSet();
        editConstraints = new ConstraintSet();
        // Captures the layout as inflated; cloning after an applyTo would save the edited
        // arrangement instead.
        hiddenConstraints.clone(mConstraintLayout);
        mLoading.playAnimation();
        editConstraints.clone(this, R.layout.layout_bottom_edit_change_view);
        // Cookie and user id come from Hawk storage; an empty cookie is treated everywhere as
        // logged out.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        DisplayUtil.commentHeight(this, bottomSheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Settled states change the chrome: expanded dims the page and raises the bar with rounded
        // clipping, collapsed restores the original constraints and a flat bar.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View p0, int p1) {
                if (p1 == BottomSheetBehavior.STATE_EXPANDED) {
                    mShadowLayout.setVisibility(View.VISIBLE);
                    mShadowLayout.setAlpha(0.5f);
                    sheetShow = true;
                    expandSheetLayout(mConstraintLayout);
                } else if (p1 == BottomSheetBehavior.STATE_COLLAPSED) {
                    mShadowLayout.setVisibility(View.GONE);
                    mShadowLayout.setAlpha(0.0f);
                    TransitionManager.beginDelayedTransition(mConstraintLayout);
                    hiddenConstraints.applyTo(mConstraintLayout);

                    sheetShow = false;
                    collapseSheetLayout(mConstraintLayout);
                }

            }

            @Override
            public void onSlide(@NonNull View p0, float p1) {
                // At offset 0 the dim layer goes away; the first nonzero offset shows it and
                // switches to the edit constraints once, since later offsets find it already
                // visible.
                if (p1 == 0) {
                    mShadowLayout.setVisibility(View.GONE);
                } else {
                    if (mShadowLayout.getVisibility() != View.VISIBLE) {
                        mShadowLayout.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        editConstraints.applyTo(mConstraintLayout);
                    }
                }
                // Alpha is offset times 0.5: an offset of 1.0 gives 0.5, matching the value set on
                // full expansion, and 0.4 gives 0.2.
                mShadowLayout.setAlpha(p1 / 10 * 5);
            }
        });
        // Collapsed start: the bar keeps its inflated constraints and the dim layer stays
        // transparent.
        if ("gone".equals(type)) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            hiddenConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0);
            sheetShow = false;
            collapseSheetLayout(mConstraintLayout);
        } else {
            // Expanded start also shows the sheet's own loader, which clearComments hides later.
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (mShadowLayout.getVisibility() != View.VISIBLE) {
                mShadowLayout.setVisibility(View.VISIBLE);
            }
            rlLoadingSheet.setVisibility(View.VISIBLE);
            loadingLottieSheet.playAnimation();
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            editConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0.5f);
            sheetShow = true;
            expandSheetLayout(mConstraintLayout);
        }
        initWebview();
        initHotRecycler();
        initNewRecycler();
        initHotRecyclerTwo();
        initNewRecyclerTwo();
        initEvent();
        getData();
    }

    /**
     * EventBus throws when the same subscriber registers twice, hence the isRegistered guard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
        //注册Eventbus通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    private void initEvent() {
        // Only the hide event does work: when the keyboard goes down after having been up, the
        // reply panel and its dim layer close and the edit bar comes back.
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                //如果键盘弹出
                if (isShow) {
                    //如果输入框键盘未弹起
                    if (isDown) {
                        isDown = false;
                    }
                } else {
                    //如果输入框键盘状态为弹起
                    if (!isDown) {
                        mBottomLayout.setVisibility(View.GONE);
                        mCommentShadowLayout.setVisibility(View.GONE);
                        mConstraintLayout.setVisibility(View.VISIBLE);
                        isDown = true;
                    }
                }
            }
        });

        // Only updates the display: an empty field gives the grey send style, and with 12
        // characters typed the counter reads 288.
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示剩余可输入数目
                if (s.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                mTextCount.setText(String.valueOf(300 - s.length()));
                bottomSendAdd.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the sheet near the end of the article and shows it again when scrolling back up;
        // the visibility checks make the transition run only when the threshold is crossed.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollWebView == null) {
                    // Looked up once, on the first scroll event, from the scroll view's first
                    // child.
                    scrollWebView = v.getChildAt(0).findViewById(R.id.webView_daily);
                }
                int height = scrollWebView.getMeasuredHeight();

                // Threshold is article height minus screen height plus 150 dp: with a 3000 px
                // article, a 2000 px screen and 150 dp = 450 px, the sheet hides once scrollY
                // reaches 1450.
                if (scrollY >= (height - DisplayUtil.getScreenHeight(DailyDetailActivity.this) + DisplayUtil.dip2px(DailyDetailActivity.this, 150))) {
                    if (bottomSheet.getVisibility() != View.GONE) {
                        bottomSheet.setVisibility(View.GONE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        editConstraints.applyTo(mConstraintLayout);
                    }
                } else {
                    if (bottomSheet.getVisibility() != View.VISIBLE) {
                        bottomSheet.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        hiddenConstraints.applyTo(mConstraintLayout);
                    }
                }
            }
        });
    }

    /**
     * Unregistering pairs with the register in onCreate, so a destroyed activity no longer
     * receives delete events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a delete posted while this screen was not registered still arrives on
     * registration; any of the four delete messages reloads the counts and the hot list from page
     * 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(MessageWrap wrap) {
        switch (wrap.message) {
            case "delete_hot_item":
            case "delete_item":
            case "delete_child":
            case "delete_top":
                newPage = 1;
                mPresenter.loadCommentInfo(" TOTAL", "2", id);
                mPresenter.loadCommentReplies(userCookie, String.valueOf(newPage), pageSize, "HOT", "2", id, hotSort);
                break;
            default:
                break;
        }
        // Removing the sticky event keeps it from being handled again the next time any subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(wrap);
    }

    /**
     * Back first closes an open reply panel and clears its reply target, then collapses an
     * expanded sheet; in both cases it returns without calling super, so the default back handling
     * does not run and the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mCommentShadowLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                replyId = "";
                isDown = true;
                return false;
            }
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mCommentShadowLayout.setVisibility(View.GONE);
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A network type of -1 is the offline case: it shows the retry layout instead of requesting.
     */
    private void getData() {
        if (NetworkUtils.getNetworkType(this) != -1) {
            // Five requests go out together and answer independently: the article, the comment
            // count, the hot comment detail, the share count and the hot list at the current
            // newPage.
            mPresenter.loadArticle(userCookie, id, "1", "1", "", "", "", "");
            mPresenter.loadCommentInfo(" TOTAL", "2", id);
            //热评调用
            mPresenter.loadCommentDetail("HOT", "2", id);
            mPresenter.loadShareInfo(id, "2");
            mPresenter.loadCommentReplies(userCookie, String.valueOf(newPage), pageSize, "HOT", "2", id, hotSort);
        } else {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * JavaScript and DOM storage are needed by the page scripts that call the bridge and receive
     * refreshOrderState.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        //支持定位
        webSettings.setGeolocationEnabled(true);
        /*设置DOM-storage接口可用*/
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //APP给web注入对象供JS调用
        mWebView.addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");

        // Hides the retry layout on any finished load, then tells the article page the login
        // state: logged out with fansState "0" sends "0,,0", logged in sends
        // "1,<cookie>,<fansState>".
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                mRetryLayout.setVisibility(View.GONE);
                // Only the article itself (loaded as data, so about:blank) is told the reader's token.
                if (!"about:blank".equals(url)) {
                    return;
                }
                if (TextUtils.isEmpty(userCookie)) {
                    String s = "0,," + fansState;
                    mWebView.loadUrl("javascript: refreshOrderState(\"" + s + "\")");
                } else {
                    String s = "1," + userCookie + "," + fansState;
                    mWebView.loadUrl("javascript: refreshOrderState(\"" + s + "\")");
                }
            }

            // Loads every link in this same WebView and returns true so the WebView does not also
            // load it; fillData adds the bridge again when the article is reloaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转到文章以外的页面时不再向其提供原生接口
                view.removeJavascriptInterface("WebViewJavascriptBridge");
                view.loadUrl(url);
                return true;
            }

            // Cancelling aborts the load that hit the certificate error.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError SslError) {
                sslErrorHandler.cancel();
            }
        });
        // Returning false leaves alerts to the WebView's default handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return false;
            }
        });
    }

    /**
     * Methods are called from page script on a WebView thread, not the UI thread; getUserToken
     * posts its work to the UI thread because it opens dialogs and routes.
     */
    public class JavascriptBridge {

        /**
         * Acts as the page's follow button; the token argument is only logged. It re-reads the
         * cookie and sends the user to login if there is none, shows a toast when offline, and
         * otherwise asks to confirm an unfollow or sends a follow request for authorUid.
         */
        @JavascriptInterface
        public void getUserToken(String token) {
            runOnUiThread(() -> {
                Log.e("DailyDetail", token);
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else {
                    if (NetworkUtils.getNetworkType(DailyDetailActivity.this) == -1) {
                        ToastUtil.showToast(DailyDetailActivity.this, "无网络");
                    } else {
                        userCookie = Hawk.get("user_cookie", "");
                        if (TextUtils.isEmpty(userCookie)) {
                            RouteNavigator.openRoute("/ui/quickLogin");
                        } else {
                            if (isFollowing) {
                                dialog = new CancelSubscribeDialog().showDialog(DailyDetailActivity.this, deleteItemListener);
                            } else {
                                mPresenter.likeComment(userCookie, authorUid, "add");
                            }
                        }
                    }
                }
            });
        }

        /**
         * Parses the JSON message into a WebBean and opens the author route for type "author" or
         * the comic route for type "comic", logging an analytics event first; any other type does
         * nothing.
         */
        @JavascriptInterface
        public void send(String result) {
            WebBean webBean = CommonUtils.fromJson(result, WebBean.class);
            if (webBean.getType().equals("author")) {
                MobclickAgent.onEvent(getApplicationContext(), "A0306");
                RouteNavigator.openItemById("/ui/connoisseur", webBean.getId());
            } else if (webBean.getType().equals("comic")) {
                MobclickAgent.onEvent(getApplicationContext(), "A0305");
                RouteNavigator.openComicDetail("/ui/catalog", webBean.getId());
            }
        }

        /**
         * authorUid is replaced on each call, but the follow status is requested only on the first
         * call because uidTime no longer equals 1 afterwards.
         */
        @JavascriptInterface
        public void sendUid(String uid) {
            authorUid = uid;
            if (uidTime == 1) {
                mPresenter.loadFollowStatus(userCookie, uid);
                uidTime++;
            }
        }
    }

    /**
     * Dismisses the unfollow confirmation dialog on any click; only the ok button sends the "del"
     * follow request.
     */
    View.OnClickListener deleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.ok:
                    mPresenter.likeComment(userCookie, authorUid, "del");
                    break;
            }
        }
    };

    /**
     * Wraps the article body in a full HTML page with a device-width viewport and an img rule
     * capping images at 100% width, so wide pictures scale to the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100% !important; width:auto; height:auto;}</style></head><body style:'height:auto;max-width: 100%; width:auto;'>";
        String headinA = head + bodyHTML + "</body></html>";
        return headinA;
    }

    /**
     * A reused instance picks up the new id and type from the intent extras, restarts both newest
     * lists from page 1, sets the sheet to match the new type and reloads everything.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        newPage = 1;
        newPageTwo = 1;
        if ("gone".equals(type)) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mShadowLayout.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            editConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mShadowLayout.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            hiddenConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0.5f);
        }
        //文章调用
        getData();
    }

    /**
     * Reloads only after a login redirect flagged by isNeedLoadData and only once a cookie exists;
     * while still logged out the flag stays set for a later resume.
     */
    @Override
    protected void onResume() {

        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");

        if (!TextUtils.isEmpty(userCookie)) {
            if (isNeedLoadData) {
                newPage = 1;
                newPageTwo = 1;
                getData();
                isNeedLoadData = false;
            }

        }
        super.onResume();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_detail;
    }

    /**
     * The bridge is added again because shouldOverrideUrlLoading removes it when a link is
     * followed. A null base URL makes the page report about:blank, which onPageFinished checks.
     */
    @Override
    public void fillData(ArticleBean bean) {
        String html = bean.getContent();
        String htmlData = getHtmlData(html);
        mWebView.addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        shareTitleField = bean.getShare().getTitle();
        shareImage = bean.getShare().getImg();
        shareContent = bean.getShare().getContent();
        shareUrl = bean.getShare().getUrl();
        shareId = id;
        shareType = "2";
    }

    /**
     * Puts the comment count into the "view all hot comments" label of both hot sections.
     */
    @Override
    public void showComment(GetCommentBean bean) {
        tvAllHotComment.setText(String.format("查看全部%s条热评", bean.getComment_count()));
        tvAllHotCommentTwo.setText(String.format("查看全部%s条热评", bean.getComment_count()));
    }

    /**
     * Handles the first newest list: page 1 replaces the rows or hides the section when empty,
     * later pages append.
     */
    @Override
    public void showMoreComments(CommentListBeanTwo bean) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        List<CommentListNewBean> beans = bean.getList();
        if (newPage == 1) {
            if (beans.size() > 0) {
                newAdapter.replaceData(bean.getList());
                mSmartRefreshLayout.setEnableLoadMore(true);
                mNewRecycler.setVisibility(View.VISIBLE);
                tvNewTittle.setVisibility(View.VISIBLE);
            } else {
                mNewRecycler.setVisibility(View.GONE);
                tvNewTittle.setVisibility(View.GONE);
            }
        } else {
            newAdapter.addData(bean.getList());
        }
        //已经加载完成
        if (String.valueOf(newPage).equals(bean.getMaxPage())) {
            mSmartRefreshLayout.setEnableLoadMore(false);
            newAdapter.addFooterView(createFooterView());
        }

        // Any footer is removed whenever page 1 is shown, so a reloaded first page does not keep
        // an end marker.
        if (newPage == 1) {
            newAdapter.removeAllFooterView();
        }
        upateNoCommentView();
    }

    /**
     * Inflated with the list's parent only for layout params; attachToRoot is false because the
     * adapter attaches it.
     */
    private View createFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_end_comment, ((ViewGroup) mNewRecycler.getParent()), false);
    }

    /**
     * Fills both hot lists and starts the first requests of both newest lists. Three items show
     * all three without the "view all" link, eight show the first five with the link, and none
     * hides every hot view in both sections.
     */
    @Override
    public void showCommentList(CommentListBeanTwo datas) {
        mPresenter.loadCommentList(userCookie, String.valueOf(newPage), pageSize, "NEW", "2", id, newSort);
        mPresenter.loadMoreComments(userCookie, String.valueOf(newPageTwo), pageSize, "NEW", "2", id, newSort);

        List<CommentListNewBean> beans = datas.getList();
        if (beans.size() > 0 && beans.size() < 5) {
            hotAdapter.replaceData(beans);
            tvAllHotComment.setVisibility(View.GONE);
            hotAdapterTwo.replaceData(beans);
            tvAllHotCommentTwo.setVisibility(View.GONE);

        } else if (beans.size() >= 5) {
            tvAllHotComment.setVisibility(View.VISIBLE);
            tvAllHotCommentTwo.setVisibility(View.VISIBLE);
            hotAdapter.replaceData(beans.subList(0, 5));
            hotAdapterTwo.replaceData(beans.subList(0, 5));
        } else {
            tvHotTittle.setVisibility(View.GONE);
            mHotRecycler.setVisibility(View.GONE);
            tvAllHotComment.setVisibility(View.GONE);
            lineHotBottom.setVisibility(View.GONE);

            tvHotTittleTwo.setVisibility(View.GONE);
            mHotRecyclerTwo.setVisibility(View.GONE);
            tvAllHotCommentTwo.setVisibility(View.GONE);
            lineHotBottomTwo.setVisibility(View.GONE);

        }

    }

    /**
     * Hides the sheet loader started in initView after another 500 ms.
     */
    @Override
    public void clearComments() {
        Handler handler = new Handler();
        handler.postDelayed(() -> rlLoadingSheet.setVisibility(View.GONE), 500);
    }

    /**
     * Clears the draft and the reply target and re-enables the send buttons that the send click
     * disabled.
     */
    @Override
    public void showPublishResult(ArticleCommentPubBean data) {
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mCommentShadowLayout.setVisibility(View.GONE);
        replyId = "";
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));
    }

    /**
     * The same count goes to all three comment-count labels.
     */
    @Override
    public void showGroup(GetCommentBean data) {
        mCommentNum.setText(data.getComment_count());
        mWebCommentNum.setText(data.getComment_count());
        mEditCommentNum.setText(data.getComment_count());
    }

    @Override
    public void showRequestError(String s) {

    }

    /**
     * Any is_fans value other than "0" counts as following; the page is told with login flag 1 and
     * the stored cookie.
     */
    @Override
    public void showExtraData(IsFollowBean data) {
        if (data.getIs_fans().equals("0")) {
            isFollowing = false;
        } else {
            isFollowing = true;
        }
        fansState = data.getIs_fans();
        userCookie = Hawk.get("user_cookie", "");
        String s = "1," + userCookie + "," + fansState;
        mWebView.loadUrl("javascript: refreshOrderState(\"" + s + "\")");
    }

    /**
     * Result of a follow or unfollow request. The message splits into code and text, or text only
     * with an empty code; code "200" flips isFollowing and updates the page, with a toast only
     * when the result is now following.
     */
    @Override
    public void showLikeError(String s) {
        if (CommonUtils.splitByAt(s).size() == 1) {
            code = "";
            errorMsg = CommonUtils.splitByAt(s).get(0);
        } else {
            code = CommonUtils.splitByAt(s).get(0);
            errorMsg = CommonUtils.splitByAt(s).get(1);
        }

        if (code.equals("200")) {
            if (isFollowing) {
                isFollowing = false;
                String s1 = "1," + userCookie + ",0";
                mWebView.loadUrl("javascript: refreshOrderState(\"" + s1 + "\")");
            } else {
                isFollowing = true;
                String s1 = "1," + userCookie + ",1";
                mWebView.loadUrl("javascript: refreshOrderState(\"" + s1 + "\")");
                ToastUtil.showToast(DailyDetailActivity.this, getString(R.string.follow_text_succ));
            }
        } else {
            // A failure toast appears only when not following; a failed unfollow shows nothing.
            if (!isFollowing) {
                ToastUtil.showToast(DailyDetailActivity.this, getString(R.string.follow_text_fail));
            }
        }
    }

    /**
     * The same share count goes to all three share labels.
     */
    @Override
    public void showSubGroup(GetShareBean data) {
        mShareNum.setText(data.getShare_count());
        mWebShareNum.setText(data.getShare_count());
        mEditShareNum.setText(data.getShare_count());
    }

    @Override
    public void ShowToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showReportError(String s) {

    }

    /**
     * Re-enables sending after a failed publish; "500@text" shows "text", while a message without
     * "@" is shown whole.
     */
    @Override
    public void showActionError(String msg) {
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        String[] split = msg.split("@");
        if (split.length > 1) {
            ToastUtil.showToast(getApplicationContext(), split[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), msg);
        }
    }

    /**
     * Code "200" swaps the whole article for the default page; other codes only hide the loader.
     */
    @Override
    public void showErrorView(String s) {
        mLoadView.setVisibility(View.GONE);
        if (CommonUtils.splitByAt(s).size() == 1) {
            code = "";
            errorMsg = CommonUtils.splitByAt(s).get(0);
        } else {
            code = CommonUtils.splitByAt(s).get(0);
            errorMsg = CommonUtils.splitByAt(s).get(1);
        }

        if (code.equals("200")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mArticleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for the toolbar, bottom bar, sheet and comment input; the bound view id
     * picks the action.
     */
    @OnClick({R.id.back, R.id.edit_comment_num, R.id.bottom_comment_icon, R.id.share_top, R.id.web_share_num, R.id.edit_share_num, R.id.shadow_layout, R.id.btn_bottom_sheet,
            R.id.add_comment, R.id.comment_shadow_layout, R.id.btn_send, R.id.send, R.id.bottom_layout, R.id.tv_all_hot_comment, R.id.tv_all_hot_comment_two})
    public void toFinish(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bottom_comment_icon:
            case R.id.bottom_layout:
                // Empty ids open the panel for a comment on the article rather than a reply.
                showBottom("", "", "文章", "评论");
                break;
            case R.id.share_top:
            case R.id.web_share_num:
            case R.id.edit_share_num:
                new XPopup.Builder(this)
                        .asCustom(new SharePopup(this, shareTitleField, shareImage, shareUrl, shareContent, shareId, shareType))
                        .show();
                break;
            // Collapsing here also hides the keyboard and discards the draft and reply target;
            // expanding changes nothing else.
            case R.id.btn_bottom_sheet:
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    replyId = "";
                    isDown = true;
                    mCommentLayout.setText("");
                    mBottomLayout.setVisibility(View.GONE);

                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.btn_send:
            case R.id.send:
                // Trimmed, so a whitespace-only draft sends nothing. Both send buttons stay
                // disabled until showPublishResult or showActionError enables them, which blocks a
                // second submit while one is pending.
                String evaluate = mCommentLayout.getText().toString().trim();
                if (evaluate.length() > 0) {
                    mSendButton.setEnabled(false);
                    mBottomButton.setEnabled(false);
                    hideKeyboard(v);
                    mPresenter.publishComment(userCookie, id, "2", evaluate, replyId, replyUserId);
                }
                break;
            case R.id.shadow_layout:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            // Closes the panel and the keyboard but keeps the draft and replyId for the next time
            // the panel opens.
            case R.id.comment_shadow_layout:
                mCommentShadowLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                hideKeyboard(v);
                break;
            case R.id.edit_comment_num:
                // Toggles against the last settled state recorded in sheetShow rather than asking
                // the sheet.
                if (sheetShow) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.tv_all_hot_comment:
            case R.id.tv_all_hot_comment_two:
                RouteNavigator.openMappingShown("/ui/commentHotAll", "", id, commentTargetType, false);
                break;
            case R.id.add_comment:
                isDown = true;
                // Resize mode makes the window shrink above the keyboard so the input stays
                // visible.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mCommentShadowLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Likes from this list are tagged 2 for showCommentError. Pull to refresh restarts from page 1
     * and also refreshes the comment and share counts; load more asks for the next page.
     */
    private void initNewRecycler() {
        mNewRecycler.setLayoutManager(new LinearLayoutManager(this));
        newAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        mNewRecycler.setAdapter(newAdapter);
        newAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean item, int position) {
                likeAtPosition(item, position, 2);
            }

            @Override
            public void onContentClick(CommentListNewBean item, int position) {
                showBottom(item.getId(), item.getId(), item.getUser().getNick_name(), "回复");
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean item, int position) {
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean item, int position, ImageView moreIcon) {
                showCommentMenu(item, position, moreIcon, "new");
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                newPage += 1;
                mPresenter.loadCommentList(userCookie, String.valueOf(newPage), pageSize, "NEW", "2", id, newSort);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                newPage = 1;
                mPresenter.loadCommentList(userCookie, String.valueOf(newPage), pageSize, "NEW", "2", id, newSort);
                mPresenter.loadCommentInfo("TOTAL", "2", id);
                mPresenter.loadShareInfo(id, "2");
            }
        });
    }

    /**
     * Applies the outcome of a like request locally: the item remembered by clickWhere and
     * Position is toggled in its adapter and only that row is redrawn.
     */
    @Override
    public void showCommentError(String msg) {
        switch (clickWhere) {
            case 1:
                toggleLike(hotAdapter.getItem(Position));
                hotAdapter.notifyItemChanged(Position);
                break;
            case 2:
                toggleLike(newAdapter.getItem(Position));
                newAdapter.notifyItemChanged(Position);
                break;
            case 3:
                toggleLike(hotAdapterTwo.getItem(Position));
                hotAdapterTwo.notifyItemChanged(Position);
                break;
            case 4:
                toggleLike(newAdapterTwo.getItem(Position));
                newAdapterTwo.notifyItemChanged(Position);
                break;
            default:
                break;
        }
    }

    /**
     * A "200@text" message removes the saved row from both adapters of its pair. An emptied newest
     * list triggers a reload of counts and hot comments, and an emptied hot list hides both hot
     * titles; other codes toast the text, and a message without "@" shows nothing.
     */
    @Override
    public void showDeleteError(String msg) {
        String[] split = msg.split("@");
        if (split.length > 1) {
            if ("200".equals(split[0])) {
                ToastUtil.showToast(getApplicationContext(), split[1]);
                if ("new".equals(deletePosition)) {
                    newAdapter.remove(deleteItemPosition);
                    newAdapterTwo.remove(deleteItemPosition);
                    if (newAdapter.getData().size() <= 0) {
                        newPage = 1;
                        mPresenter.loadCommentInfo(" TOTAL", "2", id);
                        //热评调用
                        mPresenter.loadCommentReplies(userCookie, String.valueOf(newPage), pageSize, "HOT", "2", id, this.hotSort);
                    }
                } else {
                    hotAdapter.remove(deleteItemPosition);
                    hotAdapterTwo.remove(deleteItemPosition);
                    if (hotAdapter.getData().size() <= 0) {
                        tvHotTittle.setVisibility(View.GONE);
                        tvHotTittleTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtil.showToast(getApplicationContext(), split[1]);
            }
        }
    }

    /**
     * 初始化热评adapter
     */
    private void initHotRecycler() {
        mHotRecycler.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        mHotRecycler.setAdapter(hotAdapter);
        hotAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean item, int position) {
                likeAtPosition(item, position, 1);
            }

            @Override
            public void onContentClick(CommentListNewBean item, int position) {
                showBottom(item.getId(), item.getId(), item.getUser().getNick_name(), "回复");
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean item, int position) {
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean item, int position, ImageView moreIcon) {
                showCommentMenu(item, position, moreIcon, "hot");
            }
        });
    }

    /**
     * Likes from this list are tagged 3 for showCommentError.
     */
    private void initHotRecyclerTwo() {
        mHotRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        hotAdapterTwo = new CommentHotAdapter(R.layout.item_comment_hot);
        mHotRecyclerTwo.setAdapter(hotAdapterTwo);
        hotAdapterTwo.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean item, int position) {
                likeAtPosition(item, position, 3);
            }

            @Override
            public void onContentClick(CommentListNewBean item, int position) {
                showBottom(item.getId(), item.getId(), item.getUser().getNick_name(), "回复");
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean item, int position) {
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean item, int position, ImageView moreIcon) {
                showCommentMenu(item, position, moreIcon, "hot");
            }
        });
    }

    /**
     * Likes from this list are tagged 4; it has no refresh listener, only load more.
     */
    private void initNewRecyclerTwo() {
        mNewRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        newAdapterTwo = new CommentHotAdapter(R.layout.item_comment_hot);
        mNewRecyclerTwo.setAdapter(newAdapterTwo);
        newAdapterTwo.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean item, int position) {
                likeAtPosition(item, position, 4);
            }

            @Override
            public void onContentClick(CommentListNewBean item, int position) {
                showBottom(item.getId(), item.getId(), item.getUser().getNick_name(), "回复");
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean item, int position) {
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean item, int position, ImageView moreIcon) {
                showCommentMenu(item, position, moreIcon, "new");
            }
        });

        // With auto load more off, the next page loads only on an explicit pull-up.
        smartRefreshLayoutTwo.setEnableAutoLoadMore(false);
        smartRefreshLayoutTwo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                newPageTwo += 1;
                mPresenter.loadMoreComments(userCookie, String.valueOf(newPageTwo), pageSize, "NEW", "2", id, newSort);
            }
        });
    }

    /**
     * Offline shows a toast, logged out redirects to login and flags a reload, and otherwise the
     * popup offers delete on the user's own comment or report on anyone else's.
     */
    private void showCommentMenu(CommentListNewBean item, int position, ImageView moreIcon, String item_type) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
        } else {
            userCookie = Hawk.get("user_cookie", "");
            userId = Hawk.get("user_id", "");
            if (TextUtils.isEmpty(userCookie)) {
                isNeedLoadData = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                if (item.getUser_id().equals(userId)) {
                    MorePopupView popup = new MorePopupView(this, "删除");
                    new XPopup.Builder(this).hasShadowBg(false)
                            .offsetY(-40)
                            .offsetX(-10)
                            .popupPosition(PopupPosition.Top)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .atView(moreIcon).asCustom(popup)
                            .show();
                    popup.setOnListener(new MorePopupView.OnMoreClickListener() {
                        @Override
                        public void onMoreClick() {
                            // Saved before the confirmation dialog opens so showDeleteError can
                            // find the row once the delete finishes.
                            deletePosition = item_type;
                            deleteItemPosition = position;
                            DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog();
                            deleteCommentDialog.show(getSupportFragmentManager(), "Dialog");
                            deleteCommentDialog.setListener(() -> mPresenter.deleteComment(userCookie, item.getId()));
                        }
                    });
                } else {
                    MorePopupView popup = new MorePopupView(this, "举报");
                    new XPopup.Builder(this).hasShadowBg(false)
                            .offsetY(-40)
                            .offsetX(-10)
                            .popupPosition(PopupPosition.Top)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .dismissOnTouchOutside(true)
                            .atView(moreIcon).asCustom(popup)
                            .show();
                    popup.setOnListener(new MorePopupView.OnMoreClickListener() {
                        @Override
                        public void onMoreClick() {
                            RouteNavigator.openTypedItem("/ui/report", item.getId(), "2");
                        }
                    });
                }
            }
        }
    }

    /**
     * Remembers the row and list for showCommentError, then sends "add" when the item is not yet
     * liked (is_finger "0") and "del" otherwise; the row itself changes only when the presenter
     * reports back.
     */
    private void likeAtPosition(CommentListNewBean item, int position, int clickedFlag) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
        } else {
            userCookie = Hawk.get("user_cookie", "");
            userId = Hawk.get("user_id", "");
            if (TextUtils.isEmpty(userCookie)) {
                isNeedLoadData = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                this.Position = position;
                clickWhere = clickedFlag;
                if ("0".equals(item.getIs_finger())) {
                    mPresenter.reportComment(userCookie, item.getId(), "3", "add");
                } else {
                    mPresenter.reportComment(userCookie, item.getId(), "3", "del");
                }
            }
        }
    }

    /**
     * Flips the like flag and moves the count by one: fingers "4" with is_finger "0" becomes "5"
     * with "1", and the reverse takes it back to "4".
     */
    private void toggleLike(CommentListNewBean item) {
        if ("0".equals(item.getIs_finger())) {
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers()) + 1));
            item.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(), "点赞成功");
        } else {
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers()) - 1));
            item.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(), "取消点赞");
        }
    }

    /**
     * Opens the reply panel only when online, logged in and with a bound phone, sending the user
     * to login or phone binding otherwise. The first id becomes replyId and the second becomes
     * replyUserId; objDate fills the nickname label and type fills the title.
     */
    private void showBottom(String id, String replyId, String objDate, String type) {
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
        } else {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                isNeedLoadData = true;
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                String phone = Hawk.get("is_bind_phone", "");
                if (TextUtils.isEmpty(phone)) {
                    RouteNavigator.openRouteDirect("/ui/phoneBind");
                } else {
                    showKeyboard();
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mCommentShadowLayout.setVisibility(View.VISIBLE);
                    // 重新获取焦点
                    mCommentLayout.setFocusable(true);
                    mCommentLayout.setFocusableInTouchMode(true);
                    mCommentLayout.requestFocus();
                    this.replyId = id;
                    replyUserId = replyId;
                    mNickName.setText(objDate);
                    nicknameTittle.setText(type);
                }
            }
        }
    }

    /**
     * Collapsed bar: no elevation, no clipping and a square outline.
     */
    private void collapseSheetLayout(ConstraintLayout constraintLayout) {
        constraintLayout.setElevation(0);
        constraintLayout.setClipToOutline(false);
        constraintLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 0);
            }
        });
    }

    /**
     * Expanded bar: elevation 10 px and an outline with 3 px corners that also clips the content.
     */
    private void expandSheetLayout(ConstraintLayout constraintLayout) {
        constraintLayout.setElevation(10);
        constraintLayout.setClipToOutline(true);
        constraintLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 3);
            }
        });
    }

    /**
     * Same paging rules as showMoreComments but for the second list, using newPageTwo; it does not
     * finish a refresh or update the empty view.
     */
    @Override
    public void showReplies(CommentListBeanTwo data) {
        smartRefreshLayoutTwo.finishLoadMore();
        List<CommentListNewBean> beans = data.getList();
        if (newPageTwo == 1) {
            if (beans.size() > 0) {
                newAdapterTwo.replaceData(data.getList());
                smartRefreshLayoutTwo.setEnableLoadMore(true);
                mNewRecyclerTwo.setVisibility(View.VISIBLE);
                tvNewTittleTwo.setVisibility(View.VISIBLE);
            } else {
                mNewRecyclerTwo.setVisibility(View.GONE);
                tvNewTittleTwo.setVisibility(View.GONE);
            }
        } else {
            newAdapterTwo.addData(data.getList());
        }
        //已经加载完成
        if (String.valueOf(newPageTwo).equals(data.getMaxPage())) {
            smartRefreshLayoutTwo.setEnableLoadMore(false);
            newAdapterTwo.addFooterView(createFooterView());
        }

        if (newPageTwo == 1) {
            newAdapterTwo.removeAllFooterView();
        }
    }

    /**
     * Decides emptiness from the first hot and newest adapters only; when both are empty it shows
     * the placeholder and stops load more on both newest lists.
     */
    private void upateNoCommentView() {
        int size1 = hotAdapter.getData().size();
        int size2 = newAdapter.getData().size();
        if (size1 <= 0 && size2 <= 0) {
            mNoComment.setVisibility(View.VISIBLE);
            mLLNoComment.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayoutTwo.setEnableLoadMore(false);
        } else {
            mNoComment.setVisibility(View.GONE);
            mLLNoComment.setVisibility(View.GONE);
        }
    }
}
