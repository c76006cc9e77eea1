/*
 * Shows one article (type "2" in every request) in a WebView, with its comments in a bottom sheet
 * where the user can like, reply to and post comments with inline emoji. initView wires the sheet,
 * keyboard listener, adapters and click handlers, then asks ArticlePresenter for the article, the
 * first comment pages, the comment count and the share count. The presenter answers through the
 * ArticleView callbacks, which cast the Object and pass it to the show, replace and append
 * methods. Two comment lists are kept in step: newCommentAdapter pages through its own load-more
 * listener with newCommentPage, and articleCommentAdapter pages through the SmartRefreshLayout
 * with articleCommentPage. Shared fields such as replyCommentId, keyboardHidden and the two
 * ConstraintSets carry the compose state between handlers, and onResume, onNewIntent and the
 * EventBus handler reset or extend it.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.WebBean;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.presenter.ArticlePresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.ArticleCommentAdapter;
import com.lanrerio.comic.ui.adapter.EmojiAdapter;
import com.lanrerio.comic.ui.adapter.NewCommentAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.NoScrollWebView;
import com.lanrerio.comic.ui.layout.ReplyEditDialog;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.view.ArticleView;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * 文章
 */
@Route(path = "/ui/article")
public class ArticleActivity extends BaseActivity<ArticlePresenter> implements ArticleView {
    @BindView(R.id.root_view)
    RelativeLayout mCoordinatorLayout;
    @BindView(R.id.article_layout)
    CoordinatorLayout mArticleLayout;
    /**
     * The layout that the two ConstraintSets are applied to; it is also hidden whenever the inline
     * compose bar (mBottomLayout) is shown, and shown again when that bar closes.
     */
    @BindView(R.id.edit_comment_layout)
    ConstraintLayout mConstraintLayout;
    /**
     * Comment input: emoji spans are inserted at its cursor, and its text watcher drives the send
     * button style and the remaining-character counter.
     */
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.keyboard)
    ImageView mKeyboard;
    @BindView(R.id.emoji)
    ImageView mEmoji;
    @BindView(R.id.send)
    Button mSendButton;
    /**
     * Share and comment counts are each mirrored into three TextViews, written together by
     * showShareCount and showCommentCount.
     */
    @BindView(R.id.web_share_num)
    TextView mWebShareNum;
    @BindView(R.id.web_comment_num)
    TextView mWebCommentNum;
    /**
     * Emoji grid; its visibility doubles as state, read by the keyboard listener, sendComment,
     * addComment and the back key to decide what to close.
     */
    @BindView(R.id.emoji_layout)
    RecyclerView mEmojiLayout;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.webView)
    NoScrollWebView mWebView;
    /**
     * Loading overlay; hidden when the page finishes, when the article request fails, or when no
     * network is found.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    /**
     * Refresh is turned off in initView, so this layout only drives load-more paging of
     * articleCommentAdapter.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One empty-list message shared by both comment lists; whichever list reports an empty first
     * page shows it.
     */
    @BindView(R.id.no_comment_list)
    TextView mNoCommentList;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    /**
     * Dim layer behind the inline compose bar or emoji panel; its visibility is what toHideLayout
     * checks to choose between closing the compose UI and collapsing the sheet.
     */
    @BindView(R.id.bottom_shadow_layout)
    LinearLayout mBottomShadowLayout;
    /**
     * Dim layer over the article whose alpha follows the bottom sheet: 0.5 when expanded, 0 when
     * collapsed, and in between while dragging.
     */
    @BindView(R.id.shadow_layout)
    LinearLayout mShadowLayout;
    @BindView(R.id.edit_share_num)
    TextView mEditShareNum;
    @BindView(R.id.edit_comment_num)
    TextView mEditCommentNum;
    @BindView(R.id.comment_num)
    TextView mCommentNum;
    @BindView(R.id.share_num)
    TextView mShareNum;
    /**
     * Reports soft keyboard show and hide events with the keyboard height to the listener set in
     * initView.
     */
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    /**
     * Inline compose bar holding the input, send button and reply target name.
     */
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    /**
     * Shows how many characters remain out of 300.
     */
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * Shown instead of the article when the article request fails with any code other than "200".
     */
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.recycler_new)
    RecyclerView mRecyclerViewNew;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerViewList;
    /**
     * Filled by ARouter injection and again by onNewIntent; passed as the article id to every
     * request.
     */
    @Autowired(name = "id")
    String articleId;
    /**
     * "gone" starts the sheet collapsed and any other value starts it expanded; it must be
     * non-null because initView and onNewIntent call equals on it.
     */
    @Autowired(name = "type")
    String articleType;
    private EmojiAdapter emojiAdapter;
    /**
     * Scratch values reused by every emoji tap; each tap builds a fresh builder and drawable.
     */
    private SpannableStringBuilder emojiText;
    private Drawable emojiDrawable;
    /**
     * Drawable ids from EmojiUtil that the grid displays.
     */
    private List<Integer> emojiList;
    private NewCommentAdapter newCommentAdapter;
    private ArticleCommentAdapter articleCommentAdapter;
    /**
     * True when the compose UI was opened or switched on purpose; set false when the keyboard
     * appears, so a later keyboard hide with this still false is taken as the user dismissing it
     * and closes the compose bar.
     */
    private boolean keyboardHidden = true;
    /**
     * Page last requested for newCommentAdapter; the load-more listener increments it before
     * asking, so the first load-more requests page 2.
     */
    private int newCommentPage = 1;
    /**
     * Page last received for articleCommentAdapter; it only advances in appendArticleComments, and
     * load-more asks for this value plus one.
     */
    private int articleCommentPage = 1;
    /**
     * Used directly for like and unlike requests, outside the presenter.
     */
    private ComicApiClient articleApi;
    /**
     * Views of the row whose like was tapped last; the network callbacks update whatever these
     * point to when the answer arrives.
     */
    private ImageView zanImage;
    private TextView zanCount;
    private RelativeLayout zanLayout;
    /**
     * Reread from Hawk by checkLogin and onResume; an empty cookie is treated as not logged in.
     */
    private String userCookie = "";
    private String userId = "";
    /**
     * Target of a reply; empty means a top-level comment. It is set when a comment is tapped and
     * cleared whenever the compose UI closes or a comment is posted.
     */
    private String replyCommentId = "";
    /**
     * Filled by every error handler from AppUtils.splitByAt: two parts give code and text, one
     * part gives an empty code and the text.
     */
    private String resultCode = "";
    private String resultMessage = "";
    /**
     * True when the new-comment list has at most one page; a locally added comment then gets the
     * end footer at once, since no load-more would ever add it.
     */
    private boolean singlePageComments = true;
    private boolean keyboardShowing = false;
    /**
     * Set by checkLogin when it sends the user to log in, and cleared by onResume after it
     * reloads.
     */
    private boolean needsRefreshAfterLogin = false; // Track if login was started from this page
    /**
     * Filled by showArticle from the article's share block and handed to SharePopup; null until
     * the article arrives.
     */
    private String shareTitle, shareImage, shareUrl, shareContent, shareId, shareType;
    /**
     * Found lazily on the first scroll event; the scroll threshold reads its measured height each
     * time.
     */
    private WebView innerWebView;
    private boolean commentSheetExpanded = false; // Track the expanded state
    /**
     * Height of the web view measured at the first scroll; onGetMessage scrolls to it, so before
     * any scroll it is 0 and that scroll goes to the top.
     */
    private int webViewHeight = 0;
    /**
     * defaultConstraints holds the layout as inflated and editConstraints the alternative from
     * layout_bottom_edit_change_view; handlers swap between them with an animated transition.
     */
    private ConstraintSet defaultConstraints;
    private ConstraintSet editConstraints;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The presenter hands back untyped results; each cast below must match what ArticlePresenter
     * delivers for that request, or a ClassCastException is thrown.
     */
    @Override
    public void onGetArticle(Object o) {
        showArticle((ArticleBean) o);
    }

    @Override
    public void onGetShareCount(Object o) {
        showShareCount((GetShareBean) o);
    }

    @Override
    public void onGetCommentCount(Object o) {
        showCommentCount((GetCommentBean) o);
    }

    @Override
    public void onGetArticleComments(Object o) {
        replaceArticleComments((ArticleCommentListBean) o);
    }

    @Override
    public void onGetMoreArticleComments(Object o) {
        appendArticleComments((ArticleCommentListBean) o);
    }

    @Override
    public void onGetNewComments(Object o) {
        replaceComments((CommentListBean) o);
    }

    @Override
    public void onGetMoreNewComments(Object o) {
        appendComments((CommentListBean) o);
    }

    /**
     * The presenter returns the saved comment, which is inserted locally instead of reloading the
     * lists.
     */
    @Override
    public void onSendComment(Object o) {
        appendLocalComment((CommentListBean.ListBean) o);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_article;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initPresenter(Intent intent) {
        // The presenter gets this activity both as context and as the ArticleView it calls back.
        mPresenter = new ArticlePresenter(this, this);
    }

    /**
     * Runs the whole setup in order: inject extras, clone constraints, register for events,
     * configure the sheet from articleType, wire the keyboard listener, both comment lists, the
     * emoji grid, click and like handlers and the text watcher, then start the five requests and
     * the scroll listener.
     */
    @Override
    protected void initView() {
        // ARouter注入参数
        ARouter.getInstance().inject(this);
        emojiList = new ArrayList<>();
        // EmojiUtil supplies only the ids the grid shows; the click handler below maps positions
        // to codes and drawables on its own, so the two must stay in the same order.
        emojiList = EmojiUtil.getEmojiResIds();
        articleApi = new ComicApiClient();
        defaultConstraints = new ConstraintSet();
        editConstraints = new ConstraintSet();
        // Cloned from the live layout before any set is applied, so it captures the inflated
        // arrangement that the collapsed state restores.
        defaultConstraints.clone(mConstraintLayout);
        editConstraints.clone(this, R.layout.layout_bottom_edit_change_view);
        mLoading.playAnimation();
        // Registers for the MessageWrap events handled by onGetMessage; the check avoids
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Read once here for the first requests; later actions refresh them through checkLogin.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        DisplayUtil.commentHeight(this, bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Keeps the dim layer, constraint set and commentSheetExpanded in step with the sheet:
        // expanded gives alpha 0.5 and true, collapsed hides both dim layers, restores the default
        // constraints and gives false.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        if (mShadowLayout.getVisibility() != View.VISIBLE) {
                            mShadowLayout.setVisibility(View.VISIBLE);
                        }
                        mShadowLayout.setAlpha(0.5f);
                        commentSheetExpanded = true;
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mShadowLayout.setVisibility(View.GONE);
                        mBottomShadowLayout.setVisibility(View.GONE);
                        // beginDelayedTransition has to come before applyTo so the constraint
                        // change is animated rather than jumping.
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        // Reset constraint: collapse comment and show default page
                        defaultConstraints.applyTo(mConstraintLayout);
                        mShadowLayout.setAlpha(0f);
                        commentSheetExpanded = false;
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // An offset of 0 means fully collapsed; any other offset shows the dim layer and,
                // on the first movement only, switches to the edit constraints.
                if (slideOffset == 0) {
                    mShadowLayout.setVisibility(View.GONE);
                } else {
                    if (mShadowLayout.getVisibility() != View.VISIBLE) {
                        mShadowLayout.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        editConstraints.applyTo(mConstraintLayout);
                    }
                }
                // Alpha is half the offset: 1.0 (expanded) gives 0.5, matching the expanded state,
                // and 0.4 gives 0.2.
                mShadowLayout.setAlpha(slideOffset / 10f * 5f);
            }
        });
        // The starting sheet state repeats what the sheet callback would do for that state, since
        // the flags and constraints must be right before any callback fires.
        if (articleType.equals("gone")) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mShadowLayout.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            defaultConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0f);
            commentSheetExpanded = false;
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (mShadowLayout.getVisibility() != View.VISIBLE) {
                mShadowLayout.setVisibility(View.VISIBLE);
            }
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            editConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0.5f);
            commentSheetExpanded = true;
        }
        // On show, marks the keyboard up and clears keyboardHidden. On hide, if nothing switched
        // modes on purpose, either keeps the compose bar for the emoji panel or closes it and
        // drops the reply target.
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    keyboardShowing = true;
                    keyboardHidden = false;
                }
                if (!isShow) {
                    keyboardShowing = false;
                    if (!keyboardHidden) {
                        // The keyboard went down because the emoji panel replaced it, so the bar
                        // stays open with its dim layer.
                        if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                            mBottomShadowLayout.setVisibility(View.VISIBLE);
                            mConstraintLayout.setVisibility(View.GONE);
                        } else {
                            // A plain dismissal: the inline bar closes, the default layout returns
                            // and the reply target is cleared.
                            mBottomLayout.setVisibility(View.GONE);
                            mBottomShadowLayout.setVisibility(View.GONE);
                            mConstraintLayout.setVisibility(View.VISIBLE);
                            replyCommentId = "";
                            keyboardHidden = true;
                        }
                    }
                }
            }
        });
        // New-comment list; it pages through BaseQuickAdapter's load-more, 20 comments per page.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerViewNew.setLayoutManager(manager);
        newCommentAdapter = new NewCommentAdapter(R.layout.item_comment_list);
        mRecyclerViewNew.setAdapter(newCommentAdapter);
        newCommentAdapter.setLoadMoreView(new SimpleLoadMoreView());
        newCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, the spinner is stopped and the page number is not advanced, so the next
                // attempt asks for the same page.
                if (NetworkUtils.getNetworkType(ArticleActivity.this) == -1) {
                    newCommentAdapter.loadMoreComplete();
                } else {
                    newCommentPage++;
                    mPresenter.getMoreNewComments(userCookie, articleId, "2", "NEW", String.valueOf(newCommentPage), "20");
                }
            }
        }, mRecyclerViewNew);
        // Article comment list; its paging goes through mSmartRefreshLayout instead.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecyclerViewList.setLayoutManager(manager1);
        articleCommentAdapter = new ArticleCommentAdapter(R.layout.item_comment_list);
        mRecyclerViewList.setAdapter(articleCommentAdapter);
        // Six-column emoji grid; NoScrollGridLayoutManager and setEnabled(false) keep it from
        // scrolling or taking touches itself.
        NoScrollGridLayoutManager emojiManager = new NoScrollGridLayoutManager(this, 6);
        mEmojiLayout.setEnabled(false);
        mEmojiLayout.setLayoutManager(emojiManager);
        emojiAdapter = new EmojiAdapter(R.layout.item_emoji, emojiList);
        mEmojiLayout.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
        // Positions 0 to 17 map to codes [E01] to [E09] and then [E010] to [E018] with
        // icon_emoji_01 to 18; the code text is inserted at the cursor with an ImageSpan covering
        // all of it, and any other position does nothing.
        emojiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        emojiText = new SpannableStringBuilder("[E01]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_01);
                        assert emojiDrawable != null;
                        // Bounds from 10 to 50 give a 40-pixel square drawn 10 pixels in from the
                        // span's origin.
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        //就是将小表情使用ImageSpan起来，形成图片和文字混编
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 1:
                        emojiText = new SpannableStringBuilder("[E02]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_02);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        //就是将小表情使用ImageSpan起来，形成图片和文字混编
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 2:
                        emojiText = new SpannableStringBuilder("[E03]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_03);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 3:
                        emojiText = new SpannableStringBuilder("[E04]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_04);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 4:
                        emojiText = new SpannableStringBuilder("[E05]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_05);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 5:
                        emojiText = new SpannableStringBuilder("[E06]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_06);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 6:
                        emojiText = new SpannableStringBuilder("[E07]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_07);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 7:
                        emojiText = new SpannableStringBuilder("[E08]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_08);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 8:
                        emojiText = new SpannableStringBuilder("[E09]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_09);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    // From position 9 the codes are six characters long, so the span end changes
                    // from 5 to 6; for example "[E010]" is covered by 0..6.
                    case 9:
                        emojiText = new SpannableStringBuilder("[E010]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_10);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 10:
                        emojiText = new SpannableStringBuilder("[E011]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_11);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 11:
                        emojiText = new SpannableStringBuilder("[E012]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_12);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 12:
                        emojiText = new SpannableStringBuilder("[E013]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_13);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 13:
                        emojiText = new SpannableStringBuilder("[E014]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_14);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 14:
                        emojiText = new SpannableStringBuilder("[E015]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_15);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 15:
                        emojiText = new SpannableStringBuilder("[E016]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_16);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 16:
                        emojiText = new SpannableStringBuilder("[E017]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_17);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    case 17:
                        emojiText = new SpannableStringBuilder("[E018]");
                        emojiDrawable = ContextCompat.getDrawable(ArticleActivity.this, R.drawable.icon_emoji_18);
                        assert emojiDrawable != null;
                        emojiDrawable.setBounds(10, 10, 50, 50);
                        emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                        break;
                    default:
                        break;
                }
            }
        });
        // Replying from the new-comment list: login state is reread first so userId is current,
        // own comments are refused, and otherwise the inline bar opens with the keyboard and the
        // reply target.
        newCommentAdapter.setCommentClickListener(new NewCommentAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(View view, CommentListBean.ListBean item, int position) {
                checkLogin();
                if (userId.equals(item.getUser_id())) {
                    ToastUtil.showToast(ArticleActivity.this, "不能回复自己");
                } else {
                    mBottomShadowLayout.setVisibility(View.VISIBLE);
                    // If the emoji panel is open it is swapped for the keyboard; otherwise the
                    // keyboard is toggled only when it is not already up, since toggleSoftInput
                    // would hide a visible one.
                    if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                        mEmojiLayout.setVisibility(View.GONE);
                        mKeyboard.setVisibility(View.GONE);
                        mEmoji.setVisibility(View.VISIBLE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        assert imm != null;
                        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    } else {
                        if (!keyboardShowing) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            assert imm != null;
                            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                        }
                    }
                    // The reply target's name is shown and its id stored, so sendComment posts
                    // this as a reply.
                    mNickName.setText(item.getUser().getNick_name());
                    replyCommentId = item.getId();
                    mCommentLayout.setFocusable(true);
                    mCommentLayout.setFocusableInTouchMode(true);
                    mCommentLayout.requestFocus();
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mConstraintLayout.setVisibility(View.GONE);
                }
            }
        });
        // Like and unlike on a new-comment row: the row is disabled until the request answers so
        // repeated taps cannot stack, and is_finger "0" means not yet liked, choosing "add" over
        // "del".
        newCommentAdapter.setZanClickListener(new NewCommentAdapter.ZanClickListener() {
            @Override
            public void onZanClick(View view, TextView textView, CommentListBean.ListBean item, int position) {
                checkNetwork();
                checkLogin();
                zanImage = view.findViewById(R.id.zan);
                zanLayout = view.findViewById(R.id.zan_layout);
                zanCount = textView;
                zanLayout.setFocusable(false);
                zanLayout.setClickable(false);
                zanLayout.setEnabled(false);
                if (item.getIs_finger().equals("0")) {
                    articleApi.addFinger(userCookie, item.getId(), "add",
                            new ProgressSubscriber(ArticleActivity.this, false) {
                                @Override
                                protected void _onNext(Object t) {
                                    onNoData((NoDataBean) t);
                                }

                                @Override
                                protected void _onError(String message) {
                                    // The message is split into code and text; a two-part message
                                    // whose first part is "200" counts as success, and a one-part
                                    // message leaves the code empty and shows the failure toast.
                                    if (AppUtils.splitByAt(message).size() == 1) {
                                        resultCode = "";
                                        resultMessage = AppUtils.splitByAt(message).get(0);
                                    } else {
                                        resultCode = AppUtils.splitByAt(message).get(0);
                                        resultMessage = AppUtils.splitByAt(message).get(1);
                                    }
                                    if (resultCode.equals("200")) {
                                        // The new count comes from the text currently shown, not
                                        // the bean: a shown "12" becomes "13". The text must parse
                                        // as an int.
                                        item.setFingers(String.valueOf(Integer.parseInt(zanCount.getText().toString()) + 1));
                                        zanImage.setImageDrawable(ContextCompat.getDrawable(ArticleActivity.this, R.drawable.comment_zan_sel));
                                        zanCount.setText(item.getFingers());
                                        zanCount.setTextColor(ContextCompat.getColor(ArticleActivity.this, R.color.buttonClickableBgColor));
                                        item.setIs_finger("1");
                                    } else {
                                        ToastUtil.showToast(ArticleActivity.this, "点赞失败");
                                    }
                                    // The row is re-enabled on success and failure alike.
                                    zanLayout.setFocusable(true);
                                    zanLayout.setClickable(true);
                                    zanLayout.setEnabled(true);
                                }

                                @Override
                                protected void _onComplete() {

                                }

                                protected void onNoData(NoDataBean noDataBean) {

                                }
                            });
                } else {
                    articleApi.addFinger(userCookie, item.getId(), "del",
                            new ProgressSubscriber(ArticleActivity.this, false) {
                                @Override
                                protected void _onNext(Object t) {
                                    onNoData((NoDataBean) t);
                                }

                                @Override
                                protected void _onError(String message) {
                                    if (AppUtils.splitByAt(message).size() == 1) {
                                        resultCode = "";
                                        resultMessage = AppUtils.splitByAt(message).get(0);
                                    } else {
                                        resultCode = AppUtils.splitByAt(message).get(0);
                                        resultMessage = AppUtils.splitByAt(message).get(1);
                                    }
                                    if (resultCode.equals("200")) {
                                        // Same as the like path in reverse: a shown "13" becomes
                                        // "12" and the icon and colour go back to the normal
                                        // state.
                                        item.setFingers(String.valueOf(Integer.parseInt(zanCount.getText().toString()) - 1));
                                        zanImage.setImageDrawable(ContextCompat.getDrawable(ArticleActivity.this, R.drawable.comment_zan_nor));
                                        zanCount.setText(item.getFingers());
                                        zanCount.setTextColor(ContextCompat.getColor(ArticleActivity.this, R.color.tipTextColor));
                                        item.setIs_finger("0");
                                    } else {
                                        ToastUtil.showToast(ArticleActivity.this, "取消点赞失败");
                                    }
                                    zanLayout.setFocusable(true);
                                    zanLayout.setClickable(true);
                                    zanLayout.setEnabled(true);
                                }

                                @Override
                                protected void _onComplete() {

                                }

                                protected void onNoData(NoDataBean noDataBean) {

                                }
                            });
                }
            }
        });
        // Replying in the article comment list opens a ReplyEditDialog popup instead of the inline
        // bar; own comments are refused the same way.
        articleCommentAdapter.setCommentListener(new ArticleCommentAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(View view, ArticleCommentListBean.ListBean item, int position) {
                checkLogin();
                if (userId.equals(item.getUser_id())) {
                    ToastUtil.showToast(ArticleActivity.this, "不能回复自己");
                } else {
                    replyCommentId = item.getId();
                    new XPopup.Builder(ArticleActivity.this).hasShadowBg(true)
                            .asCustom(new ReplyEditDialog(ArticleActivity.this,
                                    userCookie, item.getUser().getNick_name(), articleId, replyCommentId)).show();
                }
            }
        });
        // Same like and unlike flow as the new-comment list, except that a failure shows the
        // server's message instead of a fixed text.
        articleCommentAdapter.setZanListener(new ArticleCommentAdapter.ZanClickListener() {
            @Override
            public void onZanClick(View view, TextView textView, ArticleCommentListBean.ListBean item, int position) {
                checkNetwork();
                checkLogin();
                zanImage = view.findViewById(R.id.zan);
                zanLayout = view.findViewById(R.id.zan_layout);
                zanCount = textView;
                zanLayout.setFocusable(false);
                zanLayout.setClickable(false);
                zanLayout.setEnabled(false);
                if (item.getIs_finger().equals("0")) {
                    articleApi.addFinger(userCookie, item.getId(), "add",
                            new ProgressSubscriber(ArticleActivity.this, false) {
                                @Override
                                protected void _onNext(Object t) {
                                    onNoData((NoDataBean) t);
                                }

                                @Override
                                protected void _onError(String message) {
                                    if (AppUtils.splitByAt(message).size() == 1) {
                                        resultCode = "";
                                        resultMessage = AppUtils.splitByAt(message).get(0);
                                    } else {
                                        resultCode = AppUtils.splitByAt(message).get(0);
                                        resultMessage = AppUtils.splitByAt(message).get(1);
                                    }
                                    if (resultCode.equals("200")) {
                                        item.setFingers(String.valueOf(Integer.parseInt(zanCount.getText().toString()) + 1));
                                        zanImage.setImageDrawable(ContextCompat.getDrawable(ArticleActivity.this, R.drawable.comment_zan_sel));
                                        zanCount.setText(item.getFingers());
                                        zanCount.setTextColor(ContextCompat.getColor(ArticleActivity.this, R.color.buttonClickableBgColor));
                                        item.setIs_finger("1");
                                    } else {
                                        ToastUtil.showToast(ArticleActivity.this, resultMessage);
                                    }
                                    zanLayout.setFocusable(true);
                                    zanLayout.setClickable(true);
                                    zanLayout.setEnabled(true);
                                }

                                @Override
                                protected void _onComplete() {

                                }

                                protected void onNoData(NoDataBean noDataBean) {

                                }
                            });
                } else {
                    articleApi.addFinger(userCookie, item.getId(), "del",
                            new ProgressSubscriber(ArticleActivity.this, false) {
                                @Override
                                protected void _onNext(Object t) {
                                    onNoData((NoDataBean) t);
                                }

                                @Override
                                protected void _onError(String message) {
                                    if (AppUtils.splitByAt(message).size() == 1) {
                                        resultCode = "";
                                        resultMessage = AppUtils.splitByAt(message).get(0);
                                    } else {
                                        resultCode = AppUtils.splitByAt(message).get(0);
                                        resultMessage = AppUtils.splitByAt(message).get(1);
                                    }
                                    if (resultCode.equals("200")) {
                                        item.setFingers(String.valueOf(Integer.parseInt(zanCount.getText().toString()) - 1));
                                        zanImage.setImageDrawable(ContextCompat.getDrawable(ArticleActivity.this, R.drawable.comment_zan_nor));
                                        zanCount.setText(item.getFingers());
                                        zanCount.setTextColor(ContextCompat.getColor(ArticleActivity.this, R.color.tipTextColor));
                                        item.setIs_finger("0");
                                    } else {
                                        ToastUtil.showToast(ArticleActivity.this, resultMessage);
                                    }
                                    zanLayout.setFocusable(true);
                                    zanLayout.setClickable(true);
                                    zanLayout.setEnabled(true);
                                }

                                @Override
                                protected void _onComplete() {

                                }

                                protected void onNoData(NoDataBean noDataBean) {

                                }
                            });
                }
            }
        });
        // The send button only changes style here; sendComment checks the trimmed text itself. The
        // counter is 300 minus the length, so 12 characters show 288, and each emoji code counts
        // as 5 or 6 characters.
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                int wordLength = 300 - s.length();
                mTextCount.setText(String.valueOf(wordLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The five requests start together and answer independently through the ArticleView
        // callbacks; offline, the loading overlay is swapped for the retry layout.
        if (NetworkUtils.getNetworkType(ArticleActivity.this) != -1) {
            mPresenter.getArticle(articleId);
            mPresenter.getNewComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getArticleComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getCommentCount("TOTAL", "2", articleId);
            mPresenter.getShareCount(articleId, "2");
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for articleCommentPage plus one without changing it; the page only advances
                // when appendArticleComments runs, so a failed load asks for the same page again.
                mPresenter.getMoreArticleComments(userCookie, articleId, "2", "NEW", String.valueOf(articleCommentPage + 1), "20");
            }
        });
        // Hides the bottom sheet and applies the edit constraints once the reader nears the end of
        // the article, and restores both when scrolling back up.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (innerWebView == null) {
                    // The WebView is found inside the scroll view's first child by the same id as
                    // mWebView, and its height is captured once for onGetMessage.
                    innerWebView = v.getChildAt(0).findViewById(R.id.webView);
                    webViewHeight = innerWebView.getMeasuredHeight();
                }
                // Threshold is web view height minus screen height plus 150 dp: with a 5000 px
                // page, a 2000 px screen and 150 dp at 450 px, the sheet hides from scrollY 3450.
                if (scrollY >= innerWebView.getMeasuredHeight() -
                        DisplayUtil.getScreenHeight(ArticleActivity.this) + DisplayUtil.dip2px(ArticleActivity.this, 150)) {
                    // The visibility checks keep the transition from restarting on every scroll
                    // event.
                    if (bottomSheet.getVisibility() != View.GONE) {
                        bottomSheet.setVisibility(View.GONE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        editConstraints.applyTo(mConstraintLayout);
                    }
                } else {
                    if (bottomSheet.getVisibility() != View.VISIBLE) {
                        bottomSheet.setVisibility(View.VISIBLE);
                        TransitionManager.beginDelayedTransition(mConstraintLayout);
                        defaultConstraints.applyTo(mConstraintLayout);
                    }
                }
            }
        });
    }

    /**
     * Shows the no-network toast when NetworkUtils reports -1, the value the code treats as
     * offline throughout.
     */
    public void checkNetwork() {
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(this, "无网络");
            return;
        }
    }

    /**
     * Rereads the login values each time so a login finished elsewhere is seen; with no cookie it
     * sets the refresh flag that onResume consumes and opens the quick login route. It returns
     * nothing.
     */
    private void checkLogin() {
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if (TextUtils.isEmpty(userCookie)) {
            needsRefreshAfterLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
        }
    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * Hides the loader and parses the error; any code other than "200", including the empty code
     * of a one-part message, swaps the article for the default page.
     */
    @Override
    public void onGetArticleError(String errMessage) {
        mLoadView.setVisibility(View.GONE);
        if (AppUtils.splitByAt(errMessage).size() == 1) {
            resultCode = "";
            resultMessage = AppUtils.splitByAt(errMessage).get(0);
        } else {
            resultCode = AppUtils.splitByAt(errMessage).get(0);
            resultMessage = AppUtils.splitByAt(errMessage).get(1);
        }
        if (!resultCode.equals("200")) {
            Log.i("status", resultCode);
            mDefaultPageLayout.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mArticleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the web view, installs the client, loads the wrapped article HTML, exposes the
     * JavaScript bridge and stores the share fields.
     */
    public void showArticle(ArticleBean articleBean) {
        final WebSettings settings = mWebView.getSettings();
        //设置运行JavaScript(若WebView中无JavaScript则无需执行)
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        //其他设置
        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);//支持定位

        //设置WebView的DOM存储API是否可用(HTML5,了解)
        settings.setDomStorageEnabled(true);

        // Links open inside this web view, the bridge is removed before leaving the article,
        // certificate errors cancel the load, and a finished page hides the loading and retry
        // layouts.
        mWebView.setWebViewClient(new WebViewClient() {
            //在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳
            // 转，不跳到浏览器那边。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转到文章以外的页面时不再向其提供原生接口
                view.removeJavascriptInterface("WebViewJavascriptBridge");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mRetryLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            }
        });
        // The content is loaded as an HTML string with no base URL, wrapped by buildHtml.
        mWebView.loadDataWithBaseURL(null, buildHtml(articleBean.getContent()), "text/html",
                "utf-8", null);
        mWebView.addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
        // The article's share block must be non-null; its values feed the share popup.
        shareTitle = articleBean.getShare().getTitle();
        shareImage = articleBean.getShare().getImg();
        shareContent = articleBean.getShare().getContent();
        shareUrl = articleBean.getShare().getUrl();
        // The type "2" matches the type code used by every comment and count request on this page.
        shareId = articleId;
        shareType = "2";
    }

    /**
     * Exposed to the page's JavaScript as WebViewJavascriptBridge; the page calls send with a JSON
     * string, and only the types "author" and "comic" open a route, others are ignored.
     */
    public class JavascriptBridge {
        @JavascriptInterface
        public void send(String messageData) {
            //增加接收H5里“send方法”里发出的返回值
            WebBean webBean = AppUtils.fromJson(messageData, WebBean.class);
            if (webBean.getType().equals("author")) {
                RouteNavigator.openDetailById("/ui/connoisseur", webBean.getId());
            } else if (webBean.getType().equals("comic")) {
                RouteNavigator.openComicDetail("/ui/catalog", webBean.getId());
            }
        }
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and an img rule capping images
     * at the screen width; "<p>x</p>" becomes the head, the body start, "<p>x</p>" and
     * "</body></html>".
     */
    private String buildHtml(String str1) {
        String str2 =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1" +
                        ".0, user-scalable=no\"> <style>img{max-width:100% !important; width:auto;" +
                        " height:auto;}</style></head><body style:'height:auto;max-width: 100%; " +
                        "width:auto;'>" + str1;
        String str3 = "</body></html>";
        return str2 + str3;
    }

    /**
     * Echoes a posted comment into both lists: one copy per bean type, with likes reset to zero
     * and the local flag set, inserted at the top; then it clears the input, closes the compose
     * bar and shows the success toast.
     */
    public void appendLocalComment(CommentListBean.ListBean content) {
        CommentListBean.ListBean info = new CommentListBean.ListBean();
        ArticleCommentListBean.ListBean info1 = new ArticleCommentListBean.ListBean();
        info.setUser_id(content.getUser_id());
        info.setContent(content.getContent());
        info.setFather(content.getFather());
        info.setIs_finger("0");
        info.setFingers("0");
        info.setPub_time(content.getPub_time());
        info.setUser(content.getUser());
        info.setMapping_id(content.getMapping_id());
        info.setMapping_type(content.getMapping_type());
        info.setLocal(true);
        // Serialising with fastjson and parsing back converts the CommentListBean item into an
        // ArticleCommentListBean item with the same field names.
        ArticleCommentListBean.ListBean info2 = AppUtils.fromJson(com.alibaba.fastjson.JSON.toJSONString(content),
                ArticleCommentListBean.ListBean.class);
        info1.setUser_id(info2.getUser_id());
        info1.setContent(info2.getContent());
        info1.setFather(info2.getFather());
        info1.setIs_finger("0");
        info1.setFingers("0");
        info1.setPub_time(info2.getPub_time());
        info1.setUser(info2.getUser());
        info1.setMapping_id(info2.getMapping_id());
        info1.setMapping_type(info2.getMapping_type());
        info1.setLocal(true);
        mCommentLayout.setText("");
        mNoCommentList.setVisibility(View.GONE);
        mRecyclerViewNew.setVisibility(View.VISIBLE);
        mRecyclerViewList.setVisibility(View.VISIBLE);
        newCommentAdapter.addData(0, info);
        articleCommentAdapter.addData(0, info1);
        newCommentAdapter.notifyDataSetChanged();
        articleCommentAdapter.notifyDataSetChanged();
        mRecyclerViewNew.scrollToPosition(0);
        // With a single page the list never reaches its last load-more, so the end footer is added
        // here.
        if (singlePageComments) {
            newCommentAdapter.loadMoreEnd(true);
            newCommentAdapter.removeAllFooterView();
            newCommentAdapter.setFooterView(createEndFooter());
        }
        replyCommentId = "";
        keyboardHidden = true;
        mBottomLayout.setVisibility(View.GONE);
        mBottomShadowLayout.setVisibility(View.GONE);
        mConstraintLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(ArticleActivity.this, "评论成功");
    }

    /**
     * newCommentPage was already advanced by the load-more listener; when it equals maxPage, for
     * example page 3 of "3", load-more is turned off and the end footer is added.
     */
    public void appendComments(CommentListBean listBean) {
        newCommentAdapter.addData(listBean.getList());
        newCommentAdapter.loadMoreComplete();
        if (newCommentPage == Integer.parseInt(listBean.getMaxPage())) {
            newCommentAdapter.setEnableLoadMore(false);
            newCommentAdapter.removeAllFooterView();
            newCommentAdapter.addFooterView(createEndFooter());
        }
    }

    /**
     * Handles the first page of new comments: an empty list shows the empty message, otherwise
     * paging is turned off when the first page is the last, singlePageComments is set and the data
     * replaces the list.
     */
    public void replaceComments(CommentListBean listBean) {
        if (listBean.getList().size() == 0) {
            mRecyclerViewNew.setVisibility(View.GONE);
            mNoCommentList.setVisibility(View.VISIBLE);
        } else {
            if (newCommentPage == Integer.parseInt(listBean.getMaxPage())) {
                newCommentAdapter.setEnableLoadMore(false);
            }
            // maxPage "1" makes singlePageComments true and "4" makes it false; maxPage must parse
            // as an int.
            if (Integer.parseInt(listBean.getMaxPage()) > 1) {
                singlePageComments = false;
            } else {
                singlePageComments = true;
            }
            mRecyclerViewNew.setVisibility(View.VISIBLE);
            mNoCommentList.setVisibility(View.GONE);
            newCommentAdapter.replaceData(listBean.getList());
        }
    }

    /**
     * Advances the page only now, after data arrived; with maxPage "3", receiving page 3 turns
     * load-more off and adds the end footer.
     */
    public void appendArticleComments(ArticleCommentListBean listBean) {
        articleCommentPage++;
        articleCommentAdapter.addData(listBean.getList());
        mSmartRefreshLayout.finishLoadMore();
        if (articleCommentPage >= Integer.parseInt(listBean.getMaxPage())) {
            mSmartRefreshLayout.setEnableLoadMore(false);
            articleCommentAdapter.removeAllFooterView();
            articleCommentAdapter.addFooterView(createEndFooter());
        }
    }

    /**
     * First page of the article comment list; paging is turned off when the current page already
     * equals maxPage, such as page 1 of "1".
     */
    public void replaceArticleComments(ArticleCommentListBean listBean) {
        if (listBean.getList().size() == 0) {
            mRecyclerViewList.setVisibility(View.GONE);
            mNoCommentList.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewList.setVisibility(View.VISIBLE);
            mNoCommentList.setVisibility(View.GONE);
            articleCommentAdapter.replaceData(listBean.getList());
            if (articleCommentPage == Integer.parseInt(listBean.getMaxPage())) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * The count string is written unchanged into all three views.
     */
    public void showCommentCount(GetCommentBean info) {
        mCommentNum.setText(info.getComment_count());
        mWebCommentNum.setText(info.getComment_count());
        mEditCommentNum.setText(info.getComment_count());
    }

    public void showShareCount(GetShareBean info) {
        mShareNum.setText(info.getShare_count());
        mWebShareNum.setText(info.getShare_count());
        mEditShareNum.setText(info.getShare_count());
    }

    /**
     * Only stops the load-more spinner; articleCommentPage is left as it was, so the next pull
     * retries the same page.
     */
    @Override
    public void onLoadMoreError(String errorMessage) {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Shows the text part of the error, which is the whole message when it has no code part.
     */
    @Override
    public void onRequestError(String msg) {
        if (AppUtils.splitByAt(msg).size() == 1) {
            resultCode = "";
            resultMessage = AppUtils.splitByAt(msg).get(0);
        } else {
            resultCode = AppUtils.splitByAt(msg).get(0);
            resultMessage = AppUtils.splitByAt(msg).get(1);
        }
        ToastUtil.showToast(this, resultMessage);
    }

    /**
     * Opens the share popup with the fields stored by showArticle; before the article has loaded
     * they are still null.
     */
    @OnClick({2131231568, 2131231086})
    public void toShare(View view) {
        new XPopup.Builder(this)
                .asCustom(new SharePopup(this, shareTitle, shareImage, shareUrl, shareContent, shareId, shareType)).show();
    }

    /**
     * Toggles the sheet using the flag kept by the sheet callback; the callback then updates the
     * dim layer and constraints.
     */
    @OnClick(R.id.comment_image)
    public void toCommentBottom(View view) {
        if (commentSheetExpanded) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Collapsing here also hides the keyboard and throws away the draft and reply target; when the
     * sheet is not expanded it only expands it.
     */
    @OnClick(R.id.bottom_layout)
    public void bottomLayout(View view) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert manager != null;
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            replyCommentId = "";
            keyboardHidden = true;
            mCommentLayout.setText("");
            mBottomLayout.setVisibility(View.GONE);
            mBottomShadowLayout.setVisibility(View.GONE);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.close_article)
    public void toFinish(View view) {
        finish();
    }

    /**
     * A tap on the dim layer first closes an open compose bar or emoji panel, keeping the draft
     * and reply target; only when no compose UI is shown does it collapse the sheet.
     */
    @OnClick(R.id.shadow_layout)
    public void toHideLayout(View view) {
        if (mBottomShadowLayout.getVisibility() == View.VISIBLE) {
            mBottomShadowLayout.setVisibility(View.GONE);
            mEmojiLayout.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mKeyboard.setVisibility(View.GONE);
            mEmoji.setVisibility(View.VISIBLE);
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert manager != null;
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Closes the compose UI and keyboard; the later visibility calls win, so the keyboard button
     * ends hidden and the emoji button shown.
     */
    @OnClick(R.id.back)
    public void toHideKeyBoard(View view) {
        mBottomShadowLayout.setVisibility(View.GONE);
        mEmojiLayout.setVisibility(View.GONE);
        mKeyboard.setVisibility(View.VISIBLE);
        mEmoji.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mConstraintLayout.setVisibility(View.VISIBLE);
        mKeyboard.setVisibility(View.GONE);
        mEmoji.setVisibility(View.VISIBLE);
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert manager != null;
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * With the sheet expanded it opens the inline bar with the keyboard, labelled with the
     * article; otherwise a ReplyEditDialog popup is shown with the current reply target.
     */
    @OnClick(R.id.blank_layout)
    public void showSuspensionKeyBoard(View view) {
        checkLogin();
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mCommentLayout.setFocusable(true);
            mCommentLayout.setFocusableInTouchMode(true);
            mCommentLayout.requestFocus();
            mBottomLayout.setVisibility(View.VISIBLE);
            mEmojiLayout.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
            mBottomShadowLayout.setVisibility(View.VISIBLE);
            mKeyboard.setVisibility(View.GONE);
            mEmoji.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            // "文章" is the label shown as the reply target when commenting on the article itself.
            mNickName.setText("文章");
        } else {
            new XPopup.Builder(this).hasShadowBg(true)
                    .asCustom(new ReplyEditDialog(this, userCookie, "文章", articleId, replyCommentId)).show();
        }
    }

    /**
     * Switches from keyboard to emoji panel: ADJUST_NOTHING stops the layout resizing as the
     * keyboard goes, and keyboardHidden stays true so the keyboard listener keeps the bar open.
     */
    @OnClick(R.id.write_comment)
    public void showEmojiLayout(View view) {
        keyboardHidden = true;
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            InputMethodManager mInput = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert mInput != null;
            mInput.hideSoftInputFromWindow(view.getWindowToken(), 0);
            mEmojiLayout.setVisibility(View.VISIBLE);
            mKeyboard.setVisibility(View.VISIBLE);
            mEmoji.setVisibility(View.GONE);
            mBottomShadowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches from emoji panel back to the keyboard; keyboardHidden is set first so the mode
     * change is not read as a dismissal.
     */
    @OnClick(R.id.keyboard)
    public void showKeyboardLayout(View view) {
        keyboardHidden = true;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mEmojiLayout.setVisibility(View.GONE);
        mKeyboard.setVisibility(View.GONE);
        mEmoji.setVisibility(View.VISIBLE);
        mBottomShadowLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the compose bar with the emoji panel instead of the keyboard when the sheet is
     * expanded, or the reply popup otherwise.
     */
    @OnClick(2131230872)
    public void showEmoji(View view) {
        checkLogin();
        keyboardHidden = true;
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mCommentLayout.setFocusable(true);
            mCommentLayout.setFocusableInTouchMode(true);
            mCommentLayout.requestFocus();
            mBottomShadowLayout.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mEmojiLayout.setVisibility(View.VISIBLE);
            mKeyboard.setVisibility(View.VISIBLE);
            mEmoji.setVisibility(View.GONE);
        } else {
            new XPopup.Builder(this).hasShadowBg(true)
                    .asCustom(new ReplyEditDialog(this, userCookie, "文章", articleId, replyCommentId)).show();
        }
    }

    /**
     * Sends only when the trimmed text is non-empty; the emoji panel or keyboard is closed first,
     * and replyCommentId decides between a reply and a top-level comment.
     */
    @OnClick(R.id.send)
    public void sendComment(View view) {
        checkLogin();
        if (mCommentLayout.getText().toString().trim().length() > 0) {
            if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                mEmojiLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mKeyboard.setVisibility(View.GONE);
                mEmoji.setVisibility(View.VISIBLE);
            } else {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert manager != null;
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // String.valueOf keeps only the characters of the spannable, not its image spans.
            SpannableStringBuilder
                    spannableStringBuilder = EmojiUtil.buildEmojiSpannable(ArticleActivity.this, mCommentLayout.getText().toString());
            mPresenter.sendComment(userCookie, articleId, "2", String.valueOf(spannableStringBuilder), replyCommentId);
        }
    }

    /**
     * Tapping the input while the emoji panel is open switches back to keyboard mode; otherwise
     * nothing changes.
     */
    @OnClick(R.id.add_comment)
    public void addComment(View view) {
        checkLogin();
        if (mEmojiLayout.getVisibility() == View.VISIBLE) {
            keyboardHidden = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mEmojiLayout.setVisibility(View.GONE);
            mKeyboard.setVisibility(View.GONE);
            mBottomShadowLayout.setVisibility(View.VISIBLE);
            mEmoji.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the five first-load requests and shows the loader; the retry layout stays until the
     * page finishes loading.
     */
    @OnClick(R.id.retry_btn)
    public void getWebData(View view) {
        if (NetworkUtils.getNetworkType(ArticleActivity.this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mPresenter.getArticle(articleId);
            mPresenter.getNewComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getArticleComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getCommentCount("TOTAL", "2", articleId);
            mPresenter.getShareCount(articleId, "2");
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back is handled in layers: an open emoji panel closes the compose UI and discards the draft,
     * an open bar closes keeping the draft, an expanded sheet collapses, and only then does the
     * default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                keyboardHidden = true;
                mCommentLayout.setText("");
                mBottomLayout.setVisibility(View.GONE);
                mEmojiLayout.setVisibility(View.GONE);
                mKeyboard.setVisibility(View.GONE);
                mEmoji.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mBottomShadowLayout.setVisibility(View.GONE);
                replyCommentId = "";
                keyboardHidden = true;
                // Returning false without calling super keeps the activity open for this press.
                return false;
            } else if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mBottomShadowLayout.setVisibility(View.GONE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                replyCommentId = "";
                keyboardHidden = true;
                return false;
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mBottomShadowLayout.setVisibility(View.GONE);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 创建评论列表底部的结束View
     *
     * @return 评论结束View
     */
    private View createEndFooter() {
        // A new footer view is inflated on every call because one view cannot sit in two places;
        // the parent only supplies layout params and the view is not attached.
        return LayoutInflater.from(this)
                .inflate(R.layout.layout_end_comment, (ViewGroup) mRecyclerViewNew.getParent(), false);
    }


    /**
     * Runs only after checkLogin sent the user to log in and a cookie now exists: both lists go
     * back to page 1 with load-more on, and comments and counts are reloaded, but not the article.
     */
    @Override
    protected void onResume() {
        userCookie = Hawk.get("user_cookie", "");
        if (!TextUtils.isEmpty(userCookie)) {
            // Only refresh data if login was started from this page
            if (needsRefreshAfterLogin) {
                articleCommentPage = 1;
                newCommentPage = 1;
                newCommentAdapter.setEnableLoadMore(true);
                mSmartRefreshLayout.setEnableLoadMore(true);
                mPresenter.getNewComments(userCookie, articleId, "2", "NEW", "1", "20");
                mPresenter.getArticleComments(userCookie, articleId, "2", "NEW", "1", "20");
                mPresenter.getCommentCount("TOTAL", "2", articleId);
                mPresenter.getShareCount(articleId, "2");
                needsRefreshAfterLogin = false;
            }
        }
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras; the fields are then read directly
        // rather than through ARouter.
        setIntent(intent);
        articleType = intent.getStringExtra("type");
        articleId = intent.getStringExtra("id");
        // The sheet state is set from the new type; commentSheetExpanded is left to the sheet
        // callback.
        if (articleType.equals("gone")) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mShadowLayout.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            editConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0f);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mShadowLayout.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(mConstraintLayout);
            defaultConstraints.applyTo(mConstraintLayout);
            mShadowLayout.setAlpha(0.5f);
        }
        // Paging restarts at page 1 before the article and its comments are reloaded for the new
        // id.
        articleCommentPage = 1;
        newCommentPage = 1;
        newCommentAdapter.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        if (NetworkUtils.getNetworkType(ArticleActivity.this) != -1) {
            mPresenter.getArticle(articleId);
            mPresenter.getNewComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getArticleComments(userCookie, articleId, "2", "NEW", "1", "20");
            mPresenter.getCommentCount("TOTAL", "2", articleId);
            mPresenter.getShareCount(articleId, "2");
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so the event bus no longer holds
        // this activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and on the main thread: when message "succ" arrives, the comment saved in Hawk under
     * "web_cache" is parsed into both bean types and inserted at the top of both lists, like
     * appendLocalComment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap receiveMsg) {
        if (receiveMsg.message.equals("succ")) {
            String webDataInfo = (String) Hawk.get("web_cache");
            ArticleCommentListBean.ListBean info1 = AppUtils.fromJson(webDataInfo,
                    ArticleCommentListBean.ListBean.class);
            // Two parses of the same JSON: the new-comment copy takes father and user from this
            // one and its other fields from the article-comment parse.
            CommentListBean.ListBean info2 = AppUtils.fromJson(webDataInfo, CommentListBean.ListBean.class);
            ArticleCommentListBean.ListBean info = new ArticleCommentListBean.ListBean();
            CommentListBean.ListBean info3 = new CommentListBean.ListBean();
            info.setUser_id(info1.getUser_id());
            info.setContent(info1.getContent());
            info.setFather(info1.getFather());
            info.setIs_finger("0");
            info.setFingers("0");
            info.setPub_time(info1.getPub_time());
            info.setUser(info1.getUser());
            info.setMapping_id(info1.getMapping_id());
            info.setMapping_type(info1.getMapping_type());
            info.setLocal(true);
            info3.setUser_id(info1.getUser_id());
            info3.setContent(info1.getContent());
            info3.setFather(info2.getFather());
            info3.setIs_finger("0");
            info3.setFingers("0");
            info3.setPub_time(info1.getPub_time());
            info3.setUser(info2.getUser());
            info3.setMapping_id(info1.getMapping_id());
            info3.setMapping_type(info1.getMapping_type());
            info3.setLocal(true);
            mRecyclerViewNew.setVisibility(View.VISIBLE);
            mRecyclerViewList.setVisibility(View.VISIBLE);
            articleCommentAdapter.addData(0, info);
            newCommentAdapter.addData(0, info3);
            newCommentAdapter.notifyDataSetChanged();
            articleCommentAdapter.notifyDataSetChanged();
            // As in appendLocalComment, a single-page list gets its end footer now.
            if (singlePageComments) {
                newCommentAdapter.loadMoreEnd(true);
                newCommentAdapter.removeAllFooterView();
                newCommentAdapter.setFooterView(createEndFooter());
            }
            replyCommentId = "";
            keyboardHidden = true;
            ToastUtil.showToast(ArticleActivity.this, "评论成功");
            // Scrolls to the stored web view height so the comments below the article come into
            // view; it is 0 if no scroll has happened yet.
            mScrollView.scrollTo(0, webViewHeight);
        }
        // The sticky event is removed for every message, so it is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(receiveMsg);
    }

}
