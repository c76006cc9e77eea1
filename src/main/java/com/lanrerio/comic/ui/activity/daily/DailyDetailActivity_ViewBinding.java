/*
 * Connects a DailyDetailActivity to its article screen. The constructor finds every view by
 * resource id under a root, assigns it to the activity's fields, and installs debounced click
 * listeners. Fifteen clickable views send the tapped view to toFinish, and only the retry button
 * goes to getWebData. The layout holds two parallel comment sections with the same shape, one
 * plain and one suffixed Two, each with hot and new lists, headings, an all-hot-comments link and
 * a divider. unbind undoes all of this once: it clears the target, nulls every activity field,
 * then detaches and forgets the sixteen clickable views.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.NoScrollWebView;

public class DailyDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind checks it for null to refuse a second call.
     */
    private DailyDetailActivity target;

    /**
     * These sixteen fields each keep a view that received a click listener, so unbind can clear
     * it. Five of them have no activity field at all: back, the bottom sheet button, share top,
     * the bottom comment icon and the retry button.
     */
    private View allHotCommentView;

    private View allHotCommentTwoView;

    private View webShareNumView;

    private View editShareNumView;

    private View editCommentNumView;

    private View shadowLayoutView;

    private View commentShadowLayoutView;

    private View addCommentView;

    private View sendView;

    private View bottomSendView;

    private View bottomLayoutView;

    private View backView;

    private View bottomSheetButtonView;

    private View shareTopView;

    private View bottomCommentIconView;

    /**
     * Holds the retry button, the one view whose clicks go to getWebData instead of toFinish.
     */
    private View retryButtonView;

    @UiThread
    public DailyDetailActivity_ViewBinding(DailyDetailActivity target) {
        // Searches from the window's decor view, so it must run after the activity has inflated
        // its layout. Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyDetailActivity_ViewBinding(final DailyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts. It throws IllegalStateException if the id
        // is missing or the view has another type. A single layout mismatch stops the constructor
        // partway, leaving earlier fields set and later ones unassigned.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_daily, "field 'mWebView'", NoScrollWebView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
        target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'mArticleLayout'", CoordinatorLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);

        // A second refresh layout, separate from mSmartRefreshLayout. Both lookups are required,
        // so the layout must contain both ids.
        target.smartRefreshLayoutTwo = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayoutTwo, "field 'smartRefreshLayoutTwo'", SmartRefreshLayout.class);

        // Binds the first comment section: the bottom sheet container, the new and hot lists,
        // their headings, the all-hot link and the divider under it.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
        target.mNewRecycler = Utils.findRequiredViewAsType(source, R.id.new_recyclerView, "field 'mNewRecycler'", RecyclerView.class);
        target.mHotRecycler = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'mHotRecycler'", RecyclerView.class);
        target.tvHotTittle = Utils.findRequiredViewAsType(source, R.id.tvHotTittle, "field 'tvHotTittle'", TextView.class);
        // The all-hot link is both stored in a field and clickable. It therefore goes through
        // findRequiredView and then castView, which keeps the untyped view for removing the
        // listener later.
        view = Utils.findRequiredView(source, R.id.tv_all_hot_comment, "field 'tvAllHotComment' and method 'toFinish'");
        target.tvAllHotComment = Utils.castView(view, R.id.tv_all_hot_comment, "field 'tvAllHotComment'", TextView.class);
        allHotCommentView = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable it posted to
        // the main thread has run. The flag is shared by all such listeners, so quick taps on two
        // different views here reach toFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every toFinish listener passes the tapped view. That view is the only thing
                // telling the handler which of the fifteen views fired.
                target.toFinish(v);
            }
        });
        target.tvNewTittle = Utils.findRequiredViewAsType(source, R.id.tvNewTittle, "field 'tvNewTittle'", TextView.class);
        // Bound as a plain View with no cast, because the field's type needs none.
        target.lineHotBottom = Utils.findRequiredView(source, R.id.line_all_hot_bottom, "field 'lineHotBottom'");
        // Binds the second section with the _two ids, mirroring the first. A change to one set's
        // ids or types has to be matched in the other set and in unbind.
        target.mNewRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.new_recyclerView_two, "field 'mNewRecyclerTwo'", RecyclerView.class);
        target.mHotRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView_two, "field 'mHotRecyclerTwo'", RecyclerView.class);
        target.tvHotTittleTwo = Utils.findRequiredViewAsType(source, R.id.tvHotTittleTwo, "field 'tvHotTittleTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_hot_comment_two, "field 'tvAllHotCommentTwo' and method 'toFinish'");
        target.tvAllHotCommentTwo = Utils.castView(view, R.id.tv_all_hot_comment_two, "field 'tvAllHotCommentTwo'", TextView.class);
        allHotCommentTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.tvNewTittleTwo = Utils.findRequiredViewAsType(source, R.id.tvNewTittleTwo, "field 'tvNewTittleTwo'", TextView.class);
        target.lineHotBottomTwo = Utils.findRequiredView(source, R.id.line_all_hot_bottom_two, "field 'lineHotBottomTwo'");

        // Comment and share counters. Only the web share counter takes clicks; the web comment
        // counter and the plain share and comment counters do not.
        target.mWebCommentNum = Utils.findRequiredViewAsType(source, R.id.web_comment_num, "field 'mWebCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.web_share_num, "field 'mWebShareNum' and method 'toFinish'");
        target.mWebShareNum = Utils.castView(view, R.id.web_share_num, "field 'mWebShareNum'", TextView.class);
        webShareNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mShareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'mShareNum'", TextView.class);
        target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'mCommentNum'", TextView.class);
        // Both edit-area counters are clickable. Each is also kept in its own View field so unbind
        // can clear it.
        view = Utils.findRequiredView(source, R.id.edit_share_num, "field 'mEditShareNum' and method 'toFinish'");
        target.mEditShareNum = Utils.castView(view, R.id.edit_share_num, "field 'mEditShareNum'", TextView.class);
        editShareNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_comment_num, "field 'mEditCommentNum' and method 'toFinish'");
        target.mEditCommentNum = Utils.castView(view, R.id.edit_comment_num, "field 'mEditCommentNum'", TextView.class);
        editCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });

        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.edit_comment_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
        // Both shadow layers are cast to LinearLayout and send taps to toFinish, the same handler
        // the counters and send buttons use.
        view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'toFinish'");
        target.mShadowLayout = Utils.castView(view, R.id.shadow_layout, "field 'mShadowLayout'", LinearLayout.class);
        shadowLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.comment_shadow_layout, "field 'mCommentShadowLayout' and method 'toFinish'");
        target.mCommentShadowLayout = Utils.castView(view, R.id.comment_shadow_layout, "field 'mCommentShadowLayout'", LinearLayout.class);
        commentShadowLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });

        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);

        // The comment EditText also gets a click listener and is kept in addCommentView. Its taps
        // pass through the shared debounce like every other view here.
        view = Utils.findRequiredView(source, R.id.add_comment, "field 'mCommentLayout' and method 'toFinish'");
        target.mCommentLayout = Utils.castView(view, R.id.add_comment, "field 'mCommentLayout'", EditText.class);
        addCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", TextView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
        // send binds to mSendButton and btn_send binds to mBottomButton. Both are checked as
        // Buttons and both go to toFinish.
        view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'toFinish'");
        target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBottomButton' and method 'toFinish'");
        target.mBottomButton = Utils.castView(view, R.id.btn_send, "field 'mBottomButton'", Button.class);
        bottomSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mNoComment = Utils.findRequiredViewAsType(source, R.id.no_comment_list, "field 'mNoComment'", TextView.class);
        target.mLLNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'mLLNoComment'", LinearLayout.class);
        target.loadingLottieSheet = Utils.findRequiredViewAsType(source, R.id.loading_lottie_sheet, "field 'loadingLottieSheet'", LottieAnimationView.class);
        target.rlLoadingSheet = Utils.findRequiredViewAsType(source, R.id.rl_loading_sheet, "field 'rlLoadingSheet'", RelativeLayout.class);
        // bottom_layout is cast to TextView and stored as bottomSendAdd. The layout must put a
        // TextView, or a subclass of it, at that id, or castView throws.
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomSendAdd' and method 'toFinish'");
        target.bottomSendAdd = Utils.castView(view, R.id.bottom_layout, "field 'bottomSendAdd'", TextView.class);
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.nicknameTittle = Utils.findRequiredViewAsType(source, R.id.nicknameTittle, "field 'nicknameTittle'", TextView.class);
        // These four views, back through the bottom comment icon, are looked up only for their
        // clicks. No activity field holds them; only the listener fields here do.
        view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom_sheet, "method 'toFinish'");
        bottomSheetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_top, "method 'toFinish'");
        shareTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_comment_icon, "method 'toFinish'");
        bottomCommentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        // The retry button alone is wired to getWebData, so retry taps never reach toFinish.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getWebData'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getWebData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyDetailActivity target = this.target;
        // A second unbind throws here. target is cleared before anything else, so even a failure
        // later in unbind leaves the binding marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field the constructor assigned is nulled, so the activity holds no views
        // after unbind. A field added to the constructor must be added here too.
        target.mWebView = null;
        target.mScrollView = null;
        target.mLoadView = null;
        target.mLoading = null;
        target.mRetryLayout = null;
        target.mDefaultPageLayout = null;
        target.mArticleLayout = null;
        target.mSmartRefreshLayout = null;
        target.mKeyboardLayout = null;

        target.smartRefreshLayoutTwo = null;

        target.bottomSheet = null;
        target.mNewRecycler = null;
        target.mHotRecycler = null;
        target.tvHotTittle = null;
        target.tvAllHotComment = null;
        target.tvNewTittle = null;
        target.lineHotBottom = null;
        target.mNewRecyclerTwo = null;
        target.mHotRecyclerTwo = null;
        target.tvHotTittleTwo = null;
        target.tvAllHotCommentTwo = null;
        target.tvNewTittleTwo = null;
        target.lineHotBottomTwo = null;

        target.mWebCommentNum = null;
        target.mWebShareNum = null;

        target.mShareNum = null;
        target.mCommentNum = null;
        target.mEditShareNum = null;
        target.mEditCommentNum = null;

        target.mConstraintLayout = null;
        target.mShadowLayout = null;
        target.mCommentShadowLayout = null;
        target.mBottomLayout = null;


        target.mCommentLayout = null;
        target.mTextCount = null;
        target.mNickName = null;
        target.mSendButton = null;
        target.mBottomButton = null;
        target.mNoComment = null;
        target.mLLNoComment = null;
        target.loadingLottieSheet = null;
        target.rlLoadingSheet = null;
        target.bottomSendAdd = null;
        target.nicknameTittle = null;

        // Listeners are removed before the views are dropped. Each anonymous listener captures
        // target, so a listener left on a view would keep the activity reachable through it.
        allHotCommentView.setOnClickListener(null);
        allHotCommentView = null;
        allHotCommentTwoView.setOnClickListener(null);
        allHotCommentTwoView = null;

        webShareNumView.setOnClickListener(null);
        webShareNumView = null;
        editShareNumView.setOnClickListener(null);
        editShareNumView = null;
        editCommentNumView.setOnClickListener(null);
        editCommentNumView = null;

        shadowLayoutView.setOnClickListener(null);
        shadowLayoutView = null;
        commentShadowLayoutView.setOnClickListener(null);
        commentShadowLayoutView = null;

        addCommentView.setOnClickListener(null);
        addCommentView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        bottomSendView.setOnClickListener(null);
        bottomSendView = null;
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        bottomSheetButtonView.setOnClickListener(null);
        bottomSheetButtonView = null;
        shareTopView.setOnClickListener(null);
        shareTopView = null;
        bottomCommentIconView.setOnClickListener(null);
        bottomCommentIconView = null;
        // The retry button's listener is cleared last. After this the binding holds no views and
        // no target, and only a new binding can wire the views again.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
