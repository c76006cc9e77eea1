/*
 * Binds NftOrderListActivity's four view fields and its back-button click from a root view, and
 * releases them in unbind. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the activity's content view is set. Each lookup raises an error carrying
 * the quoted description if the id is missing or the view has another type.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;

public class NftOrderListActivity_ViewBinding implements Unbinder {
    private NftOrderListActivity target;

    /**
     * Kept so unbind can detach the back click listener.
     */
    private View backView;

    @UiThread
    public NftOrderListActivity_ViewBinding(NftOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NftOrderListActivity_ViewBinding(final NftOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerOrder'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDataEmpty = Utils.findRequiredViewAsType(source, R.id.nft_no_data_layout, "field 'mDataEmpty'", ConstraintLayout.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mEmptyText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        backView = view;
        // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so
        // a quick double tap doesn't call toFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NftOrderListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer references its views after unbinding.
        target.mRecyclerOrder = null;
        target.mRefreshLayout = null;
        target.mDataEmpty = null;
        target.mEmptyText = null;

        // The listener is removed too, so a late tap can't call toFinish on an unbound activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
