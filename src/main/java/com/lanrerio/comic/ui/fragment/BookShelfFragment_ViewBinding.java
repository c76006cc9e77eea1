/*
 * Binds BookShelfFragment to its layout with Butter Knife. The constructor finds each view in
 * source by id, stores it in the fragment's fields and attaches debounced click listeners that
 * call the fragment's handlers. References to the six clickable views are kept so unbind can
 * detach their listeners. unbind then nulls every bound field, and a second call throws.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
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

public class BookShelfFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BookShelfFragment target;
    /**
     * Each of these holds a clickable view only so unbind can clear its listener.
     */
    private View viewOk;
    private View viewDelete;
    private View viewAllLayout;
    private View viewRetryButton;
    private View viewGoClassification;
    private View viewGoLogin;

    @UiThread
    public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from source, and the quoted text names the
        // field or method in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The ok view is looked up once and serves both as mEditButton and as the toEdit click
        // target.
        view = Utils.findRequiredView(source, R.id.ok, "field 'mEditButton' and method 'toEdit'");
        target.mEditButton = Utils.castView(view, R.id.ok, "field 'mEditButton'", TextView.class);
        viewOk = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap on edit does not toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEdit(p0);
            }
        });
        target.mAllSel = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mAllSel'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mAllButton = Utils.findRequiredViewAsType(source, R.id.all_select_button, "field 'mAllButton'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_collection, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        // delete, all_layout, retry_button, go_classification and go_login are only click targets
        // and are not stored in fragment fields.
        view = Utils.findRequiredView(source, R.id.delete, "method 'deleteCollection'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCollection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_layout, "method 'toSelectAll'");
        viewAllLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSelectAll(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getCollectionData'");
        viewRetryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCollectionData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_classification, "method 'goClassification'");
        viewGoClassification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // goClassification and goLogin take no argument, so the clicked view is not passed
                // on.
                target.goClassification();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_login, "method 'goLogin'");
        viewGoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and cleared first, so a second call throws before
        // touching any view.
        BookShelfFragment localTarget = target;
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            localTarget.mTitle = null;
            localTarget.mEditButton = null;
            localTarget.mAllSel = null;
            localTarget.mLoading = null;
            localTarget.mAllButton = null;
            localTarget.mRefreshLayout = null;
            localTarget.mRecyclerView = null;
            localTarget.mLoadView = null;
            localTarget.mDeleteLayout = null;
            localTarget.mNoDataLayout = null;
            localTarget.mLoginLayout = null;
            localTarget.mRetryLayout = null;
            // Listeners are removed so the views no longer reach the fragment through their click
            // callbacks.
            viewOk.setOnClickListener(null);
            viewOk = null;
            viewDelete.setOnClickListener(null);
            viewDelete = null;
            viewAllLayout.setOnClickListener(null);
            viewAllLayout = null;
            viewRetryButton.setOnClickListener(null);
            viewRetryButton = null;
            viewGoClassification.setOnClickListener(null);
            viewGoClassification = null;
            viewGoLogin.setOnClickListener(null);
            viewGoLogin = null;
        }
    }
}
