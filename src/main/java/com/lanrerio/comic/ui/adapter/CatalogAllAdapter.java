/*
 * Renders a comic's volumes as a list in which each row holds a four-column grid of chapter cells,
 * driven by a CatalogChildAdapter. For each volume, convert decides whether the chapter grid is
 * expanded, builds a new child adapter with that state, and trims the chapter list to a collapsed
 * preview when needed. The reading position stored through setReadInfo is passed to every child
 * adapter, so the last-read chapter can be highlighted and resumed. Expand requests from the row
 * icon or from the grid's ellipsis cell go to the OnVolumeExpandListener, together with the row's
 * current open state.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CatalogAllAdapter extends BaseQuickAdapter<ComicInfoBean.VolumesBean, BaseViewHolder> {

    /**
     * Points to the child adapter created by the most recent convert call, so setReadInfo
     * refreshes only that grid directly; other rows get the stored read info when they are next
     * bound.
     */
    private CatalogChildAdapter childAdapter;
    private String comicVid = "";
    private String comicType = "";
    private String lastReadChapterId = "";
    private String lastReadPicNumber = "";

    /**
     * Set by the host; while it is 0, both the volume number icon and the divider logic are
     * skipped.
     */
    public int volumeCount = 0;

    /**
     * When true, the first row hides its divider instead of the last row.
     */
    public boolean reverseOrder = false;



    private OnVolumeExpandListener listener;

    /**
     * Holds nine icons indexed directly by the parsed volume number, so the number must parse as
     * an integer from 0 to 8.
     */
    private int[] volumeNumberIcons = new int[]{R.drawable.volume_number_1, R.drawable.volume_number_2, R.drawable.volume_number_3, R.drawable.volume_number_4, R.drawable.volume_number_5, R.drawable.volume_number_6, R.drawable.volume_number_7, R.drawable.volume_number_8, R.drawable.volume_number_9};

    public CatalogAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setReadInfo(String vid, String comicType, String lastReadChapterId, String lastReadPicNumber) {
        this.comicVid = vid;
        this.comicType = comicType;
        this.lastReadChapterId = lastReadChapterId;
        this.lastReadPicNumber = lastReadPicNumber;
        if (childAdapter != null) {
            childAdapter.setReadInfo(vid, comicType, lastReadChapterId, lastReadPicNumber);
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ComicInfoBean.VolumesBean item) {
        ImageView comicCover = holder.getView(R.id.comic_cover);
        ImageView itemNumber = holder.getView(R.id.item_number);
        ImageView iconStatus = holder.getView(R.id.icon_status);
        ImageView lineImage = holder.getView(R.id.line);
        TextView title = holder.getView(R.id.title);
        ImageView iconStatu = holder.getView(R.id.icon_status);
        ImageLoader.loadRoundedSmallImage(mContext, item.getV_cover(), 4, comicCover);
        RecyclerView childRecycler = holder.getView(R.id.childRecycler);
        title.setText(item.getTitle());
        // A non-numeric volume number throws NumberFormatException here; an empty one leaves the
        // icon from the recycled row.
        if (volumeCount > 0 && !TextUtils.isEmpty(item.getVolume_number())) {
            itemNumber.setImageResource(volumeNumberIcons[Integer.parseInt(item.getVolume_number())]);
        }
        TextView altogether = holder.getView(R.id.altogether);
        // Only an is_end value of "1" shows the "updated to" text with the newest chapter title;
        // any other value, including null, shows the finished text.
        if ("1".equals(item.getIs_end())) {
            altogether.setText(String.format("本卷更新至 %s", item.getNewest_title()));
        } else {
            altogether.setText("本卷已完结");
        }
        if (item.isOpen()) {
            iconStatu.setImageResource(R.drawable.icon_expandable_close);
        } else {
            iconStatu.setImageResource(R.drawable.icon_expandable_open);
        }



        //首尾项隐藏分割线，随排序方向而定
        if(volumeCount>0){
            if (reverseOrder){
                //如果是第0个
                if(holder.getAdapterPosition() == 0){
                    lineImage.setVisibility(View.GONE);
                }else{
                    lineImage.setVisibility(View.VISIBLE);
                }

            }else{
                //如果是最后一个
                if(holder.getAdapterPosition() == volumeCount-1){
                    lineImage.setVisibility(View.GONE);
                }else{
                    lineImage.setVisibility(View.VISIBLE);
                }
            }
        }


        // Nested scrolling is turned off so the outer list handles scrolling while the grid lays
        // out every cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        childRecycler.setNestedScrollingEnabled(false);
        childRecycler.setLayoutManager(gridLayoutManager);
        List<ComicInfoBean.VolumesBean.ChaptersBean> chapters = item.getChapters();
        //如果一开始上一次阅读的章节不在可见的范围 就展开
        if (chapters.size() > 8) {
            for (int i = 0; i < chapters.size(); i++) {
                if (lastReadChapterId.equals(chapters.get(i).getId())) {
                    if (i > 4 && i < chapters.size() - 2) {
                        item.setOpen(true);
                    }
                }

            }

        } else {
            // A volume with eight or fewer chapters shows all of them, so it is always marked
            // closed and gets no toggle icon.
            item.setOpen(false);
        }
        // A new child adapter is built on every bind. It receives the chapter count and the open
        // flag, which it uses to decide whether position 5 becomes the ellipsis cell.
        childAdapter = new CatalogChildAdapter(R.layout.item_click_catalog, item.getChapters().size(), item.isOpen());
        childRecycler.setAdapter(childAdapter);
        if (chapters.size() > 8) {
            if (!item.isOpen()) {
                List<ComicInfoBean.VolumesBean.ChaptersBean> newchapters = new ArrayList<>();
                // The collapsed list holds eight entries, chapters 0 to 5 plus the last two; for
                // 12 chapters these are indexes 0 to 5, 10 and 11.
                newchapters.addAll(chapters.subList(0, 6));
                newchapters.addAll(chapters.subList(chapters.size() - 2, chapters.size()));
                childAdapter.replaceData(newchapters);
            } else {
                childAdapter.replaceData(chapters);
            }
        } else {
            childAdapter.replaceData(chapters);
        }
        childAdapter.setReadInfo(comicVid, comicType, lastReadChapterId, lastReadPicNumber);
        childAdapter.setListener(new CatalogChildAdapter.OnChildToggleListener() {
            @Override
            public void onToggle() {
                // This handler and the icon click both read the holder position at click time, and
                // both need setListener to have been called beforehand.
                listener.onExpandChanged(holder.getAdapterPosition(), item.isOpen());
            }
        });

        if (chapters.size() > 8) {
            iconStatus.setVisibility(View.VISIBLE);
        } else {
            iconStatus.setVisibility(View.GONE);
        }
        iconStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "A0505");
                listener.onExpandChanged(holder.getAdapterPosition(), item.isOpen());
            }
        });


    }

    public interface OnVolumeExpandListener {
        void onExpandChanged(int pos, boolean isExpand);
    }

    public void setListener(OnVolumeExpandListener listener) {
        this.listener = listener;
    }


}
