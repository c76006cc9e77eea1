/*
 * Lists search suggestions, colouring the first match of each item's keyword inside its title, and
 * passes a tapped row to an optional SearchClickListener.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SearchBean;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.ListBean, BaseViewHolder> {

    private SearchClickListener listener;

    public void setListener(SearchClickListener listener) {
        this.listener = listener;
    }

    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.ListBean item) {
        RelativeLayout rlItemLayout = helper.getView(R.id.item_layout);

        if (TextUtils.isEmpty(item.getKeyword())) {
            helper.setText(R.id.search_list_title, item.getTitle());
        } else {
            // The match is case-sensitive and only the first occurrence is coloured; for example,
            // title "One Piece" with keyword "Piece" gives index 4 and a span over characters 4 to
            // 9. With no match, the plain title is shown.
            int keywordIndex = item.getTitle().indexOf(item.getKeyword());
            if (keywordIndex != -1) {
                TextView textView = helper.getView(R.id.search_list_title);
                SpannableStringBuilder style = new SpannableStringBuilder(item.getTitle());
                // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end also takes
                // the colour.
                style.setSpan(
                        new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor)),
                        keywordIndex,
                        item.getKeyword().length() + keywordIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(style);
            } else {
                helper.setText(R.id.search_list_title, item.getTitle());
            }
        }


        rlItemLayout.setOnClickListener(v -> {
            // Taps are dropped while no listener is set.
            if (listener != null) {
                listener.onSearchItemClick(item);
            }
        });
    }


    public interface SearchClickListener {
        void onSearchItemClick(SearchBean.ListBean item);
    }
}
