/*
 * Binds one volume per row: a rounded cover, the title, and a subtitle that is either "已完结" or the
 * newest chapter title. The volume's chapters go into a nested ReaderNewCatalogItemAdapter.
 * Binding a volume that contains currentChapterId notifies VolumeMatchListener with that volume's
 * position. Chapter taps from the nested list reach ChapterClickListener together with the owning
 * volume. Changing currentChapterId takes effect only when rows are bound again, because each
 * nested adapter copies it at creation.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReaderNewCatalogBean;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.ImageLoader;

public class ReaderNewCatalogAdapter extends BaseQuickAdapter<ReaderNewCatalogBean.VolumesEntity, BaseViewHolder> {

    /**
     * 当前选中章节
     */
    public int currentChapterId = 0;

    public int selectedPosition;
    private ChapterClickListener chapterClickListener;
    private VolumeMatchListener volumeMatchListener;

    public ReaderNewCatalogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChapterClickListener(ChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }

    public void setVolumeMatchListener(VolumeMatchListener volumeMatchListener) {
        this.volumeMatchListener = volumeMatchListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReaderNewCatalogBean.VolumesEntity bean) {

        ImageView img = holder.getView(R.id.comic_cover);
        ImageLoader.loadRoundedSmallImage(mContext, bean.getV_cover(),4, img);
        holder.setText(R.id.title, bean.getTitle());
        // Only "2" means the volume is finished; any other value shows the newest chapter title.
        if (bean.getIs_end().equals("2")) {
            holder.setText(R.id.subtitle, "已完结");
        } else {
            holder.setText(R.id.subtitle, "本卷已更新至" + bean.getNewest_title());
        }
        // Stores the current adapter position in the volume bean on every bind.
        bean.setCount(holder.getAdapterPosition());

        // The check runs on every bind, so the match callback can fire again when a row is
        // re-bound. The listener must be set whenever a volume can contain the current chapter,
        // because it is called without a null check.
        for (int i = 0; i < bean.getChapters().size(); i++) {
            if (currentChapterId == Integer.parseInt(bean.getChapters().get(i).getChapter_id())) {
                volumeMatchListener.onVolumeMatched(holder.getAdapterPosition());
            }
        }

        RecyclerView itemRecycler = holder.getView(R.id.item_recycler);
        // A single-column manager with scrolling turned off, so the nested chapter list does not
        // scroll inside its volume row.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(mContext, 1);
        manager.setCanScroll(false);
        itemRecycler.setLayoutManager(manager);
        // A new child adapter is built on each bind with the current chapter id at that moment.
        ReaderNewCatalogItemAdapter itemAdapter = new ReaderNewCatalogItemAdapter(R.layout.item_reader_catalog_item, currentChapterId);
        itemRecycler.setAdapter(itemAdapter);
        itemAdapter.replaceData(bean.getChapters());

        itemAdapter.setItemClickListener((view, chapterBean, chapterPos) -> {
            // chapterPos is the index within this volume's chapter list, not within the outer
            // list. chapterClickListener must already be set.
            chapterClickListener.onChapterClick(view, chapterBean, bean, chapterPos);
        });

    }

    public interface ChapterClickListener {
        void onChapterClick(View view, ReaderNewCatalogBean.VolumesEntity.ChaptersEntity bean, ReaderNewCatalogBean.VolumesEntity volume, int pos);
    }

    public interface VolumeMatchListener {
        void onVolumeMatched(int pos);
    }

}
