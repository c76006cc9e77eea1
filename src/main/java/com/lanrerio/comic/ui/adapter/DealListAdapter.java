/*
 * Binds transaction records and picks one of four layouts from the item's type value. Types 3 and
 * 4 show a cover image with the coin value as given. Types 1 and 2 show the coin value with a "+"
 * prefix, and type 2 also appends a gift tag to the title.
 */
package com.lanrerio.comic.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.DealListBean;
import com.lanrerio.comic.utils.ImageLoader;

import java.util.List;

public class DealListAdapter extends BaseMultiItemQuickAdapter<DealListBean.ListBean,BaseViewHolder> {

    public DealListAdapter(List<DealListBean.ListBean> data){
        super(data);
        // Each type value maps to its own layout, and convert reads the same value back through
        // getItemViewType.
        addItemType(1, R.layout.item_deal_list_one);
        addItemType(2, R.layout.item_deal_list_two);
        addItemType(3, R.layout.item_deal_list_three);
        addItemType(4, R.layout.item_deal_list_four);
    }
    @Override
    protected void convert(BaseViewHolder helper, DealListBean.ListBean item) {
        switch (helper.getItemViewType()) {
            // Types 3 and 4 share the same binding. Their layouts must both contain an image view
            // with id image.
            case 3:
            case 4:
                ImageView iv = helper.getView(R.id.image);
                helper.setText(R.id.title, item.getContent())
                        .setText(R.id.time, item.getCreate_date())
                        .setText(R.id.money, item.getCoin());
                ImageLoader.loadImageWithDefault(mContext, item.getV_cover(), iv);
                break;
            // Type 2 differs from type 1 only by the gift marker appended to the title.
            case 2:
                helper.setText(R.id.time, item.getCreate_date())
                        .setText(R.id.money, "+" + item.getCoin())
                        .setText(R.id.title,item.getContent()+"[赠送]");
                break;
            case 1:
                helper.setText(R.id.time, item.getCreate_date())
                        .setText(R.id.money, "+" + item.getCoin())
                        .setText(R.id.title, item.getContent());
                break;

        }

    }
}
