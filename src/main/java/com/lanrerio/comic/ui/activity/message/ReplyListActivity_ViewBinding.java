/*
 * Connects a ReplyListActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward taps to
 * the activity's handlers. The seven clickable views are also held here so that unbind can detach
 * their listeners later. unbind is meant to run once, after construction: it nulls the activity's
 * view fields and listeners, and a second call throws IllegalStateException.
 */
package com.lanrerio.comic.ui.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class ReplyListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It also records whether unbind has already run, because it becomes
     * null only there.
     */
    private ReplyListActivity target;

    /**
     * The clickable views are kept separately because unbind must still reach them after the
     * activity's own fields are cleared. retryButtonView has no matching activity field at all.
     */
    private View backView;
    private View sendView;
    private View alphaView;
    private View addCommentView;
    private View emojiView;
    private View keyboardView;
    private View retryButtonView;

    @UiThread
    public ReplyListActivity_ViewBinding(ReplyListActivity target) {
        // With no source given, the search root is the activity window's decor view. The content
        // view must therefore be set before this constructor runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyListActivity_ViewBinding(final ReplyListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws IllegalStateException when the id is absent from
        // source, and castView throws when the view has another type. The quoted text names the
        // field or method in that message. For example, a layout without R.id.recycler_reply stops
        // construction here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // For clickable views, one looked-up view feeds the field, the listener and the stored
        // reference, so all three always refer to the same widget.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind removes it. DebouncingOnClickListener drops a click that arrives
        // before its posted re-enable runs, so a quick double tap calls toFinish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'sendComment'");
        target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment(v);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.view_alpha, "field 'mViewAlpha' and method 'hideLayout'");
        target.mViewAlpha = Utils.castView(view, R.id.view_alpha, "field 'mViewAlpha'", RelativeLayout.class);
        alphaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideLayout(v);
            }
        });
        // mCommentLayout is an EditText, yet a tap on it also calls addComment through this
        // listener.
        view = Utils.findRequiredView(source, R.id.add_comment, "field 'mCommentLayout' and method 'addComment'");
        target.mCommentLayout = Utils.castView(view, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
        addCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComment(v);
            }
        });
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
        target.mEmojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'mEmojiLayout'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.emoji, "field 'mEmoji' and method 'emojiLayout'");
        target.mEmoji = Utils.castView(view, R.id.emoji, "field 'mEmoji'", ImageView.class);
        emojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emojiLayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyboard, "field 'mKeyboard' and method 'showKeyboardLayout'");
        target.mKeyboard = Utils.castView(view, R.id.keyboard, "field 'mKeyboard'", ImageView.class);
        keyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showKeyboardLayout(v);
            }
        });
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
        target.mReplyNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mReplyNickName'", TextView.class);
        // The retry button is wired only to getReplyData. The activity holds no field for it, so
        // this class keeps the only reference.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getReplyData'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getReplyData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is nulled. The fields can still be
        // cleared through it, while a second unbind hits the null check and throws instead of
        // clearing twice.
        ReplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mRefreshLayout = null;
        target.mNoDataLayout = null;
        target.mNoDataMsg = null;
        target.mLoading = null;
        target.mTitle = null;
        target.mBack = null;
        target.mSendButton = null;
        target.mBottomLayout = null;
        target.mViewAlpha = null;
        target.mCommentLayout = null;
        target.mKeyboardLayout = null;
        target.mEmojiLayout = null;
        target.mEmoji = null;
        target.mKeyboard = null;
        target.mTextCount = null;
        target.mReplyNickName = null;

        // Removing each listener drops the reference from the view to the activity captured inside
        // it. Nulling the stored views then leaves this object holding no views.
        backView.setOnClickListener(null);
        backView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        alphaView.setOnClickListener(null);
        alphaView = null;
        addCommentView.setOnClickListener(null);
        addCommentView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
        keyboardView.setOnClickListener(null);
        keyboardView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
