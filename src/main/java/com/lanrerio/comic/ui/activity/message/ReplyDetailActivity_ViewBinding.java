/*
 * Looks up the views of a ReplyDetailActivity's layout, stores them in the activity's fields and
 * routes clicks on twelve of them to the activity's handler methods; unbind later undoes all of
 * it. The constructor walks a fixed list of view ids. Fields that only need a view are found and
 * type-checked in one step. Clickable views are found, then cast, then given a debouncing
 * listener, and this object keeps its own reference to each of them. unbind uses those kept
 * references to detach the listeners, so construction must finish before unbind is called, and
 * unbind may run only once per instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class ReplyDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ReplyDetailActivity target;

    /**
     * Each of these holds a view that was given a click listener, including the five that have no
     * matching activity field, so unbind can detach every listener without repeating the id
     * lookups.
     */
    private View backView;
    private View viewAlphaView;
    private View zanLayoutView;
    private View addCommentView;
    private View emojiView;
    private View keyboardView;
    private View sendView;
    private View emptyLayoutView;
    private View infoLayoutView;
    private View faceLayoutView;
    private View bottomEditLayoutView;
    private View retryButtonView;

    @UiThread
    public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
        // Searches the window's decor view, so every id is looked up across the whole window
        // hierarchy; the activity's content view must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyDetailActivity_ViewBinding(final ReplyDetailActivity target, View source) {
        // Takes the root to search as a parameter, so the same bindings can be made against any
        // view that contains these ids; the target is stored first so unbind can later reach the
        // fields it must clear.
        this.target = target;

        // Scratch variable, reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted text names the field in that error. Every binding
        // here is required, so a layout missing any of these ids fails during construction rather
        // than leaving a null field.
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
        target.mComicLayout = Utils.findRequiredViewAsType(source, R.id.comic_layout, "field 'mComicLayout'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Clickable views take two steps: the lookup's description names both the field and the
        // handler, so a missing id reports both. castView then checks the type against the field's
        // class on its own.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches toFinish once; each listener below behaves the same
        // way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'mReplyContent'", TextView.class);
        target.mReplyContentImg = Utils.findRequiredViewAsType(source, R.id.reply_content_img, "field 'mReplyContentImg'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.view_alpha, "field 'mViewAlpha' and method 'hideLayout'");
        target.mViewAlpha = Utils.castView(view, R.id.view_alpha, "field 'mViewAlpha'", RelativeLayout.class);
        viewAlphaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideLayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zan_layout, "field 'mZanLayout' and method 'addZan'");
        target.mZanLayout = Utils.castView(view, R.id.zan_layout, "field 'mZanLayout'", RelativeLayout.class);
        zanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addZan(v);
            }
        });
        // The comment box is an EditText that is also bound as a click target. Its taps go to
        // addComment, but text changes are not observed by this class.
        view = Utils.findRequiredView(source, R.id.add_comment, "field 'mCommentLayout' and method 'addComment'");
        target.mCommentLayout = Utils.castView(view, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
        addCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComment(v);
            }
        });
        // mKeyboardLayout and mEmojiLayout get fields only; the separate emoji and keyboard icon
        // views bound below carry the click handlers.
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
        target.mZanIcon = Utils.findRequiredViewAsType(source, R.id.zan, "field 'mZanIcon'", ImageView.class);
        target.mZanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'mZanNum'", TextView.class);
        target.mReplyNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mReplyNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'sendComment'");
        target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment(v);
            }
        });
        // From here on, views are bound for clicks only. The description names just a method, and
        // the activity gets no field, so the reference kept in this object is the only one held.
        view = Utils.findRequiredView(source, R.id.empty_layout, "method 'emptylayout'");
        emptyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emptylayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_layout, "method 'showEditlayout'");
        infoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEditlayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_layout, "method 'showEmojiLayout'");
        faceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEmojiLayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_edit_layout, "method 'showEditLayout'");
        bottomEditLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEditLayout(v);
            }
        });
        // This is the last binding. unbind clears the listeners in the same order as they are set
        // up in this constructor.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getFingerData'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getFingerData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the clearing below can still reach the
        // activity.
        ReplyDetailActivity target = this.target;
        // A second call ends here with an exception, before any listener lookup can hit a null
        // reference further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null, so handlers that run
        // after unbind must not rely on them.
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mDefaultPageLayout = null;
        target.mComicLayout = null;
        target.mLoading = null;
        target.mTitle = null;
        target.mBack = null;
        target.mHeader = null;
        target.mNickName = null;
        target.mTime = null;
        target.mReplyContent = null;
        target.mReplyContentImg = null;
        target.mContent = null;
        target.mBottomLayout = null;
        target.mViewAlpha = null;
        target.mZanLayout = null;
        target.mCommentLayout = null;
        target.mKeyboardLayout = null;
        target.mEmojiLayout = null;
        target.mEmoji = null;
        target.mKeyboard = null;
        target.mTextCount = null;
        target.mZanIcon = null;
        target.mZanNum = null;
        target.mReplyNickName = null;
        target.mSendButton = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to the activity; the reference held by this object is then cleared as well.
        backView.setOnClickListener(null);
        backView = null;
        viewAlphaView.setOnClickListener(null);
        viewAlphaView = null;
        zanLayoutView.setOnClickListener(null);
        zanLayoutView = null;
        addCommentView.setOnClickListener(null);
        addCommentView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
        keyboardView.setOnClickListener(null);
        keyboardView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        emptyLayoutView.setOnClickListener(null);
        emptyLayoutView = null;
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;
        faceLayoutView.setOnClickListener(null);
        faceLayoutView = null;
        bottomEditLayoutView.setOnClickListener(null);
        bottomEditLayoutView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
