/*
 * Builds one row of a comic chapter catalog. The row's background and divider depend on its
 * position in the list, the title is highlighted when its chapter id equals chapterTag, and an
 * icon marks locked or unlocked paid chapters. A tap logs an analytics event and opens a reader
 * for that chapter. The reader is vertical, horizontal or daily, chosen from readOrder or from a
 * per-comic order kept through the Room DAO.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

@SuppressLint("ViewConstructor")
public class CatalogItemView extends RelativeLayout {
    private ComicReadOrderDao dao;
    /**
     * Set on each tap to tagName when the tapped chapter is the chapterTag chapter, otherwise to
     * empty, and passed to the reader route.
     */
    private String tag = "";

    @SuppressLint("SetTextI18n")
    public CatalogItemView(Context context, List<ComicInfoBean.VolumesBean.ChaptersBean> chaptersBeans, int position, String readAll, String readOrder, String chapterTag, String tagName) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click_catalog, null);
        addView(view);
        TextView textTitle = view.findViewById(R.id.title);
        ImageView line = view.findViewById(R.id.line);
        ImageView ivIcon = view.findViewById(R.id.icon);
        RelativeLayout relativeLayout = view.findViewById(R.id.bg_layout);
        this.dao = AppDatabase.getDatabase().getComicReadOrderDao();
        // A one-chapter list gets a standalone background with no divider. Otherwise position 0
        // gets the top shape with a divider, the last index gets the bottom shape without one, and
        // every other row gets the middle shape. With 5 chapters, position 4 takes the bottom
        // branch.
        if (chaptersBeans.size() == 1) {   //内容只有一个
            line.setVisibility(GONE);
            relativeLayout.setBackground(context.getDrawable(R.drawable.feedback_shape_bg));
        } else {
            if (position == 0) {  //头部
                line.setVisibility(VISIBLE);
                relativeLayout.setBackground(context.getDrawable(R.drawable.comic_catalog_shape_top_bg));
            } else if (position == (chaptersBeans.size() - 1)) {  //底部
                line.setVisibility(GONE);
                relativeLayout.setBackground(context.getDrawable(R.drawable.comic_catalog_shape_bottom_bg));
            } else {   //中间
                line.setVisibility(VISIBLE);
                relativeLayout.setBackground(context.getDrawable(R.drawable.comic_catalog_shape_middle_bg));
            }
        }
        textTitle.setText(chaptersBeans.get(position).getTitle());
        // chapterTag must be non-null because equals is called on it; a match picks the highlight
        // color.
        if (chapterTag.equals(chaptersBeans.get(position).getId())) {
            textTitle.setTextColor(context.getColor(R.color.commentNewColor));
        } else {
            textTitle.setTextColor(context.getColor(R.color.commentReplyTextColor));
        }
        //判断是否免费
        switch (chaptersBeans.get(position).getIs_free()) {
            case "0"://付费未解锁
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageDrawable(context.getDrawable(R.drawable.icon_comic_lock));
                break;
            case "1"://免费
                ivIcon.setVisibility(View.GONE);
                break;
            case "2"://已解锁
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageDrawable(context.getDrawable(R.drawable.icon_comic_unlock));
                break;
        }
        view.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "A0504");
            if (chaptersBeans.get(position).getId().equals(chapterTag))
                this.tag = tagName;
            else
                this.tag = "";
            // When readOrder is "1", the vertical reader opens straight away without touching the
            // DAO. Any other value moves to a worker thread, which keeps the database query off
            // the main thread.
            if ("1".equals(readOrder))
                RouteNavigator.openReaderSecondary("/ui/vertical", readAll, chaptersBeans.get(position).getId(), tag, "GONE");
            else
                new Thread(() -> {
                    ComicReadOrder comicReadOrder = dao.getByComicVid(readAll);
                    // On the first tap for a comic (keyed by readAll), a record is built from
                    // readOrder and inserted. Integer.parseInt throws if readOrder is not numeric,
                    // which ends the thread without navigating. Once a record exists, its stored
                    // order wins over later readOrder values.
                    if (comicReadOrder == null) {
                        comicReadOrder = new ComicReadOrder(readAll, Integer.parseInt(readOrder));
                        dao.insert(comicReadOrder);
                    }
                    // Stored order 1 opens the vertical reader, 2 the horizontal one, and anything
                    // else the daily one; navigation starts from this worker thread.
                    if (comicReadOrder.getOrder() == 1) {
                        RouteNavigator.openReaderSecondary("/ui/vertical", readAll, chaptersBeans.get(position).getId(), tag, "GONE");
                    } else if (comicReadOrder.getOrder() == 2) {
                        RouteNavigator.openReaderPosition("/ui/horizontal", readAll, chaptersBeans.get(position).getId(), tag, "GONE");
                    } else {
                        RouteNavigator.openReader("/ui/daily", readAll, chaptersBeans.get(position).getId(), tag, "GONE");
                    }
                }).start();
        });
    }


}
