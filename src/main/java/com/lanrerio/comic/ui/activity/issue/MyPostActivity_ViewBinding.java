/*
 * Binds MyPostActivity's fields to views in its layout and routes clicks on the back and retry
 * buttons to toFinish and getFansData, passing the clicked view along. unbind undoes this once: it
 * nulls the nine view fields in the activity, detaches both listeners and throws if called again.
 */
package com.lanrerio.comic.ui.activity.issue;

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

public class MyPostActivity_ViewBinding implements Unbinder {
    private MyPostActivity target;

    private View viewBack;

    private View viewRetryButton;

    @UiThread
    public MyPostActivity_ViewBinding(MyPostActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw IllegalStateException
        // naming the quoted field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_fans, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The back view fills mBack and also gets the click handler; the retry button is bound
        // only to its method.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through because toFinish and getFansData take a View
                // parameter.
                target.toFinish(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getFansData'");
        viewRetryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getFansData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing turns a repeated unbind into an IllegalStateException.
        MyPostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Detaching the listeners drops their captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRetryButton.setOnClickListener(null);
        viewRetryButton = null;
    }
}
