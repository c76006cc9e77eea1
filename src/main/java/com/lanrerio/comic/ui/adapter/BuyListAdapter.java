/*
 * Binds each purchased-comic entry to a list row showing the cover, the title, an offline overlay,
 * what was bought and reading progress, then passes row taps to an optional listener. The host
 * supplies the row layout through the constructor and registers an OnBuyClickListener with
 * setListener; while none is set, taps are ignored.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.utils.ImageLoader;

public class BuyListAdapter extends BaseQuickAdapter<BuyListBean.ListBean, BaseViewHolder> {


    /**
     * Null until setListener is called, and the click handler checks it on every tap.
     */
    private OnBuyClickListener listener;

    public BuyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(OnBuyClickListener mListener) {
        this.listener = mListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, BuyListBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.image);
        TextView textHua = holder.getView(R.id.text_hua);
        RelativeLayout itemLayout = holder.getView(R.id.item_layout);
        RelativeLayout offlineLayout = holder.getView(R.id.offline_layout);
        ImageLoader.loadImageWithDefault(mContext, item.getV_cover(), imageView);
        // Only a status of exactly "1" hides the offline overlay; any other value shows it.
        if (item.getCartoonInfo().getStatus().equals("1")) {
            offlineLayout.setVisibility(View.GONE);
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
        }
        TextView history = holder.getView(R.id.history);
        holder.setText(R.id.title, item.getTitle());
        // Buy type "1" shows the bought chapter count and the chapter-unit label beside it; any
        // other type shows the fixed pass-card text and hides that label.
        if (item.getBuy_type().equals("1")) {
            holder.setText(R.id.buy_number, item.getBuy_count());
            textHua.setVisibility(View.VISIBLE);

        } else {
            holder.setText(R.id.buy_number, "畅读卡");
            textHua.setVisibility(View.GONE);
        }
        //阅读状态 0未看过 1部分未看 2已追至最新章节 3已追完
        switch (item.getRead_type()) {
            case "0":
                holder.setText(R.id.history, "未看过");
                break;
            case "1":
                // Only the leading count is coloured: for a read count of "12" the text is "12话未看"
                // and the span covers indexes 0 to 2. A read type outside 0 to 3 leaves whatever
                // history text the recycled row already had.
                SpannableString spannableString = new SpannableString(item.getRead_count() + "话未看");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DC183C")), 0, item.getRead_count().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                history.setText(spannableString);
                break;
            case "2":
                holder.setText(R.id.history, "已追至最新章节");
                break;
            case "3":
                holder.setText(R.id.history, "已追完");
                break;
        }
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // any later inserts or removals in the list.
                    listener.onItemClick(v, item, holder.getAdapterPosition());
                }
            }
        });


    }

    public interface OnBuyClickListener {
        void onItemClick(View view, BuyListBean.ListBean bean, int pos);

    }
}
