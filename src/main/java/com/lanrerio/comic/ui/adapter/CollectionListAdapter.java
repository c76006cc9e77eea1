/*
 * Binds each followed comic to a list cell and manages a multi-select state for deletion. An entry
 * with an empty mapping vid becomes an "add" cell, which is hidden in edit mode and otherwise
 * forwards taps to the AddClickListener. Every other entry shows its cover, title, reading
 * progress, update and purchase badges, and a selection toggle while isEditMode is true. Selection
 * is recorded twice: in the item's click flag and in selectedIds, keyed by mapping id. The host
 * changes isEditMode or selectType and then rebinds, because convert applies both. Tapping a cover
 * opens a reader chosen from a ComicReadOrder row per comic, which is created on the first tap if
 * none exists.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.LinkedHashMap;

/**
 * 收藏-追漫列表适配器
 */
public class CollectionListAdapter extends BaseQuickAdapter<CollectionBean.ListBean, BaseViewHolder> {
    // 点击删除
    public boolean isEditMode = false;

    /**
     * Room DAO that the cover tap uses to read, and on first use insert, the reading-order row for
     * a comic.
     */
    private ComicReadOrderDao readOrderDao;
    // 全选 取消全选
    public String selectType = "0";   //0：默认状态 1：全选状态 2：否选状态
    //存储选中项的id
    public LinkedHashMap<String,String> selectedIds = new LinkedHashMap<>();

    /**
     * Receives each selection change made by tapping a row. Changes that selectType applies during
     * binding are not reported here.
     */
    private SelectionListener selectionListener;

    private AddClickListener addClickListener;

    /**
     * layoutResId is passed straight to BaseQuickAdapter. The DAO is fetched once here, not on
     * every bind.
     */
    public CollectionListAdapter(int layoutResId) {
        super(layoutResId);
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
    }

    /**
     * count is the size of selectedIds after the change. oneId is the mapping id that changed, and
     * tag is the item itself.
     */
    public interface SelectionListener {
        void onSelectionChanged(int count, String oneId, boolean isSelected, CollectionBean.ListBean tag);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Invoked when the placeholder "add" cell is tapped outside edit mode.
     */
    public interface AddClickListener {
        void onAddClick();
    }

    public void setAddClickListener(AddClickListener listener) {
        this.addClickListener = listener;
    }

    /**
     * Shows one of two layouts for the entry. Both are set to GONE or VISIBLE on every call,
     * because the holder may still show another entry's layout.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ListBean item) {
        RelativeLayout regionLayout = helper.getView(R.id.no_add_layout);
        ConstraintLayout addLayout = helper.getView(R.id.add_layout);
        // An empty mapping vid marks the placeholder entry. In edit mode both layouts are gone, so
        // the cell is blank and cannot be selected.
        if(TextUtils.isEmpty(item.getMapping_vid())){
            if(isEditMode){
                addLayout.setVisibility(View.GONE);
                regionLayout.setVisibility(View.GONE);
            }else{
                addLayout.setVisibility(View.VISIBLE);
                regionLayout.setVisibility(View.GONE);

                // The listener is attached on every bind and reads the field when tapped, so a
                // listener set later still receives the tap.
                addLayout.setOnClickListener(view -> {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                });
            }
        }else{
            addLayout.setVisibility(View.GONE);
            regionLayout.setVisibility(View.VISIBLE);

            ImageView image = helper.getView(R.id.image);
            TextView number = helper.getView(R.id.number);
            ImageView selButton = helper.getView(R.id.sel_button);
            RelativeLayout selLayout = helper.getView(R.id.sel_layout);

            RelativeLayout layoutBuyInfo = helper.getView(R.id.layout_buy_info);
            ConstraintLayout itemBuyInfo = helper.getView(R.id.item_buy_info);
            TextView offLineTv = helper.getView(R.id.off_line_tv);
            View offLineBg = helper.getView(R.id.off_line_bg);

            CollectionBean.ListBean.CartoonBean cartoon = item.getCartoon();
            CollectionBean.ListBean.HistoryBean history = item.getHistory();

            helper.setText(R.id.title, cartoon.getTitle());
            ImageLoader.loadImageWithDefault(mContext, cartoon.getV_cover(), image);

            //0：未读 1：还未看：你还有38话未看 2：已追至最新章节 3：已追完
            switch (cartoon.getRead_type()) {
                case "0":
                    helper.setText(R.id.number, "未看过");
                    break;
                case "1":
                    // Only the count is colored. For example, read_count "38" gives "38话未看", and
                    // the span from 0 to 2 covers "38".
                    SpannableString spannableString = new SpannableString(cartoon.getRead_count() + "话未看");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DC183C"));
                    spannableString.setSpan(foregroundColorSpan, 0, cartoon.getRead_count().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    number.setText(spannableString);
                    break;
                case "2":
                    helper.setText(R.id.number, "已追至最新章节");
                    break;
                case "3":
                    helper.setText(R.id.number, "已追完");
                    break;
            }

            // The icon comes from the item's stored flag, not from the recycled view, so the
            // selection survives scrolling.
            if(item.isClick()){
                selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_sel));
            }else {
                selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_nor_two));
            }

            // Flips the flag, updates selectedIds and the icon, and only then notifies. The
            // reported count is therefore the new size. The map is keyed by mapping id, so a
            // duplicate put does not raise the count.
            selLayout.setOnClickListener(v -> {
                if (item.isClick()) {
                    item.setClick(false);
                    selectedIds.remove(item.getMapping_id());
                    selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_nor_two));

                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(selectedIds.size(),item.getMapping_id(), false, item);
                    }
                } else {
                    item.setClick(true);
                    selectedIds.put(item.getMapping_id(),item.getMapping_id());
                    selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_sel));

                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(selectedIds.size(),item.getMapping_id(), true, item);
                    }
                }
            });

            // Bulk selection is applied during binding. With "1" each bound item is marked and
            // added, with "2" each bound item is cleared and removed, and with "0" the item's own
            // flag is kept. Outside edit mode the toggle is hidden, but the flags and map are left
            // as they are.
            if (isEditMode) {
                selLayout.setVisibility(View.VISIBLE);
                if(selectType.equals("1")){
                    item.setClick(true);
                    selectedIds.put(item.getMapping_id(),item.getMapping_id());
                    selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_sel));
                }else if(selectType.equals("2")){
                    item.setClick(false);
                    selectedIds.remove(item.getMapping_id());
                    selButton.setBackground(mContext.getDrawable(R.drawable.icon_draft_nor_two));
                }
            } else {
                selLayout.setVisibility(View.GONE);
            }

            // A status of "0" shows the offline overlay and hides progress and badges. The cover
            // is disabled so that a click listener left from an earlier bind of this view cannot
            // fire, since no new listener is set in this branch.
            if("0".equals(cartoon.getStatus())){
                offLineTv.setVisibility(View.VISIBLE);
                offLineBg.setVisibility(View.VISIBLE);
                number.setVisibility(View.GONE);
                layoutBuyInfo.setVisibility(View.GONE);
                itemBuyInfo.setVisibility(View.GONE);
                image.setEnabled(false);
            } else {
                offLineTv.setVisibility(View.GONE);
                offLineBg.setVisibility(View.GONE);
                number.setVisibility(View.VISIBLE);
                layoutBuyInfo.setVisibility(View.VISIBLE);
                image.setEnabled(true);
                // An is_update value of "1" shows the "NEW" badge. Any other value hides the badge
                // even though it was made visible just above.
                if(cartoon.getIs_update().equals("1")){
                    helper.setText(R.id.buy_number, "NEW");
                    layoutBuyInfo.setVisibility(View.VISIBLE);
                }else {
                    layoutBuyInfo.setVisibility(View.GONE);
                }

                // A buy_type of "1" shows the purchased chapter count, so buy_count "5" gives
                // "已购5话". A value of "2" shows a fixed label. A null or any other value hides the
                // badge.
                if(cartoon.getBuy_type() != null){
                    if(cartoon.getBuy_type().equals("1")){ // 看话
                        helper.setText(R.id.buy_num, "已购"+cartoon.getBuy_count()+"话");
                        itemBuyInfo.setVisibility(View.VISIBLE);
                    }else if(cartoon.getBuy_type().equals("2")){ // 畅读卡
                        helper.setText(R.id.buy_num, "已购畅读卡");
                        itemBuyInfo.setVisibility(View.VISIBLE);
                    }else{
                        itemBuyInfo.setVisibility(View.GONE);
                    }
                }else{
                    itemBuyInfo.setVisibility(View.GONE);
                }

                // Logs an analytics event and then opens a reader. With no chapter in the history
                // the reader starts from "0", "0". Otherwise it resumes at the history's chapter
                // id and picture number.
                image.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mContext, "A1202");
                    if (TextUtils.isEmpty(history.getChapter_number())) {
                        // The stored order decides the reader route: 1 gives vertical, 2 gives
                        // horizontal and any other value gives daily. A missing row is created
                        // from the cartoon type and inserted, so later taps reuse it. A
                        // non-numeric type makes parseInt throw.
                        ComicReadOrder order = readOrderDao.getByComicVid(cartoon.getId());
                        if (order == null) {
                            order = new ComicReadOrder(cartoon.getId(), Integer.parseInt(cartoon.getType()));
                            readOrderDao.insert(order);
                        }
                        if (order.getOrder() == 1) {
                            RouteNavigator.openReaderSecondary("/ui/vertical",
                                    cartoon.getId(), "0", "0", "VISIBLE");
                        } else if (order.getOrder() == 2) {
                            RouteNavigator.openReaderPosition("/ui/horizontal",
                                    cartoon.getId(), "0", "0", "VISIBLE");
                        } else {
                            RouteNavigator.openReader("/ui/daily",
                                    cartoon.getId(), "0", "0", "VISIBLE");
                        }
                    } else {
                        // Type "1" skips the stored order and always resumes in the vertical
                        // reader.
                        if ("1".equals(cartoon.getType())) {
                            RouteNavigator.openReaderSecondary("/ui/vertical",
                                    cartoon.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                        } else {
                            ComicReadOrder order = readOrderDao.getByComicVid(cartoon.getId());
                            if (order == null) {
                                order = new ComicReadOrder(cartoon.getId(), Integer.parseInt(cartoon.getType()));
                                readOrderDao.insert(order);
                            }
                            if (order.getOrder() == 1) {
                                RouteNavigator.openReaderSecondary("/ui/vertical",
                                        cartoon.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            } else if (order.getOrder() == 2) {
                                RouteNavigator.openReaderPosition("/ui/horizontal",
                                        cartoon.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            } else {
                                RouteNavigator.openReader("/ui/daily",
                                        cartoon.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            }
                        }
                    }
                });
            }
        }
    }
}
