/*
 * Shows a paged list of replies fetched with the stored user cookie and lets the user answer one
 * of them from a bottom input bar. initView requests page 1 through CommentPresenter4, and results
 * come back through the CommentItemView callbacks such as fillData, showItem, getDataFinish and
 * showErrorView. Pull-to-refresh resets mPageNo to 1 and load-more advances it, and fillData reads
 * mPageNo to decide whether to replace or append rows. Tapping a reply stores that reply's ids,
 * which sendComment passes to publishReply. The mCanHideBottom flag decides, across the keyboard
 * listener, the emoji and keyboard toggles, the dim overlay and the back key, whether the input
 * bar collapses.
 */
package com.lanrerio.comic.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.ReplyListBean;
import com.lanrerio.comic.presenter.CommentPresenter4;
import com.lanrerio.comic.view.CommentItemView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.EmojiAdapter;
import com.lanrerio.comic.ui.adapter.ReplyAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * Reachable through the "/ui/reply" route. The two type arguments of CommentItemView fix the
 * callback payloads: ReplyListBean for list pages and CommentListBean.ListBean for showLikeResult.
 */
@Route(path = "/ui/reply")
public class ReplyListActivity extends BaseActivity<CommentPresenter4> implements CommentItemView<ReplyListBean, CommentListBean.ListBean> {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_reply)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emoji)
    ImageView mEmoji;
    @BindView(R.id.keyboard)
    ImageView mKeyboard;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.view_alpha)
    RelativeLayout mViewAlpha;
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.nickname)
    TextView mReplyNickName;
    @BindView(R.id.emoji_layout)
    RecyclerView mEmojiLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;


    private String mText;
    private List<Integer> mEmojiList;
    private EmojiAdapter mEmojiAdapter;
    private ReplyAdapter mReplyAdapter;
    private SpannableStringBuilder mEmojiSpan;
    private Drawable mEmojiDrawable;
    /**
     * Filled from the tapped reply in the adapter listener and sent unchanged by sendComment.
     * Until a reply is tapped they stay empty strings, though the input bar is only made visible
     * after a tap. mUserCookie is read from Hawk under "user_cookie" with "" as the default.
     */
    private String mUserCookie, mCommentId = "", mTopCommentId = "", mMappingId = "", mMappingType = "";
    /**
     * mCanHideBottom false means the next keyboard-hidden event should collapse the input bar. The
     * keyboard listener sets it false when the keyboard appears, and every action that closes the
     * bar or swaps keyboard for emoji panel sets it back to true.
     */
    private boolean mCanHideBottom = true, mKeyboardShowing = false;
    /**
     * One-based page number of the most recent request; it must be correct before fillData or
     * showItem runs, since both compare against it.
     */
    private int mPageNo = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_reply;
    }

    /**
     * The loading animation starts before any request, so the spinner is visible until
     * getDataFinish or showErrorView hides mLoadView.
     */
    @Override
    protected void initView() {
        mLoading.playAnimation();
        mUserCookie = Hawk.get("user_cookie", "");
        mTitle.setText(getString(R.string.reply_me));
        mNoDataMsg.setText(getString(R.string.no_reply));
        mBack.setVisibility(View.VISIBLE);
        initRecyclerView();
        initListeners();

        // getNetworkType returning -1 is treated as offline throughout this class. Offline at
        // start skips the request and shows the retry layout directly, so getReplyData is the only
        // way to load later.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadReplies(mUserCookie, "1", String.valueOf(mPageNo), "20");
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CommentPresenter4(this, this);
    }

    private void initListeners() {
        // Keeps the send button's look and the remaining-character counter in step with every
        // edit, including programmatic ones such as setText("") after publishing.
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field gets the unclickable background and dimmer text. This changes
                // only the appearance; sendComment still checks for empty input on its own.
                if (s.length() == 0) {
                    mSendButton.setBackground(ReplyListActivity.this.getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(ReplyListActivity.this.getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(ReplyListActivity.this.getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(ReplyListActivity.this.getColor(R.color.colorWhite));
                }

                // Counts down from a budget of 300 characters, so 12 typed characters show 288.
                // The count uses raw length, so an emoji tag such as "[E01]" costs 5.
                int mCount = 300 - s.length();
                mTextCount.setText(String.valueOf(mCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the keyboard closes while the flag is false and the emoji panel is hidden, the bar
        // and overlay collapse and the flag resets. Actions that set the flag true before the
        // keyboard closes, such as opening the emoji panel, keep the bar open.
        mKeyboardLayout.setKeyboardListener((showing, keyboardHeight) -> {
            if (showing) {
                mKeyboardShowing = true;
                mCanHideBottom = false;
            } else {
                mKeyboardShowing = false;
                if (!mCanHideBottom) {
                    if (mEmojiLayout.getVisibility() != View.VISIBLE) {
                        mBottomLayout.setVisibility(View.GONE);
                        mViewAlpha.setVisibility(View.GONE);
                        mCanHideBottom = true;
                    }
                }
            }
        });
    }


    /**
     * Tapping the dim overlay dismisses the keyboard and the bar together. The flag is reset so
     * the keyboard-hidden event that follows does not act a second time.
     */
    @OnClick(R.id.view_alpha)
    public void hideLayout(View v) {
        CommonUtils.hideKeyboard(this);
        mBottomLayout.setVisibility(View.GONE);
        mViewAlpha.setVisibility(View.GONE);
        mCanHideBottom = true;
    }

    /**
     * Only acts while the emoji panel is open: it switches back to typing by restoring resize
     * mode, showing the keyboard and swapping the toggle icons. A tap while the keyboard is
     * already up does nothing here.
     */
    @OnClick(R.id.add_comment)
    public void addComment(View v) {
        if (mEmojiLayout.getVisibility() == View.VISIBLE) {
            mCanHideBottom = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
            mEmojiLayout.setVisibility(View.GONE);
            mKeyboard.setVisibility(View.GONE);
            mEmoji.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void toFinish(View v) {
        finish();
    }

    /**
     * The flag is set true before the keyboard is hidden, so the keyboard-hidden callback leaves
     * the bar open and the emoji panel can take the keyboard's place.
     */
    @OnClick(R.id.emoji)
    public void emojiLayout(View v) {
        mCanHideBottom = true;
        // ADJUST_NOTHING stops the window from resizing while the keyboard goes away, so the
        // layout does not jump before the emoji panel appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.hideKeyboard(this);
        mEmojiLayout.setVisibility(View.VISIBLE);
        mKeyboard.setVisibility(View.VISIBLE);
        mEmoji.setVisibility(View.GONE);
    }

    /**
     * Brings the keyboard back from the emoji state. It hides only the keyboard icon and leaves
     * the emoji panel's visibility unchanged.
     */
    @OnClick(R.id.keyboard)
    public void showKeyboardLayout(View v) {
        mCanHideBottom = true;
        CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mKeyboard.setVisibility(View.GONE);

    }

    /**
     * Sets up the reply list, its refresh and load-more handling, and the per-reply listener that
     * opens the input bar.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReplyAdapter = new ReplyAdapter(R.layout.item_reply);
        mRecyclerView.setAdapter(mReplyAdapter);

        // Both callbacks show a toast and return when offline without calling finishRefresh or
        // finishLoadMore. The spinner then stays until a later callback finishes it.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
                    ToastUtil.showToast(getApplicationContext(), "无网络");
                } else {
                    // The page is advanced before the request. fillData and showItem compare
                    // against this new value.
                    mPageNo = mPageNo + 1;
                    mPresenter.loadReplies(mUserCookie, "1", String.valueOf(mPageNo), "20");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
                    ToastUtil.showToast(getApplicationContext(), "无网络");
                } else {
                    // A refresh always restarts at page 1, so fillData replaces the list instead
                    // of appending to it.
                    mPageNo = 1;
                    mPresenter.loadReplies(mUserCookie, "1", String.valueOf(mPageNo), "20");
                }
            }
        });


        // Offline taps only show a toast. A signed-in tap opens the input bar with focus on the
        // text field and remembers which reply is being answered.
        mReplyAdapter.setListener(bean -> {
            if (NetworkUtils.getNetworkType(this) == -1) {
                ToastUtil.showToast(getApplicationContext(), "无网络");
                return;
            }
            // The cookie is read again here and not taken from initView, so a login completed
            // after the screen opened is picked up. The refreshed value is also the one
            // sendComment uses.
            mUserCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(mUserCookie)) {
                //未登录
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                showKeyboard();
                mBottomLayout.setVisibility(View.VISIBLE);
                mViewAlpha.setVisibility(View.VISIBLE);
                mCommentLayout.setFocusable(true);
                mCommentLayout.setFocusableInTouchMode(true);
                mCommentLayout.requestFocus();
                // These four ids are passed as they are to publishReply and identify the target
                // reply. Tapping another reply overwrites them, so a send always targets the last
                // reply tapped.
                mCommentId = bean.getComment_id();
                mTopCommentId = bean.getTop_comment_id();
                mMappingId = bean.getComment_mapping_id();
                mMappingType = bean.getComment_mapping_type();
                mReplyNickName.setText(bean.getFrom_nick_name());
                // Set after showKeyboard. The keyboard-shown callback then sets the flag false, so
                // closing the keyboard later collapses the bar.
                mCanHideBottom = true;
            }
        });
    }

    /**
     * Builds a six-column grid of emoji and inserts a tag at the cursor for the tapped cell. Each
     * tag carries an ImageSpan that draws the matching icon in place of the text.
     */
    @Deprecated
    private void initEmojiPanel() {
        mEmojiList = new ArrayList<>();
        // The list created on the previous line is replaced at once by the ids from EmojiUtil.
        mEmojiList = EmojiUtil.getEmojiResIds();
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 6);
        mEmojiLayout.setEnabled(false);
        mEmojiLayout.setLayoutManager(layoutManager);
        mEmojiAdapter = new EmojiAdapter(R.layout.item_emoji, mEmojiList);

        mEmojiLayout.setAdapter(mEmojiAdapter);
        mEmojiAdapter.notifyDataSetChanged();


        mEmojiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Positions 0 to 17 map to icons 01 to 18. Any other position falls through the switch
            // without inserting anything.
            switch (position) {
                case 0:
                    mEmojiSpan = new SpannableStringBuilder("[E01]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_01);
                    // Bounds 10,10 to 50,50 give a 40 by 40 pixel image, offset 10 pixels from the
                    // span's origin.
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    // The span runs over the whole tag: 0 to 5 covers "[E01]", so the five
                    // characters draw as one image and SPAN_EXCLUSIVE_EXCLUSIVE stops text typed
                    // at either edge from joining it.
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 1:
                    mEmojiSpan = new SpannableStringBuilder("[E02]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_02);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 2:
                    mEmojiSpan = new SpannableStringBuilder("[E03]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_03);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 3:
                    mEmojiSpan = new SpannableStringBuilder("[E04]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_04);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 4:
                    mEmojiSpan = new SpannableStringBuilder("[E05]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_05);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 5:
                    mEmojiSpan = new SpannableStringBuilder("[E06]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_06);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 6:
                    mEmojiSpan = new SpannableStringBuilder("[E07]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_07);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 7:
                    mEmojiSpan = new SpannableStringBuilder("[E08]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_08);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 8:
                    mEmojiSpan = new SpannableStringBuilder("[E09]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_09);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 9:
                    // From position 9 the tag has six characters, such as "[E010]", which is why
                    // the span end here is 6 and not 5.
                    mEmojiSpan = new SpannableStringBuilder("[E010]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_10);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 10:
                    mEmojiSpan = new SpannableStringBuilder("[E011]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_11);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 11:
                    mEmojiSpan = new SpannableStringBuilder("[E012]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_12);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 12:
                    mEmojiSpan = new SpannableStringBuilder("[E013]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_13);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 13:
                    mEmojiSpan = new SpannableStringBuilder("[E014]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_14);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 14:
                    mEmojiSpan = new SpannableStringBuilder("[E015]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_15);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 15:
                    mEmojiSpan = new SpannableStringBuilder("[E016]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_16);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 16:
                    mEmojiSpan = new SpannableStringBuilder("[E017]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_17);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
                case 17:
                    mEmojiSpan = new SpannableStringBuilder("[E018]");
                    mEmojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_18);
                    mEmojiDrawable.setBounds(10, 10, 50, 50);
                    mEmojiSpan.setSpan(new ImageSpan(mEmojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), mEmojiSpan);
                    break;
            }
        });
    }

    /**
     * Trimming means input made only of spaces is never sent. Non-empty text goes to publishReply
     * with the ids saved from the last reply tapped.
     */
    @OnClick(R.id.send)
    public void sendComment(View v) {
        String comment = mCommentLayout.getText().toString().trim();
        if (comment.length() > 0) {
            hideKeyboard(v);
            mPresenter.publishReply(mUserCookie, mMappingId, mMappingType, comment, mCommentId, mTopCommentId);
        }
    }

    /**
     * Resets the input state the same way a completed publish does, and also hides the
     * keyboard-toggle icon and resets the flag.
     */
    @Override
    public void showLikeResult(CommentListBean.ListBean commentBean) {
        CommonUtils.hideKeyboard(this);
        mBottomLayout.setVisibility(View.GONE);
        mViewAlpha.setVisibility(View.GONE);
        mKeyboard.setVisibility(View.GONE);
        mCanHideBottom = true;
        mCommentLayout.setText("");
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));
    }

    /**
     * Retries the page in mPageNo, which after a failed load-more is already the advanced page.
     * Offline it keeps the retry layout and shows a toast.
     */
    @OnClick(R.id.retry_layout)
    public void getReplyData(View v) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadReplies(mUserCookie, "1", String.valueOf(mPageNo), "20");
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Ends both refresh and load-more animations and hides the loading and retry layouts,
     * whichever request just finished.
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Finishes both animations first, so the spinner stops whether this page came from refresh or
     * load-more.
     */
    @Override
    public void fillData(ReplyListBean replyBean) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Page 1 replaces the rows and removes any old end footer, and load-more is turned back
        // on. Without this, a refresh after reaching the end would keep load-more disabled and
        // show two footers.
        if (mPageNo == 1) {
            mReplyAdapter.replaceData(replyBean.getList());
            mReplyAdapter.removeAllFooterView();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mReplyAdapter.addData(replyBean.getList());
        }
        // A string comparison against the server's max page. With max page "3", the third page
        // disables load-more and adds the end footer. A single page whose max is "1" gets the
        // footer right away.
        if (String.valueOf(mPageNo).equals(replyBean.getMaxPage())) {
            mRefreshLayout.setEnableLoadMore(false);
            View v = createFooterView();
            mReplyAdapter.addFooterView(v);
        }

        // The empty layout depends on the adapter's whole data set, not only this page, so an
        // empty later page keeps the rows already loaded.
        if (mReplyAdapter.getData().size() <= 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Always appends the page. It adds the end footer only when mPageNo equals the max page, which
     * must parse as an integer here.
     */
    @Override
    public void showItem(ReplyListBean replyBean) {
        if (mPageNo == Integer.parseInt(replyBean.getMaxPage())) {
            mReplyAdapter.addData(replyBean.getList());
            mRefreshLayout.setEnableLoadMore(false);
            View v = createFooterView();
            mReplyAdapter.addFooterView(v);
        } else {
            mReplyAdapter.addData(replyBean.getList());
        }
    }


    /**
     * Inflated against the list's parent with attachToRoot false, so the footer gets layout params
     * without being added to that parent; the adapter adds it as a footer.
     */
    private View createFooterView() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(),
                false);
    }

    /**
     * Clears the text, which through the TextWatcher also resets the send button and the counter
     * to 300, then closes the bar and overlay. The new reply is not added to the list here.
     */
    @Override
    public void showPublishResult(ArticleCommentPubBean articleCommentPubBean) {
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mViewAlpha.setVisibility(View.GONE);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));
    }

    /**
     * Only the part after the first "@" is shown: "400@Too short" shows "Too short". An error
     * without "@" shows no toast at all.
     */
    @Override
    public void showPublishError(String error) {
        String[] errors = error.split("@");
        if (errors.length > 1) {
            ToastUtil.showToast(getApplicationContext(), errors[1]);
        }
    }

    @Override
    public void showLikeError(String error) {
        ToastUtil.showToast(getApplicationContext(), error);
    }

    /**
     * Used for load failures. The retry layout appears even when earlier pages are already on
     * screen.
     */
    @Override
    public void showErrorView(String error) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void ShowToast(String msg) {

    }

    /**
     * Back closes the emoji panel or the input bar first. Returning false without calling
     * super.onKeyDown keeps that press from reaching the activity's default back handling, so a
     * second press is needed to leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the emoji panel open the bar closes as well, and the icons return to their
            // typing state for the next time the bar opens.
            if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                mCanHideBottom = true;
                mBottomLayout.setVisibility(View.GONE);
                mViewAlpha.setVisibility(View.GONE);
                mEmojiLayout.setVisibility(View.GONE);
                mKeyboard.setVisibility(View.GONE);
                mEmoji.setVisibility(View.VISIBLE);
                mCanHideBottom = true;
                return false;
            } else if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mViewAlpha.setVisibility(View.GONE);
                mCanHideBottom = true;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
