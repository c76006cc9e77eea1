/*
 * Binds one report option: it shows the option text and a check icon chosen by isCheck, and
 * forwards a tap on choose_layout to a ReportChildSelectListener with the option's position and
 * text.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReportBean;

public class ReportChildAdapter extends BaseQuickAdapter<ReportBean.ChildBean, BaseViewHolder> {

    private ReportChildSelectListener listener;

    public ReportChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(ReportChildSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean.ChildBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        LinearLayout chooseLayout = helper.getView(R.id.choose_layout);

        tvContent.setText(item.getContent());
        // isCheck is only read here and never changed, so the icon changes only when the data is
        // updated and the row is bound again.
        ivCheck.setImageResource(item.isCheck() ? R.drawable.icon_quanxuang_sel : R.drawable.icon_quanxuang_nor);

        chooseLayout.setOnClickListener(v -> {
            // The position is read at tap time, not bind time; the listener must be set before any
            // tap because it is called without a null check.
            listener.onChildSelected(helper.getAdapterPosition(), item.getContent());
        });
    }

    public interface ReportChildSelectListener {
        void onChildSelected(int position, String content);
    }

}
