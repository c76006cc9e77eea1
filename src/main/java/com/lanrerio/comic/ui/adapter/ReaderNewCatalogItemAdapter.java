/*
 * Binds one chapter per row inside a volume. Each row shows a lock, unlock or no icon depending on
 * is_free. The chapter equal to currentChapterId is highlighted, bolded and marked, and its
 * position is recorded in currentPosition during binding. Other chapters are coloured by read
 * state: "0" gets the bold colour and anything else gets the lighter one. Row taps are forwarded
 * to an optional ChapterItemListener.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReaderNewCatalogBean;

public class ReaderNewCatalogItemAdapter extends BaseQuickAdapter<ReaderNewCatalogBean.VolumesEntity.ChaptersEntity, BaseViewHolder> {

    /**
     * 当前选中章节
     */
    public int currentChapterId = 0;
    /**
     * 当前选中章节position
     */
    public int currentPosition = 0;
    private ChapterItemListener itemClickListener;

    public ReaderNewCatalogItemAdapter(int layoutResId, int currentChapterId) {
        super(layoutResId);
        // The id is copied once here; the owning volume adapter passes it when it creates this
        // adapter.
        this.currentChapterId = currentChapterId;
    }

    public void setItemClickListener(ChapterItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReaderNewCatalogBean.VolumesEntity.ChaptersEntity bean) {
        RelativeLayout catalog_layout = helper.getView(R.id.catalog_layout);
        ImageView icon = helper.getView(R.id.icon);
        ImageView local = helper.getView(R.id.local);
        TextView title = helper.getView(R.id.item_catalog_title);
        helper.setText(R.id.item_catalog_title, bean.getTitle());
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
        // A non-numeric chapter id makes parseInt throw. currentPosition changes only when the
        // matching row is bound.
        if (currentChapterId == Integer.parseInt(bean.getChapter_id())) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.buttonClickableBgColor));
            currentPosition = helper.getAdapterPosition();
            local.setVisibility(View.VISIBLE);
            title.getPaint().setFakeBoldText(true);
        } else {
            // Only "0" gets SecondTextColorBold; any other read state gets SecondTextColor.
            if ("0".equals(bean.getIs_read())) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.SecondTextColorBold));
            } else {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.SecondTextColor));
            }

            local.setVisibility(View.GONE);
            title.getPaint().setFakeBoldText(false);
        }
        catalog_layout.setOnClickListener(view -> {
            // Taps are ignored until setItemClickListener has been called.
            if (itemClickListener != null) {
                itemClickListener.onChapterClick(view, bean, helper.getAdapterPosition());
            }
        });
    }

    public interface ChapterItemListener {
        void onChapterClick(View view, ReaderNewCatalogBean.VolumesEntity.ChaptersEntity bean, int pos);

    }

}
