/*
 * Shows one reply beside the comment it answers, with a like toggle and an input bar that switches
 * between the soft keyboard and an emoji grid. initView injects the routed id and asks
 * CommentPresenter3 to load the reply. The presenter reports back through fillData, getDataFinish,
 * showErrorView, showLikeError and showLikeResult. fillData stores the ids and the like state that
 * addZan and sendComment later use, so both need a successful load first. The shared panelClosed
 * flag tells the keyboard listener whether hiding the keyboard should also collapse the input bar.
 */
package com.lanrerio.comic.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.ReplyDetailBean;
import com.lanrerio.comic.presenter.CommentPresenter3;
import com.lanrerio.comic.view.GroupedView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.EmojiAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.EmojiUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * <pre>
 * desc : 评论详情页作品
 * </pre>
 */
@Deprecated
@Route(path = "/ui/replyDetail")
public class ReplyDetailActivity extends BaseActivity<CommentPresenter3> implements GroupedView<ReplyDetailBean, GetShareBean, CommentListBean.ListBean> {
    private EmojiAdapter emojiAdapter;
    /**
     * Scratch values that each emoji tap overwrites; only the latest insertion uses them.
     */
    private SpannableStringBuilder emojiText;
    private Drawable emojiDrawable;

    /**
     * True when a hidden keyboard must leave the input bar alone. Handlers that swap the keyboard
     * for the emoji grid set it before hiding the keyboard, so the listener does not collapse the
     * bar they are about to show.
     */
    private boolean panelClosed = true;
    private boolean keyboardVisible = false;
    /**
     * Mirrors the server's like state for this reply. It picks "add" or "del" in addZan and the
     * direction of the count change in showLikeError.
     */
    private boolean liked = false;


    /**
     * Filled from presenter messages by showErrorView and showLikeError; only the code "200"
     * changes which branch runs.
     */
    private String resultCode = "";
    private String resultMessage = "";
    /**
     * Read once in initView and sent with every presenter request.
     */
    private String userCookie;
    /**
     * Both set by fillData. The like request posts commentId; sendComment posts mappingId and
     * commentId.
     */
    private String commentId = "";
    private String mappingId;

    private List<Integer> emojiList;

    /**
     * Null until fillData runs, and every handler that shows the replier's nickname reads it.
     */
    private ReplyDetailBean replyDetail;
    @Autowired(name = "id")//回复ID
    String replyId;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.emoji_layout)
    RecyclerView mEmojiLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.emoji)
    ImageView mEmoji;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.nickname)
    TextView mReplyNickName;
    @BindView(R.id.reply_content)
    TextView mReplyContent;
    @BindView(R.id.reply_content_img)
    TextView mReplyContentImg;
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.keyboard)
    ImageView mKeyboard;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.zan)
    ImageView mZanIcon;
    @BindView(R.id.zan_num)
    TextView mZanNum;
    @BindView(R.id.zan_layout)
    RelativeLayout mZanLayout;
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.view_alpha)
    RelativeLayout mViewAlpha;
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.header)
    ImageView mHeader;
    @BindView(R.id.name)
    TextView mNickName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.comic_layout)
    RelativeLayout mComicLayout;

    @Override
    protected void initPresenter(Intent intent) {
        // The view is passed twice, which fits this class being both the Context and the
        // GroupedView callback.
        mPresenter = new CommentPresenter3(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reply_detail;
    }

    @Override
    protected void initView() {
        // Must run before the load request below, because it fills replyId from the intent extras.
        ARouter.getInstance().inject(this);
        userCookie = Hawk.get("user_cookie", "");
        mTitle.setText(getString(R.string.comment_detail));
        mBack.setVisibility(View.VISIBLE);

        emojiList = new ArrayList<>();


        emojiList = EmojiUtil.getEmojiResIds();
        mLoading.playAnimation();
        // A network type of -1 takes the offline path: the retry layout shows at once and no
        // request is made.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadReplyDetail(userCookie, replyId);
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
        // Six columns, so the 18 emoji icons handled below fill three rows.
        NoScrollGridLayoutManager emojiLayoutManager = new NoScrollGridLayoutManager(this, 6);
        mEmojiLayout.setEnabled(false);
        mEmojiLayout.setLayoutManager(emojiLayoutManager);
        emojiAdapter = new EmojiAdapter(R.layout.item_emoji, emojiList);
        mEmojiLayout.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {

            @Override
            public void onKeyboardStateChanged(boolean show, int height) {
                // Showing the keyboard marks the bar as open, so a later hide collapses it unless
                // a handler set panelClosed first.
                if (show) {
                    keyboardVisible = true;
                    panelClosed = false;
                } else {
                    keyboardVisible = false;
                    // The bar is collapsed only if it was opened by the keyboard and the emoji
                    // grid is not taking the keyboard's place.
                    if (!panelClosed && mEmojiLayout.getVisibility() != View.VISIBLE) {
                        mBottomLayout.setVisibility(View.GONE);
                        mViewAlpha.setVisibility(View.GONE);
                        panelClosed = true;
                    }
                }
            }
        });

        // Each position 0 to 17 inserts a text tag at the cursor and draws an icon over the whole
        // tag. Taps at any other position do nothing.
        emojiAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (position) {
                case 0:
                    // The span must cover the whole tag: "[E01]" has 5 characters, so the span
                    // runs from 0 to 5.
                    emojiText = new SpannableStringBuilder("[E01]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_01);
                    // The icon is drawn 40 by 40 px (from 10 to 50 on each axis), whatever the
                    // drawable's own size.
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 1:
                    emojiText = new SpannableStringBuilder("[E02]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_02);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 2:
                    emojiText = new SpannableStringBuilder("[E03]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_03);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 3:
                    emojiText = new SpannableStringBuilder("[E04]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_04);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 4:
                    emojiText = new SpannableStringBuilder("[E05]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_05);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 5:
                    emojiText = new SpannableStringBuilder("[E06]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_06);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 6:
                    emojiText = new SpannableStringBuilder("[E07]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_07);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 7:
                    emojiText = new SpannableStringBuilder("[E08]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_08);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 8:
                    emojiText = new SpannableStringBuilder("[E09]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_09);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;

                case 9:
                    // From position 9 on, each tag has 6 characters, e.g. "[E010]", so the span
                    // end moves to 6. A shorter span would leave the last bracket visible as text.
                    emojiText = new SpannableStringBuilder("[E010]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_10);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 10:
                    emojiText = new SpannableStringBuilder("[E011]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_11);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 11:
                    emojiText = new SpannableStringBuilder("[E012]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_12);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 12:
                    emojiText = new SpannableStringBuilder("[E013]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_13);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 13:
                    emojiText = new SpannableStringBuilder("[E014]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_14);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 14:
                    emojiText = new SpannableStringBuilder("[E015]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_15);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 15:
                    emojiText = new SpannableStringBuilder("[E016]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_16);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 16:
                    emojiText = new SpannableStringBuilder("[E017]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_17);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
                case 17:
                    emojiText = new SpannableStringBuilder("[E018]");
                    emojiDrawable = ContextCompat.getDrawable(this, R.drawable.icon_emoji_18);
                    emojiDrawable.setBounds(10, 10, 50, 50);
                    emojiText.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommentLayout.getText().insert(mCommentLayout.getSelectionStart(), emojiText);
                    break;
            }
        });
        mCommentLayout.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field greys out the send button; this only styles it, since sendComment
                // does its own empty check.
                if (s.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                // Counts characters left out of 300. Each emoji counts as its tag's length, so one
                // "[E01]" in an empty field shows 295.
                int textCount = 300 - s.length();
                mTextCount.setText(String.valueOf(textCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void showErrorView(String message) {
        // A message that splits into one part replaces resultMessage and clears resultCode. With
        // two or more parts, the first is the code and the second is the text.
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        // Code "200" shows the default page instead of content; any other code, or a message with
        // no code, shows the retry layout.
        if (resultCode.equals("200")) {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
            mComicLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
        } else {
            mDefaultPageLayout.setVisibility(View.GONE);
            mComicLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLikeError(String message) {
        // Splits the message like showErrorView, so a code of "200" means the like or unlike
        // request succeeded.
        if (CommonUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(message).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(message).get(0);
            resultMessage = CommonUtils.splitByAt(message).get(1);
        }
        if (resultCode.equals("200")) {
            // On success the icon, the colour and the count flip to the opposite of the current
            // state. The count is read back from mZanNum, so a shown "12" becomes "11" when
            // unliking; the shown text must parse as an integer.
            if (liked) {
                mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_nor));
                mZanNum.setText(String.valueOf(Integer.parseInt(mZanNum.getText().toString()) - 1));
                mZanNum.setTextColor(ContextCompat.getColor(this, R.color.SecondTextColor));
                // Re-enables the button that addZan disabled while the request was pending.
                mZanLayout.setFocusable(true);
                mZanLayout.setClickable(true);
                mZanLayout.setEnabled(true);
                liked = false;
            } else {
                mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_sel));
                mZanNum.setText(String.valueOf(Integer.parseInt(mZanNum.getText().toString()) + 1));
                mZanNum.setTextColor(ContextCompat.getColor(this, R.color.buttonClickableBgColor));
                mZanLayout.setFocusable(true);
                mZanLayout.setClickable(true);
                mZanLayout.setEnabled(true);
                liked = true;
            }
        } else {
            // On failure liked stays as it was, and the toast says which action failed based on
            // it.
            if (liked) {
                ToastUtil.showToast(this, "取消点赞失败");
            } else {
                ToastUtil.showToast(this, "点赞失败");
            }
            mZanLayout.setFocusable(true);
            mZanLayout.setClickable(true);
            mZanLayout.setEnabled(true);
        }
    }

    @Override
    public void showRequestError(String message) {
        // The message is shown as it arrives, without the code split used by the other error
        // callbacks.
        ToastUtil.showToast(this, message);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void fillData(ReplyDetailBean data) {
        // Kept so the input bar handlers can show the replier's nickname.
        replyDetail = data;
        // The quoted comment gets a fixed "my comment" prefix. Both texts pass through
        // TextFormatter and then have their emoji tags turned into images.
        SpannableStringBuilder builderquote = EmojiUtil.buildEmojiSpannable(this, "@我的评论：" + TextFormatter.format(data.getInfo().getFather_content()));
        SpannableStringBuilder builder = EmojiUtil.buildEmojiSpannable(this, TextFormatter.format(data.getInfo().getContent()));
        ImageLoader.loadUserHeader(this, data.getInfo().getAvatar(), mHeader);
        mNickName.setText(data.getInfo().getNick_name());
        mTime.setText(data.getInfo().getPub_time());
        // Text with emoji tags goes into mReplyContentImg and plain text into mReplyContent; only
        // the chosen view stays visible.
        if (CommonUtils.hasEmojiTag(data.getInfo().getContent())) {
            mReplyContent.setVisibility(View.GONE);
            mReplyContentImg.setVisibility(View.VISIBLE);
            mReplyContentImg.setText(builder);
        } else {
            mReplyContent.setVisibility(View.VISIBLE);
            mReplyContentImg.setVisibility(View.GONE);
            mReplyContent.setText(builder);
        }
        mReplyContent.setText(builder);
        mContent.setText(builderquote);
        commentId = data.getInfo().getId();
        mappingId = data.getInfo().getMapping_id();
        // The count is shown as the server's text, which showLikeError later parses to add or
        // subtract one.
        mZanNum.setText(data.getInfo().getFingers());
        // An is_finger of "0" means not liked; any other value counts as liked.
        if (data.getInfo().getIs_finger().equals("0")) {
            mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_nor));
            mZanNum.setTextColor(getColor(R.color.SecondTextColor));
            liked = false;
        } else {
            mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_sel));
            mZanNum.setTextColor(getColor(R.color.buttonClickableBgColor));
            liked = true;
        }
    }

    @Override
    public void getDataFinish() {
        // Swaps the loading and retry layers for the content.
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        mComicLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLikeResult(CommentListBean.ListBean listBean) {
        // Called after a posted reply: it collapses the bar and the emoji grid and restores the
        // emoji button. Clearing the text makes the text watcher grey out the send button and
        // reset the counter to 300.
        CommonUtils.hideKeyboard(this);
        mEmojiLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mViewAlpha.setVisibility(View.GONE);
        mKeyboard.setVisibility(View.GONE);
        mEmoji.setVisibility(View.VISIBLE);
        mCommentLayout.setText("");
        // Marks the bar closed so the keyboard hide triggered above does not run the collapse a
        // second time.
        panelClosed = true;
        ToastUtil.showToast(this, "评论成功");
    }

    @Override
    public void showGroup(GetShareBean data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the emoji grid, then the input bar, and only then falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mEmojiLayout.getVisibility() == View.VISIBLE) {
                panelClosed = true;
                mBottomLayout.setVisibility(View.GONE);
                mViewAlpha.setVisibility(View.GONE);
                mEmojiLayout.setVisibility(View.GONE);
                mKeyboard.setVisibility(View.GONE);
                mEmoji.setVisibility(View.VISIBLE);
                panelClosed = true;
                // Returning without calling super means the press only closes the panel; the
                // default back handling is skipped and the activity stays open.
                return false;
            } else if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mViewAlpha.setVisibility(View.GONE);
                panelClosed = true;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.empty_layout)
    public void emptylayout(View view) {

    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.retry_layout)
    public void getFingerData(View view) {
        // The same network check as in initView. On success it shows the loader again and repeats
        // the load request.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadReplyDetail(userCookie, replyId);
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.view_alpha)
    public void hideLayout(View view) {
        // A tap on the dimmed overlay hides the keyboard, the bar and the emoji grid.
        CommonUtils.hideKeyboard(this);
        mBottomLayout.setVisibility(View.GONE);
        mViewAlpha.setVisibility(View.GONE);
        mEmojiLayout.setVisibility(View.GONE);
        panelClosed = true;
    }

    @OnClick(R.id.emoji)
    public void emojiLayout(View view) {
        // Set before hiding the keyboard, so the listener keeps the bar open while the emoji grid
        // replaces the keyboard.
        panelClosed = true;
        // ADJUST_NOTHING keeps the window from resizing while the keyboard goes away, so the grid
        // takes its place without the layout jumping.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        CommonUtils.hideKeyboard(this);
        mReplyNickName.setText(replyDetail.getInfo().getNick_name());
        mEmojiLayout.setVisibility(View.VISIBLE);
        mKeyboard.setVisibility(View.VISIBLE);
        mEmoji.setVisibility(View.GONE);
    }

    @OnClick(R.id.keyboard)
    public void showKeyboardLayout(View view) {
        // ADJUST_RESIZE is restored below so the bar moves up above the keyboard again.
        panelClosed = true;
        CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
        mReplyNickName.setText(replyDetail.getInfo().getNick_name());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mEmojiLayout.setVisibility(View.GONE);
        mKeyboard.setVisibility(View.GONE);
        mEmoji.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.emoji_layout)
    public void showEmojiLayout(View view) {
        // Tapping the grid area itself keeps the bar open and focuses the field, so the next emoji
        // goes in at the cursor.
        mCommentLayout.setFocusable(true);
        mCommentLayout.setFocusableInTouchMode(true);
        mCommentLayout.requestFocus();
        mReplyNickName.setText(replyDetail.getInfo().getNick_name());
        mBottomLayout.setVisibility(View.VISIBLE);
        mViewAlpha.setVisibility(View.VISIBLE);
        mEmojiLayout.setVisibility(View.VISIBLE);
        mKeyboard.setVisibility(View.VISIBLE);
        mEmoji.setVisibility(View.GONE);
        panelClosed = true;
    }

    @OnClick(R.id.reply_content)
    public void showEditlayout(View view) {
        // Tapping the reply text opens the input bar with the keyboard. It needs replyDetail, so
        // it only works after fillData.
        CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
        mReplyNickName.setText(replyDetail.getInfo().getNick_name());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCommentLayout.setFocusable(true);
        mCommentLayout.setFocusableInTouchMode(true);
        mCommentLayout.requestFocus();
        mBottomLayout.setVisibility(View.VISIBLE);
        mViewAlpha.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reply_content_img)
    public void showEditLayout(View view) {
        // Same as showEditlayout, for the view used when the reply contains emoji.
        CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
        mReplyNickName.setText(replyDetail.getInfo().getNick_name());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCommentLayout.setFocusable(true);
        mCommentLayout.setFocusableInTouchMode(true);
        mCommentLayout.requestFocus();
        mBottomLayout.setVisibility(View.VISIBLE);
        mViewAlpha.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.send)
    public void sendComment(View view) {
        // Text made only of whitespace is never sent.
        if (mCommentLayout.getText().toString().trim().length() > 0) {
            // The text is converted to a spannable and then back to a String. The posted value is
            // the plain text, which keeps emoji as their tags.
            SpannableStringBuilder builder = EmojiUtil.buildEmojiSpannable(this, mCommentLayout.getText().toString());
            // Posts with type "2" under the mappingId and commentId stored by fillData. On success
            // the presenter is expected to call showLikeResult, which clears the field.
            mPresenter.loadComments(userCookie, mappingId, "2", String.valueOf(builder), commentId);
        }
    }

    @OnClick(R.id.add_comment)
    public void addComment(View view) {
        // Tapping the field only matters while the emoji grid is open: it switches back to the
        // keyboard, with the same steps as showKeyboardLayout.
        if (mEmojiLayout.getVisibility() == View.VISIBLE) {
            panelClosed = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            CommonUtils.showKeyboard((Context) this, (View) mCommentLayout);
            mReplyNickName.setText(replyDetail.getInfo().getNick_name());
            mEmojiLayout.setVisibility(View.GONE);
            mKeyboard.setVisibility(View.GONE);
            mEmoji.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends "del" when liked and "add" otherwise. The button stays disabled until showLikeError
     * reports the result, so repeat taps can't send duplicate requests.
     */
    @OnClick({R.id.zan_layout})
    public void addZan(View view) {
        if (liked) {
            // With no network (type -1), the state and the button are left as they are and only a
            // toast is shown.
            if (NetworkUtils.getNetworkType(this) == -1) {
                ToastUtil.showToast(this, "无网络");
            } else {
                // The request carries the commentId from fillData with type "3"; liked itself only
                // changes once showLikeError sees code "200".
                mPresenter.postReply(userCookie, commentId, "3", "del");
                mZanLayout.setFocusable(false);
                mZanLayout.setClickable(false);
                mZanLayout.setEnabled(false);
            }
        } else {
            if (NetworkUtils.getNetworkType(this) == -1) {
                ToastUtil.showToast(this, "无网络");
            } else {
                mPresenter.postReply(userCookie, commentId, "3", "add");
                mZanLayout.setFocusable(false);
                mZanLayout.setClickable(false);
                mZanLayout.setEnabled(false);
            }
        }
    }


}
