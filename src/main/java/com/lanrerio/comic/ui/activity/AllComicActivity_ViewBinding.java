/*
 * Connects AllComicActivity's annotated fields and click handlers to the views of its inflated
 * layout, using ButterKnife's helper calls. The constructor looks up each view in source, casts it
 * to the field's type, and attaches debounced click listeners that call back into the activity. It
 * keeps the five clickable views so that unbind can detach them. unbind may run only once, and
 * afterwards every bound field on the activity is null.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.WarpLinearLayout;

public class AllComicActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private AllComicActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View backView;
    private View toolbarLayoutView;
    private View rightView;
    private View retryButtonView;
    private View clickCloseView;

    @UiThread
    public AllComicActivity_ViewBinding(AllComicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllComicActivity_ViewBinding(AllComicActivity target, View source) {
        this.target = target;

        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all_comic, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mChooseLayout'", LinearLayout.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.cartoon_category_layout, "field 'mCategoryLayout'", WarpLinearLayout.class);
        target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'mOrderLayout'", WarpLinearLayout.class);
        target.mPopChooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout_pop, "field 'mPopChooseLayout'", RelativeLayout.class);
        target.mPopCategoryLayout = Utils.findRequiredViewAsType(source, R.id.cartoon_category_layout_pop, "field 'mPopCategoryLayout'", WarpLinearLayout.class);
        target.mPopOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout_pop, "field 'mPopOrderLayout'", WarpLinearLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", TextView.class);
        // Views that are both fields and click targets are looked up once, cast separately, and
        // stored for unbind.
        View toolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolBarLayout' and method 'showPopupWindow'");
        target.mToolBarLayout = Utils.castView(toolbarLayout, R.id.toolbar_layout, "field 'mToolBarLayout'", RelativeLayout.class);
        this.toolbarLayoutView = toolbarLayout;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts, so a quick double tap opens the popup once.
        toolbarLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showPopupWindow(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(back, R.id.back, "field 'back'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'toSearch'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toSearch(clickedView);
            }
        });
        target.ivLineToolbar = Utils.findRequiredViewAsType(source, R.id.iv_line_toolbar, "field 'ivLineToolbar'", ImageView.class);
        // retry_button and click_close have no fields; they only route clicks to
        // getAllComicListData and hidePopupWindow.
        View retryButton = Utils.findRequiredView(source, R.id.retry_button, "method 'getAllComicListData'");
        this.retryButtonView = retryButton;
        retryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getAllComicListData(clickedView);
            }
        });
        View clickClose = Utils.findRequiredView(source, R.id.click_close, "method 'hidePopupWindow'");
        this.clickCloseView = clickClose;
        clickClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hidePopupWindow(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllComicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoading = null;
        target.mScrollView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mChooseLayout = null;
        target.mCategoryLayout = null;
        target.mOrderLayout = null;
        target.mPopChooseLayout = null;
        target.mPopCategoryLayout = null;
        target.mPopOrderLayout = null;
        target.mNoDataMsg = null;
        target.categoryText = null;
        target.mToolBarLayout = null;
        target.title = null;
        target.back = null;
        target.ivRight = null;
        target.ivLineToolbar = null;

        this.toolbarLayoutView.setOnClickListener(null);
        this.toolbarLayoutView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.retryButtonView.setOnClickListener(null);
        this.retryButtonView = null;
        this.clickCloseView.setOnClickListener(null);
        this.clickCloseView = null;
    }
}
