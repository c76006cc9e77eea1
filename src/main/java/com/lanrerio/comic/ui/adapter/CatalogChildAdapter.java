/*
 * Fills a volume's chapter grid: each cell shows a chapter number, lock and new badges, and a
 * highlight when it is the last chapter read. When the volume has more than eight chapters and is
 * collapsed, the cell at position 5 becomes an ellipsis that asks the parent, through
 * OnChildToggleListener, to expand the volume; every other cell opens its chapter. Opening a
 * chapter picks a reader from the comic type or, for other types, from a reading order stored in
 * the local database, creating that record on first use. Long-pressing a numbered cell shows the
 * chapter title in a popup that closes when the finger lifts.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.ui.layout.LongClickTitlePopupAlt;
import com.lanrerio.comic.ui.layout.LongClickTitlePopup;
import com.lanrerio.comic.utils.RouteNavigator;

public class CatalogChildAdapter extends BaseQuickAdapter<ComicInfoBean.VolumesBean.ChaptersBean, BaseViewHolder> {
    private String picNumber = "";
    /**
     * Receives the volume's full chapter count from CatalogAllAdapter, not the size of the
     * possibly trimmed list; any value above 8 turns on the collapsed-layout rules.
     */
    private int volumeCount;
    private boolean isOpen;//是否打开二级列表

    private String comicVid = "";
    /**
     * Comic type string: "1" goes straight to the vertical reader, and any other value is parsed
     * as an integer to serve as the default reading order.
     */
    private String readType = "";
    private ComicReadOrderDao readOrderDao;


    private String lastReadChapterId = "";
    private String lastPicNumber = "";

    private LongClickTitlePopupAlt popupAlt;
    /**
     * Shared by all cells; it is set when any long-press popup opens and cleared by the touch
     * listener on the next finger lift or cancel.
     */
    private boolean isShowing = false;


    private OnChildToggleListener listener;


    public CatalogChildAdapter(int layoutResId, int volumeCount, boolean isOpen) {
        super(layoutResId);
        this.volumeCount = volumeCount;
        this.isOpen = isOpen;
    }

    public void setReadInfo(String comicVid, String readType, String lastReadChapterId, String lastReadPicNumber) {
        this.comicVid = comicVid;
        this.readType = readType;
        this.lastReadChapterId = lastReadChapterId;
        this.lastPicNumber = lastReadPicNumber;
    }

    @Override
    protected void convert(BaseViewHolder holder, ComicInfoBean.VolumesBean.ChaptersBean item) {
        TextView title = holder.getView(R.id.title);
        ImageView lock = holder.getView(R.id.icon_lock);
        ImageView newImage = holder.getView(R.id.icon_new);
        RelativeLayout rlLayout = holder.getView(R.id.bg_layout);
        // The adapter position is stored on the item so the long-press handler can later work out
        // which grid column the cell is in.
        item.setPosition(holder.getAdapterPosition());

        // The DAO is looked up on every bind and later queried by openChapter on its background
        // thread.
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
        if (volumeCount > 8) {
            if (isOpen) {
                title.setText(item.getCurrent_number());
                initOnPress(item, rlLayout);
            } else {
                // In collapsed mode, position 5 holds the ellipsis and gets no long-press popup,
                // because its title is not a chapter.
                if (holder.getAdapterPosition() == 5) {
                    title.setText("…");
                } else {
                    title.setText(item.getCurrent_number());
                    initOnPress(item, rlLayout);
                }
            }
        } else {
            title.setText(item.getCurrent_number());
            initOnPress(item, rlLayout);
        }
        // The last-read chapter is drawn as selected, except when it sits at position 5 of a
        // collapsed grid, where the ellipsis keeps the normal colours.
        if (lastReadChapterId.equals(item.getId())) {
            if (volumeCount > 8) {

                if (isOpen) {
                    title.setTextColor(mContext.getColor(R.color.commentNewColor));
                    rlLayout.setBackground(mContext.getDrawable(R.drawable.volume_item_frame_sel));
                } else {
                    if (holder.getAdapterPosition() == 5) {
                        title.setTextColor(mContext.getColor(R.color.commentReplyTextColor));
                        rlLayout.setBackground(mContext.getDrawable(R.drawable.volume_item_frame));
                    } else {
                        title.setTextColor(mContext.getColor(R.color.commentNewColor));
                        rlLayout.setBackground(mContext.getDrawable(R.drawable.volume_item_frame_sel));
                    }
                }
            } else {
                title.setTextColor(mContext.getColor(R.color.commentNewColor));
                rlLayout.setBackground(mContext.getDrawable(R.drawable.volume_item_frame_sel));
            }
        } else {
            title.setTextColor(mContext.getColor(R.color.commentReplyTextColor));
            rlLayout.setBackground(mContext.getDrawable(R.drawable.volume_item_frame));
        }
        // "0" shows the locked icon, "2" the unlocked icon and "1" no icon; any other value leaves
        // the icon as the recycled cell had it.
        switch (item.getIs_free()) {
            case "0":
                lock.setVisibility(View.VISIBLE);
                lock.setImageDrawable(mContext.getDrawable(R.drawable.icon_comic_lock));
                break;
            case "1":
                lock.setVisibility(View.GONE);
                break;
            case "2":
                lock.setVisibility(View.VISIBLE);
                lock.setImageDrawable(mContext.getDrawable(R.drawable.icon_comic_unlock));
                break;
        }

        // Only an exact "0" hides the new badge; any other value, including null, shows it.
        if ("0".equals(item.getIs_newest())) {
            newImage.setVisibility(View.GONE);
        } else {
            newImage.setVisibility(View.VISIBLE);
        }
        // Click routing follows the same rules as the title: only the collapsed ellipsis cell
        // calls the toggle listener, which must already be set when that cell is clicked.
        rlLayout.setOnClickListener((v) -> {
            if (volumeCount > 8) {
                if (isOpen) {
                    openChapter(item.getId());
                } else {
                    if (holder.getAdapterPosition() == 5) {
                        listener.onToggle();
                    } else {
                        openChapter(item.getId());
                    }
                }
            } else {
                openChapter(item.getId());
            }


        });

    }

    private LongClickTitlePopup popupLeft;

    @SuppressLint("ClickableViewAccessibility")
    private void initOnPress(ComicInfoBean.VolumesBean.ChaptersBean item, RelativeLayout rlLayout) {
        rlLayout.setOnLongClickListener((v) -> {
            // The grid has four columns, so position p is in the last column when p+1 is a
            // multiple of 4. For example, positions 3 and 7 use the alternate popup, while
            // position 5 (6 % 4 = 2) uses the regular one.
            boolean doubleNew = (item.getPosition() + 1) % 4 == 0 ? true : false;
            if (doubleNew) {
                //每行最后一列
                popupAlt = new LongClickTitlePopupAlt(mContext, item.getTitle());
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .offsetY(-10)
                        .popupPosition(PopupPosition.Top)
                        .dismissOnTouchOutside(true)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(rlLayout)

                        .asCustom(popupAlt)
                        .show();
            } else {
                popupLeft = new LongClickTitlePopup(mContext, item.getTitle());
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .offsetY(-10)
                        .popupPosition(PopupPosition.Top)
                        .dismissOnTouchOutside(true)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(rlLayout)

                        .asCustom(popupLeft)
                        .show();

            }
            // Returning true consumes the long press, so no click, and therefore no chapter
            // opening, follows it.
            isShowing = true;

            return true;
        });
        // Lifting or cancelling the touch closes whichever popups are stored; returning false
        // leaves the event to the normal click and long-click handling.
        rlLayout.setOnTouchListener((v, event) -> {
            if (isShowing) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (popupLeft != null) {
                        popupLeft.dismiss();
                        isShowing = false;
                    }
                    if (popupAlt != null) {
                        popupAlt.dismiss();
                        isShowing = false;
                    }

                }
            }
            return false;

        });
    }


    private void openChapter(String chapterId) {
        MobclickAgent.onEvent(mContext, "A0504");
        MobclickAgent.onEvent(mContext, "A0633");
        // Only the last-read chapter resumes at its saved picture number; every other chapter gets
        // an empty number.
        if (chapterId.equals(lastReadChapterId)) {
            picNumber = lastPicNumber;
        } else {
            picNumber = "";
        }
        if ("1".equals(readType)) {
            RouteNavigator.openReaderSecondary("/ui/vertical", comicVid, chapterId, picNumber, "GONE");
        } else {
            //找到阅读方向
            new Thread(() -> {
                // The order is read on a new thread because Room rejects main-thread queries by
                // default; navigation then also runs from this thread.
                ComicReadOrder comicReadOrder = readOrderDao.getByComicVid(comicVid);
                if (comicReadOrder == null) {
                    // On the first open of this comic, its type is stored as the reading order; a
                    // non-integer readType throws NumberFormatException inside the thread.
                    comicReadOrder = new ComicReadOrder(comicVid, Integer.parseInt(readType));
                    readOrderDao.insert(comicReadOrder);
                }

                // Order 1 opens the vertical reader, 2 the horizontal one, and any other value the
                // daily route.
                if (comicReadOrder.getOrder() == 1) {
                    //竖漫阅读
                    RouteNavigator.openReaderSecondary("/ui/vertical", comicVid, chapterId, picNumber, "GONE");
                } else if (comicReadOrder.getOrder() == 2) {
                    //左右两侧阅读
                    RouteNavigator.openReaderPosition("/ui/horizontal", comicVid, chapterId, picNumber, "GONE");
                } else {
                    RouteNavigator.openReader("/ui/daily", comicVid, chapterId, picNumber, "GONE");
                }
            }).start();
        }
    }


    public interface OnChildToggleListener {
        void onToggle();
    }

    public void setListener(OnChildToggleListener listener) {
        this.listener = listener;
    }
}
