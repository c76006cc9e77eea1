/*
 * Shows the user's collected comics: cover, title, reading progress, and a badge for updates or
 * purchases, with offline comics greyed out and untappable. Tapping the cover of an available
 * comic opens its detail catalog when there is no reading history; otherwise it resumes reading at
 * the saved chapter and picture. The reader is chosen from the comic type or, for types other than
 * "1", from a per-comic reading order in the local database, which is created from the type on
 * first use.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.ListBean, BaseViewHolder> {
    /**
     * Obtained once in the constructor and used from the background thread started by a cover
     * click.
     */
    private ComicReadOrderDao readOrderDao;

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionBean.ListBean item) {
        ImageView mImage = holder.getView(R.id.image);
        TextView tvNumber = holder.getView(R.id.number);
        RelativeLayout layoutBuyInfo = holder.getView(R.id.layout_buy_info);
        TextView offLineTv = holder.getView(R.id.off_line_tv);
        View offlineBg = holder.getView(R.id.off_line_bg);
        CollectionBean.ListBean.CartoonBean cartoonBean = item.getCartoon();
        CollectionBean.ListBean.HistoryBean history = item.getHistory();
        holder.setText(R.id.title, cartoonBean.getTitle());
        ImageLoader.loadImageWithDefault(mContext, cartoonBean.getV_cover(), mImage);
        // Read types 0 to 3 map to unread, N chapters unread, caught up and finished. For a read
        // count of "5", only the "5" in "5话未看" is coloured. Any other type leaves the recycled
        // row's text.
        switch (cartoonBean.getRead_type()) {
            case "0":
                holder.setText(R.id.number, "未看过");
                break;
            case "1":
                SpannableString spannableString = new SpannableString(cartoonBean.getRead_count() + "话未看");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DC183C")), 0, cartoonBean.getRead_count().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNumber.setText(spannableString);
                break;
            case "2":
                holder.setText(R.id.number, "已追至最新章节");
                break;
            case "3":
                holder.setText(R.id.number, "已追完");
                break;
        }

        // Status "0" marks the comic as offline: the overlay shows, progress and badge are hidden,
        // and the disabled cover ignores clicks, so a listener left from an earlier bind of this
        // row does not fire.
        if ("0".equals(cartoonBean.getStatus())) {
            offLineTv.setVisibility(View.VISIBLE);
            offlineBg.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
            layoutBuyInfo.setVisibility(View.GONE);
            mImage.setEnabled(false);
        } else {
            offLineTv.setVisibility(View.GONE);
            offlineBg.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
            layoutBuyInfo.setVisibility(View.VISIBLE);
            mImage.setEnabled(true);
            // The update badge takes priority over purchase info; is_update "1" shows "NEW" even
            // when chapters were bought.
            if (cartoonBean.getIs_update().equals("1")) {
                holder.setText(R.id.buy_number, "NEW");
                layoutBuyInfo.setVisibility(View.VISIBLE);
            } else {
                // When the buy type is null, the badge is hidden.
                layoutBuyInfo.setVisibility(View.GONE);
                if (cartoonBean.getBuy_type() != null) {
                    if (cartoonBean.getBuy_type().equals("1")) {
                        // With a buy_count of "3", the badge reads "已购3话".
                        holder.setText(R.id.buy_number, "已购" + cartoonBean.getBuy_count() + "话");
                        layoutBuyInfo.setVisibility(View.VISIBLE);
                    } else if (cartoonBean.getBuy_type().equals("2")) {
                        holder.setText(R.id.buy_number, "已购畅读卡");
                        layoutBuyInfo.setVisibility(View.VISIBLE);
                    } else {
                        layoutBuyInfo.setVisibility(View.GONE);
                    }
                }
            }
            mImage.setOnClickListener(v -> {
                //数据统计
                MobclickAgent.onEvent(mContext, "A0634");
                // An empty chapter number means there is no reading history, so the detail catalog
                // opens using mapping_vid rather than the cartoon id.
                if (TextUtils.isEmpty(history.getChapter_number())) {
                    RouteNavigator.openComicDetail("/ui/catalog", item.getMapping_vid());
                } else {
                    // Type "1" skips the database and always opens the vertical reader.
                    if ("1".equals(cartoonBean.getType())) {
                        RouteNavigator.openReaderSecondary("/ui/vertical", cartoonBean.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                    } else {
                        //找到阅读方向
                        new Thread(() -> {
                            // Runs off the main thread because Room rejects main-thread queries by
                            // default; a non-integer type throws NumberFormatException when the
                            // record is created.
                            ComicReadOrder comicReadOrder = readOrderDao.getByComicVid(cartoonBean.getId());
                            if (comicReadOrder == null) {
                                comicReadOrder = new ComicReadOrder(cartoonBean.getId(), Integer.parseInt(cartoonBean.getType()));
                                readOrderDao.insert(comicReadOrder);
                            }

                            // Order 1 opens the vertical reader, 2 the horizontal one and anything
                            // else the daily route, each resuming at the history's chapter and
                            // picture.
                            if (comicReadOrder.getOrder() == 1) {
                                //竖漫阅读
                                RouteNavigator.openReaderSecondary("/ui/vertical", cartoonBean.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            } else if (comicReadOrder.getOrder() == 2) {
                                //左右两侧阅读
                                RouteNavigator.openReaderPosition("/ui/horizontal", cartoonBean.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            } else {
                                RouteNavigator.openReader("/ui/daily", cartoonBean.getId(), history.getChapter_id(), history.getPic_number(), "VISIBLE");
                            }
                        }).start();
                    }
                }

            });
        }
    }

}
