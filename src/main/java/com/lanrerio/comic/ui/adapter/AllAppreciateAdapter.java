/*
 * Binds each list entry to a row with a cover image, a name and a subtitle saying how many people
 * have posted. Tapping the row logs an analytics event and opens the issue list for the entry's
 * mapping id.
 */
package com.lanrerio.comic.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 所有评论区适配器
 */
public class AllAppreciateAdapter extends BaseQuickAdapter<NewAppreciateListBean.ListEntity , BaseViewHolder> {

    public AllAppreciateAdapter() {
        super(R.layout.item_all_appreciate_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewAppreciateListBean.ListEntity item) {

        final ConstraintLayout layout = helper.getView(R.id.layout);
        final AppCompatImageView image = helper.getView(R.id.image);
        ImageLoader.loadImage(mContext, item.getH_cover(),image);
        helper.setText(R.id.title, item.getName());
        // A count of "0" and an empty count both show the placeholder. Any other value is joined
        // directly to the fan name and "说...", so a count of "12" gives "12", then the fan name,
        // then "说...".
        if ("0".equals(item.getTalk_people()) || "".equals(item.getTalk_people())) {
            helper.setText(R.id.subtitle, "还没有人发布...");
        } else {
            helper.setText(R.id.subtitle, item.getTalk_people() + item.getFan_name() + "说...");
        }
        layout.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "B0108");
            // The route is opened with the entry's mapping id and the fixed string "1" as
            // arguments.
            RouteNavigator.openJournal("/ui/issueList", item.getMapping_id(), "1");
        });
    }
}
