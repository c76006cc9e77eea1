/*
 * Butter Knife binding for CollectionActivity: the constructor looks up each required view from
 * the source view, stores it in the activity's field, and routes clicks on five views to the
 * activity's handler methods. The clickable views are also kept here so unbind can later detach
 * their listeners and null every field. Unbind may run only once per binding.
 */
package com.lanrerio.comic.ui.activity;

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

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    private View selectAllView;
    private View backView;
    private View editView;
    private View deleteView;
    private View retryView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // With no explicit source, the activity's window decor view is searched, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired variants throw if the id is missing from the layout; the description
        // string names the field or method in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The ok view is both the mEditButton field and the toEdit trigger, so it is looked up
        // once, cast, and kept as editView.
        view = Utils.findRequiredView(source, R.id.ok, "field 'mEditButton' and method 'toEdit'");
        target.mEditButton = Utils.castView(view, R.id.ok, "field 'mEditButton'", TextView.class);
        editView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the main loop has handled
        // the previous one from any bound view, so a double tap calls toEdit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toEdit(v);
            }
        });
        target.mAllSel = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'mAllSel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinish'");
        target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mAllButton = Utils.findRequiredViewAsType(source, R.id.all_select_button, "field 'mAllButton'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_collection, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'mDeleteLayout'", RelativeLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        // delete, all_layout and retry_button have no field; they are found only to attach click
        // handlers.
        view = Utils.findRequiredView(source, R.id.delete, "method 'deleteCollection'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteCollection(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_layout, "method 'toSelectAll'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSelectAll(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getCollectionData'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCollectionData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first lets the check above catch repeat calls. The activity's view
        // fields are then nulled so they don't hold views after unbind.
        this.target = null;

        target.mTitle = null;
        target.mEditButton = null;
        target.mAllSel = null;
        target.mBackButton = null;
        target.mLoading = null;
        target.mAllButton = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mDeleteLayout = null;
        target.mNoDataLayout = null;
        target.mNoDataMsg = null;
        target.mRetryLayout = null;

        // Each clickable view drops its listener, which holds the activity, before its own
        // reference is cleared.
        editView.setOnClickListener(null);
        editView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
