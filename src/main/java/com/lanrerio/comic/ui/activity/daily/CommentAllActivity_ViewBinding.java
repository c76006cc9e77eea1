/*
 * Binds the CommentAllActivity fields to the views found by id under a root view, checking each
 * view's type as it goes; a missing id or wrong type throws with the quoted field description.
 * Nine clickable views are routed to the single target.onViewClicked through debounced listeners,
 * and each of them is kept in a private field so unbind can detach it later. unbind clears every
 * target field and listener once; a second call throws. The one-argument constructor uses the
 * window decor view as root, so all ids must be reachable from the activity's content.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommentAllActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a repeated unbind is detected.
     */
    private CommentAllActivity target;

    /**
     * Each click view is held separately from the target fields so its listener can still be
     * detached after those fields are nulled.
     */
    private View backView;

    private View issueView;

    private View bottomCommentView;

    private View shadowLayoutView;

    private View sendView;

    private View bottomButtonView;

    private View allHotCommentView;

    private View sendAddView;

    private View retryButtonView;

    @UiThread
    public CommentAllActivity_ViewBinding(CommentAllActivity target) {
        // Searching from the decor view covers the whole window, including the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentAllActivity_ViewBinding(final CommentAllActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, so a layout type change surfaces here
        // rather than at first use.
        target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
        backView = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click handler calls the same onViewClicked, which must tell the views
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.issue, "field 'mIssueButton' and method 'onViewClicked'");
        target.mIssueButton = Utils.castView(view, R.id.issue, "field 'mIssueButton'", ImageView.class);
        issueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBottomComment, "field 'llBottomComment' and method 'onViewClicked'");
        target.llBottomComment = Utils.castView(view, R.id.llBottomComment, "field 'llBottomComment'", LinearLayout.class);
        bottomCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
        view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'onViewClicked'");
        // Assigned as a plain View with no cast, so any view type is accepted for shadow_layout.
        target.mShadowLayout = view;
        shadowLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onViewClicked'");
        target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendAdd, "field 'mBottomButton' and method 'onViewClicked'");
        target.mBottomButton = Utils.castView(view, R.id.btnSendAdd, "field 'mBottomButton'", Button.class);
        bottomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        // Kept as a plain View; only its presence is checked.
        target.lineAllHotBottom = Utils.findRequiredView(source, R.id.line_all_hot_bottom, "field 'lineAllHotBottom'");
        target.tvHotTittle = Utils.findRequiredViewAsType(source, R.id.tvHotTittle, "field 'tvHotTittle'", TextView.class);
        target.tvNewTittle = Utils.findRequiredViewAsType(source, R.id.tvNewTittle, "field 'tvNewTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_hot_comment, "field 'tvAllHotComment' and method 'onViewClicked'");
        target.tvAllHotComment = Utils.castView(view, R.id.tv_all_hot_comment, "field 'tvAllHotComment'", TextView.class);
        allHotCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        target.newRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_recyclerView, "field 'newRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSendAdd, "field 'tvSendAdd' and method 'onViewClicked'");
        target.tvSendAdd = Utils.castView(view, R.id.tvSendAdd, "field 'tvSendAdd'", TextView.class);
        sendAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nicknameTittle = Utils.findRequiredViewAsType(source, R.id.nicknameTittle, "field 'nicknameTittle'", TextView.class);
        target.mLLNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'mLLNoComment'", LinearLayout.class);
        // The retry button has a click binding but no target field; retryButtonView is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAllActivity target = this.target;
        // Guards against a second unbind, which would otherwise throw a NullPointerException on
        // the cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding itself no longer references the activity.
        this.target = null;

        target.mBackButton = null;
        target.mTitle = null;
        target.mIssueButton = null;
        target.llBottomComment = null;
        target.mKeyboardLayout = null;
        target.mShadowLayout = null;
        target.mBottomLayout = null;
        target.mCommentLayout = null;
        target.mTextCount = null;
        target.mNickName = null;
        target.mSendButton = null;
        target.mBottomButton = null;
        target.mLoadView = null;
        target.mLoading = null;
        target.mRetryLayout = null;
        target.lineAllHotBottom = null;
        target.tvHotTittle = null;
        target.tvNewTittle = null;
        target.tvAllHotComment = null;
        target.hotRecyclerView = null;
        target.newRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvSendAdd = null;
        target.nicknameTittle = null;
        target.mLLNoComment = null;

        // Removing the listeners drops the captured target from each view, so views kept alive
        // elsewhere do not keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        issueView.setOnClickListener(null);
        issueView = null;
        bottomCommentView.setOnClickListener(null);
        bottomCommentView = null;
        shadowLayoutView.setOnClickListener(null);
        shadowLayoutView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;
        allHotCommentView.setOnClickListener(null);
        allHotCommentView = null;
        sendAddView.setOnClickListener(null);
        sendAddView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
