/*
 * Shows report reasons as titled groups, each holding its own Flexbox-wrapped list of options in a
 * nested ReportChildAdapter. A tap on an option travels from the child adapter to this adapter's
 * ReportSelectListener, together with the group position, the option position and the option text.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReportBean;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    private ReportSelectListener listener;

    public ReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(ReportSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        TextView tvTittle = helper.getView(R.id.tvTittle);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        tvTittle.setText(item.getTittle());

        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // never shows the options of a previous group.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        ReportChildAdapter childAdapter = new ReportChildAdapter(R.layout.item_report_child);
        recyclerView.setAdapter(childAdapter);
        childAdapter.addData(item.getChildList());

        childAdapter.setListener((index, content) -> {
            // The group position is read at tap time, and the listener must be set before any
            // option is tapped because it is called without a null check.
            listener.onReportSelected(helper.getAdapterPosition(), index, content);
        });
    }

    public interface ReportSelectListener {
        void onReportSelected(int position, int childIndex, String content);
    }
}
