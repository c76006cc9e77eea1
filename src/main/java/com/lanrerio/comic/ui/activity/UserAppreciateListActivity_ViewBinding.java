/*
 * Binds UserAppreciateListActivity's annotated fields and click handlers to views in its layout,
 * following ButterKnife's generated-binding pattern, which ButterKnife.bind finds by class name.
 * The constructor looks up each required view, writes it into the activity's fields, and attaches
 * debounced click listeners that call the activity's handler methods. unbind reverses this once:
 * it nulls the fields, detaches the listeners and drops the clicked views.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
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

public class UserAppreciateListActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private UserAppreciateListActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View writeView;
    private View draftView;
    private View retryView;

    @UiThread
    public UserAppreciateListActivity_ViewBinding(UserAppreciateListActivity target) {
        // With no root given, lookups start from the window's decor view, which holds the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAppreciateListActivity_ViewBinding(final UserAppreciateListActivity target, View source) {

        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDraftNum = Utils.findRequiredViewAsType(source, R.id.draft_num, "field 'mDraftNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoading= Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mNoDataLayout= Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        // The debouncing listener ignores a further click until the main thread re-enables clicks,
        // so a double tap runs the handler once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish();
            }
        });

        draftView = Utils.findRequiredView(source, R.id.draft_layout, "method 'toDraftActivity'");
        draftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDraftActivity();
            }
        });

        // The reload_button id is wired to toWriteActivity, which opens the write flow rather than
        // reloading.
        writeView = Utils.findRequiredView(source, R.id.reload_button, "method 'toWriteActivity'");
        writeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWriteActivity();
            }
        });

        retryView = Utils.findRequiredView(source, R.id.retry_button, "method 'getData'");
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because getData takes a View parameter.
                target.getData(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAppreciateListActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
        target.mDraftNum = null;
        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mRefreshLayout = null;
        target.mLoading= null;
        target.mNoDataLayout= null;

        // Clearing the listeners removes the anonymous classes' references to the activity, so the
        // views no longer hold it.
        backView.setOnClickListener(null);
        backView = null;
        draftView.setOnClickListener(null);
        draftView = null;
        writeView.setOnClickListener(null);
        writeView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
