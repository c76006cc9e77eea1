/*
 * Binds one comic row inside a ranking page: the cover, the title, an author line and a rank
 * number, plus a click that logs two analytics events and opens the catalog. The rank number
 * depends on which page holds the row. That page is read from the "home_rank_position" preference,
 * which HomeRankAdapter writes while binding each page. The two adapters must therefore agree on
 * that key and on three rows per page.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import common.storage.prefs.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * 首页排行榜条目适配器
 */
public class HomeRanKItemAdapter extends BaseQuickAdapter<RankBean.ListBean, BaseViewHolder> {

    /**
     * This is overwritten from the preference on every bind, so a value assigned from outside
     * lasts only until the next row binds.
     */
    public int rankPosition = 0;

    public HomeRanKItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final RankBean.ListBean bean) {
        ImageView img = baseViewHolder.getView(R.id.iv_img);
        ImageLoader.loadImage(mContext, bean.getV_cover(), img);

        baseViewHolder.setText(R.id.tv_name, bean.getTitle());
        baseViewHolder.setText(R.id.tv_author, "作者：" + bean.getAuthor());

        // The default is 0 when the key has never been written, so rows then get the first page's
        // labels.
        rankPosition = SpUtils.get("home_rank_position", 0);
        // The label is page × 3 + row + 1, zero-padded, so page 1, row 2 gives "06". Only page 0
        // also sets an ARGB colour for its three rows. Rows past position 2, and page values above
        // 2, get no number text.
        switch (rankPosition) {
            case 0:
                switch (baseViewHolder.getAdapterPosition()) {
                    case 0:
                        baseViewHolder.setText(R.id.tv_num, "01");
                        baseViewHolder.setTextColor(R.id.tv_num, 0xFFDC183C);
                        break;
                    case 1:
                        baseViewHolder.setText(R.id.tv_num, "02");
                        baseViewHolder.setTextColor(R.id.tv_num, 0xFF9FB1CC);
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.tv_num, "03");
                        baseViewHolder.setTextColor(R.id.tv_num, 0xFFFFAC59);
                        break;
                }
                break;
            case 1:
                switch (baseViewHolder.getAdapterPosition()) {
                    case 0:
                        baseViewHolder.setText(R.id.tv_num, "04");
                        break;
                    case 1:
                        baseViewHolder.setText(R.id.tv_num, "05");
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.tv_num, "06");
                        break;
                }
                break;
            case 2:
                switch (baseViewHolder.getAdapterPosition()) {
                    case 0:
                        baseViewHolder.setText(R.id.tv_num, "07");
                        break;
                    case 1:
                        baseViewHolder.setText(R.id.tv_num, "08");
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.tv_num, "09");
                        break;
                }
                break;
        }

        baseViewHolder.getView(R.id.root_view).setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A0122");
            MobclickAgent.onEvent(mContext, "A0126");
            // This routes by cartoon_vid, which is the id field RankBean items carry.
            RouteNavigator.openComicDetail("/ui/catalog", bean.getCartoon_vid());
        });
    }
}
