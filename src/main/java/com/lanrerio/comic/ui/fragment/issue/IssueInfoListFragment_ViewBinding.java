/*
 * Connects the fragment's view fields to the views in its layout and routes clicks on
 * choose_layout to showChoosePop; unbind reverses both. Each lookup is a required one, so a
 * missing id or wrong view type fails at bind time with a message naming the field.
 */
package com.lanrerio.comic.ui.fragment.issue;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrerio.comic.R;

public class IssueInfoListFragment_ViewBinding implements Unbinder {
    private IssueInfoListFragment target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View chooseLayoutView;

    @UiThread
    public IssueInfoListFragment_ViewBinding(final IssueInfoListFragment target, View source) {
        this.target = target;

        View view;
        target.mChooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'mChooseView'", RelativeLayout.class);
        target.mIconChoose = Utils.findRequiredViewAsType(source, R.id.choose_icon, "field 'mIconChoose'", ImageView.class);
        target.mChooseText = Utils.findRequiredViewAsType(source, R.id.choose_text, "field 'mChooseText'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_issue, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.choose_layout, "method 'showChoosePop'");
        chooseLayoutView = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
        // cannot open and close the popup at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showChoosePop();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IssueInfoListFragment target = this.target;
        // target doubles as the bound flag: it is cleared here, so a second unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChooseView = null;
        target.mIconChoose = null;
        target.mChooseText = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataLayout = null;

        // Removing the listener stops a late click from calling showChoosePop on a fragment whose
        // view fields are now null.
        chooseLayoutView.setOnClickListener(null);
        chooseLayoutView = null;
    }
}
