/*
 * Binds a SystemListActivity to its layout. The constructor finds each required view by id, fills
 * the activity's fields, and sends taps on the back and retry buttons to toFinish and
 * getSystemData. Those two views are kept here so that unbind, called once, can detach their
 * listeners after nulling the activity's fields; a second unbind throws IllegalStateException.
 */
package com.lanrerio.comic.ui.activity.message;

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

public class SystemListActivity_ViewBinding implements Unbinder {
    private SystemListActivity target;

    private View backView;
    private View retryButtonView;

    @UiThread
    public SystemListActivity_ViewBinding(SystemListActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemListActivity_ViewBinding(final SystemListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
        // field, so the layout must contain every one of these ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_system, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        // The retry button has no field in the activity. Only its listener is set, and the view is
        // kept in retryButtonView so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getSystemData'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSystemData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemListActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails here before
        // touching any field.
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

        // Removing the listeners releases the activity captured inside them, so the views no
        // longer keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
