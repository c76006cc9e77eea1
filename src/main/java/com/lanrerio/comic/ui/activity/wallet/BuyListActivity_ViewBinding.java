/*
 * Binds BuyListActivity's nine view fields and its two click handlers, back and retry, from a root
 * view, then clears all of them in unbind. The one-argument constructor uses the activity window's
 * decor view as the root, so binding must come after the content view is set. Each lookup raises
 * an error carrying the quoted field or method description if the id is missing or, for typed
 * lookups, the view has a different class.
 */
package com.lanrerio.comic.ui.activity.wallet;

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

public class BuyListActivity_ViewBinding implements Unbinder {
    private BuyListActivity target;

    /**
     * Kept so unbind can remove the back click listener.
     */
    private View backView;

    /**
     * The retry button has no field in the activity, so this is the only reference unbind can use
     * to remove its listener.
     */
    private View retryView;

    @UiThread
    public BuyListActivity_ViewBinding(BuyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyListActivity_ViewBinding(final BuyListActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mBack field and the toFinish click; castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so
        // a double tap doesn't call toFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mNoDataMsg = Utils.findRequiredViewAsType(source, R.id.no_data_msg, "field 'mNoDataMsg'", TextView.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getDealData'");
        retryView = view;
        // Taps on retry go to getDealData, which reloads page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getDealData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer references its views after unbinding.
        target.mBack = null;
        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mLoading = null;
        target.mNoDataLayout = null;
        target.mNoDataMsg = null;
        target.mRetryLayout = null;

        // Listeners are removed as well, since the views could otherwise still call into the
        // activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
