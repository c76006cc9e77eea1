/*
 * Lists drafts in two modes. In normal mode a tap logs an analytics event and opens the draft, and
 * a long press reports the draft id. In edit mode a selection icon is shown, and taps toggle the
 * item's click flag and its entry in selectedIds, reporting the new count. editMode and
 * selectState are public and set from outside, and they take effect as rows are bound.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.DraftListBean;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.LinkedHashMap;

public class DraftListAdapter extends BaseQuickAdapter<DraftListBean.ListBean,BaseViewHolder>{

    private DraftSelectListener clickListener;
    private DraftLongClickListener longClickListener;

    /**
     * Read only in convert, so the adapter has to rebind rows after this changes.
     */
    public boolean editMode = false;

    /**
     * "1" marks every row selected as it is bound, "2" clears every row as it is bound, and any
     * other value leaves each item's own flag alone.
     */
    public String selectState = "0";

    public void setClickListener(DraftSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(DraftLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Both key and value hold the draft id, and insertion order is kept. size() is the selection
     * count passed to onSelectChanged, and putting an id again does not add a second entry.
     */
    public LinkedHashMap<String, String> selectedIds = new LinkedHashMap<>();

    public DraftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DraftListBean.ListBean item) {
        ImageView ivSel = helper.getView(R.id.sel);
        RelativeLayout itemLayout = helper.getView(R.id.item_layout);
        itemLayout.setTag(helper.getAdapterPosition());

        helper.setText(R.id.title, TextFormatter.format(item.getTitle()))
                .setText(R.id.subtitle, TextFormatter.format(item.getContent()))
                .setText(R.id.time, "最后编辑于  " + item.getUpdate_time());
        if (editMode) {
            ivSel.setVisibility(View.VISIBLE);
            // The bulk select or clear is applied one row at a time during binding, so selectedIds
            // changes as rows scroll into view.
            if (selectState.equals("1")) {
                item.setClick(true);
                selectedIds.put(item.getId(), item.getId());
                helper.setImageResource(R.id.sel, R.drawable.icon_draft_sel);
            } else if (selectState.equals("2")) {
                item.setClick(false);
                selectedIds.remove(item.getId());
                helper.setImageResource(R.id.sel, R.drawable.icon_draft_nor_two);
            }

            // The icon is set again from the item's flag, which makes the flag, not selectState
            // alone, decide what the row shows.
            if (item.isClick()) {
                helper.setImageResource(R.id.sel, R.drawable.icon_draft_sel);
            } else {
                helper.setImageResource(R.id.sel, R.drawable.icon_draft_nor_two);
            }
            // Each tap inverts the flag, updates the map and icon to match, and reports the size
            // after the change. For example, with 2 selected, tapping an unselected row reports 3
            // and true.
            itemLayout.setOnClickListener(v -> {
                if (item.isClick()) {
                    item.setClick(false);
                    selectedIds.remove(item.getId());
                    helper.setImageResource(R.id.sel, R.drawable.icon_draft_nor_two);

                    if (clickListener != null) {
                        clickListener.onSelectChanged(selectedIds.size(),
                                item.getId(),
                                false, item);
                    }
                } else {
                    item.setClick(true);
                    selectedIds.put(item.getId(), item.getId());
                    helper.setImageResource(R.id.sel, R.drawable.icon_draft_sel);
                    if (clickListener != null) {
                        clickListener.onSelectChanged(selectedIds.size(),
                                item.getId(),
                                true, item);
                    }
                }
            });
        } else {
            ivSel.setVisibility(View.GONE);
            itemLayout.setOnClickListener(v -> {
                MobclickAgent.onEvent(mContext,"A0410");
                // No null check here, so a click listener must be set before rows are tapped in
                // normal mode.
                clickListener.onItemClick(item.getId());
            });

            itemLayout.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onLongClick(item.getId());
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
    }


    public interface DraftSelectListener {

        void onSelectChanged(int selectNums, String Id, boolean isSel, DraftListBean.ListBean item);

        void onItemClick(String id);
    }

    public interface DraftLongClickListener {
        void onLongClick(String id);
    }
}
