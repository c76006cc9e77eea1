/*
 * Connects ComicAppreciateListActivity to its layout. The constructor finds nine views by resource
 * id under a root view, stores each in a field of the activity, and gives the back view a click
 * listener that calls toFinish. unbind reverses this: it nulls those fields and removes the
 * listener. It may run only once, and the constructor must run first.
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

public class ComicAppreciateListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and uses that to detect a second call.
     */
    private ComicAppreciateListActivity target;

    /**
     * Kept here so that unbind can remove the click listener. That still works after the
     * activity's mBackButton field has been nulled.
     */
    private View backView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found.
     */
    @UiThread
    public ComicAppreciateListActivity_ViewBinding(ComicAppreciateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicAppreciateListActivity_ViewBinding(final ComicAppreciateListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class. The quoted text names
        // the field in the IllegalStateException thrown when the id is missing or the class does
        // not match.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comic, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Found first as a plain View because the same view serves both the mBackButton field and
        // the toFinish click method, so the error text names both.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinish'");
        target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a second click that arrives before its posted re-enable
        // runs, so a rapid double tap calls toFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComicAppreciateListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above and throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mRefreshLayout = null;
        target.mBackButton = null;
        target.mLoading = null;
        target.mTitle = null;
        target.mNoDataLayout = null;
        target.mNoDataMsg = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
