/*
 * Binds one reader chapter per row, titled "volume title" plus "chapter title", with a lock,
 * unlock or no icon depending on is_free. The row whose chapter id equals currentChapterId is
 * highlighted, gets its location marker, and has its position recorded in currentPosition while it
 * is being bound. Row taps are forwarded to an optional CatalogChapterListener.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReaderCatalogBean;

public class ReaderCatalogAdapter extends BaseQuickAdapter<ReaderCatalogBean.ChaptersBean, BaseViewHolder> {

    private CatalogChapterListener listener;
    public int defaultPosition = 0;
    /**
     * 当前选中章节
     */
    public int currentChapterId = 0;
    /**
     * 当前选中章节position
     */
    public int currentPosition = 0;

    public ReaderCatalogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(CatalogChapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReaderCatalogBean.ChaptersBean bean) {
        RelativeLayout catalog_layout = helper.getView(R.id.catalog_layout);
        ImageView icon = helper.getView(R.id.icon);
        ImageView local = helper.getView(R.id.local);
        TextView title = helper.getView(R.id.item_catalog_title);
        helper.setText(R.id.item_catalog_title, bean.getVolume_title() + " " + bean.getTitle());
        // "0" shows the lock, "1" shows no icon, and any other value shows the unlock icon.
        switch (bean.getIs_free()) {
            case "0": //锁
                icon.setImageDrawable(mContext.getDrawable(R.drawable.icon_comic_lock));
                icon.setVisibility(View.VISIBLE);
                break;
            case "1": //免费
                icon.setVisibility(View.GONE);
                break;
            default: //解锁
                icon.setImageDrawable(mContext.getDrawable(R.drawable.icon_comic_unlock));
                icon.setVisibility(View.VISIBLE);
                break;
        }
        // Chapter ids are parsed as integers, so a non-numeric id throws. currentPosition is
        // updated only when the matching row is actually bound, not when currentChapterId is set.
        if (currentChapterId == Integer.parseInt(bean.getChapter_id())) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.buttonClickableBgColor));
            currentPosition = helper.getAdapterPosition();
            local.setVisibility(View.VISIBLE);
            title.getPaint().setFakeBoldText(true);
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.SecondTextColorBold));
            local.setVisibility(View.GONE);
            title.getPaint().setFakeBoldText(false);
        }

        catalog_layout.setOnClickListener(view -> {
            // Taps are ignored until a listener is set.
            if (listener != null) {
                listener.onChapterClick(view, bean, helper.getAdapterPosition());
            }
        });

    }

    public interface CatalogChapterListener {
        void onChapterClick(View view, ReaderCatalogBean.ChaptersBean bean, int pos);
    }
}
