/*
 * Binds each recharge package as a row showing its price in whole yuan and its coin count. It
 * marks the row at selectedPosition as selected and forwards row taps and buy-button taps to
 * separate listeners.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.PayListBean;

/**
 * @Description: 套餐列表适配器
 */
public class PayListAdapter extends BaseQuickAdapter<PayListBean.ListBean, BaseViewHolder> {

    private OnBuyClickListener listener;
    private OnItemClickListener itemClickListener;
    /** The chosen package of the recharge screen (wallet/PayActivity); the first one until a tap. */
    public int selectedPosition = 0;

    public PayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.ListBean item) {
        Button buy = helper.getView(R.id.buy);
        // The price is cut at its last dot, so "12.00" shows as "12元"; "6" has no dot and shows as
        // "6元".
        int i = item.getPrice().lastIndexOf(".");
        helper.setText(R.id.money, (i < 0 ? item.getPrice() : item.getPrice().substring(0, i)) + "元");
        helper.setText(R.id.coin, item.getCoin() + "正经点");
        // The adapter never changes selectedPosition itself, so a caller that changes it must
        // refresh the rows for the selection to move.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
        // A row tap only reports the item and its current position; changing the selection is left
        // to the listener.
        helper.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, helper.getAdapterPosition());
            }
        });
        // The buy button passes only the item, not its position.
        buy.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBuyClick(item);
            }
        });
    }

    public void setOnBuyClickListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PayListBean.ListBean bean, int position);
    }

    public interface OnBuyClickListener {
        void onBuyClick(PayListBean.ListBean bean);
    }
}
