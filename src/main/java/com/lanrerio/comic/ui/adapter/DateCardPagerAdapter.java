/*
 * Pages recent-comic cards in a ViewPager. instantiateItem inflates one of two layouts, then
 * renders every page except the last as a comic cover that opens the catalog screen with a
 * shared-element transition. The last page shows a countdown, a day and month, and a day-numbered
 * image, and its click passes that page's card and time views to a registered TopicClickListener.
 * The cardView and timeView fields are shared by all pages and overwritten on each instantiation,
 * so the countdown click restores them before calling out. Pages are added in instantiateItem and
 * removed in destroyItem, with the view itself as the page key.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.ui.activity.ComicDesignCatalogActivity;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;

import java.util.List;

public class DateCardPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<RecentBean.ListBean> recentList;
    /**
     * Both are built only in openComicDetail, on each cover click.
     */
    private ActivityOptionsCompat optionsCompat;
    private Intent intent;
    /**
     * Parallel to monthNum: an index maps an abbreviation to its two-digit number, so "Mar" at
     * index 2 gives "03".
     */
    private String[] monthName = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private String[] monthNum = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Parallel to dateImg: "05" at index 4 picks date_05.
     */
    private String[] dayNum = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    /**
     * Has 31 entries, one per day, in the same order as dayNum.
     */
    private int[] dateImg = {R.drawable.date_01, R.drawable.date_02, R.drawable.date_03, R.drawable.date_04, R.drawable.date_05,
            R.drawable.date_06, R.drawable.date_07, R.drawable.date_08, R.drawable.date_09, R.drawable.date_10,
            R.drawable.date_11, R.drawable.date_12, R.drawable.date_13, R.drawable.date_14, R.drawable.date_15,
            R.drawable.date_16, R.drawable.date_17, R.drawable.date_18, R.drawable.date_19, R.drawable.date_20,
            R.drawable.date_21, R.drawable.date_22, R.drawable.date_23, R.drawable.date_24, R.drawable.date_25,
            R.drawable.date_26, R.drawable.date_27, R.drawable.date_28, R.drawable.date_29, R.drawable.date_30,
            R.drawable.date_31};
    /**
     * Reassigned on every instantiateItem and again on a countdown click, so the topic listener,
     * which receives these fields, gets the clicked page's views.
     */
    private ConstraintLayout timeView;
    /**
     * Reassigned together with timeView, so the two always refer to the same page.
     */
    private ConstraintLayout cardView;
    /**
     * May stay null; onTopicClick then does nothing, not even the analytics event.
     */
    private TopicClickListener listener;

    public DateCardPagerAdapter(Activity activity, List<RecentBean.ListBean> recentList) {
        this.activity = activity;
        this.recentList = recentList;
    }


    /**
     * Receives the card and time views of the countdown page that was clicked.
     */
    public interface TopicClickListener {
        void OnTopicClickListener(ConstraintLayout cardView, ConstraintLayout timeView);
    }

    public void setTopicClickListener(TopicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for one.
        if (recentList != null){
            return recentList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    @SuppressLint("SetTextI18n")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // When isProportion is true, item_home_card_fragment is used; otherwise
        // item_home_card_fragment_proportion.
        if (DisplayUtil.isProportion(activity)) {
            view = View.inflate(activity, R.layout.item_home_card_fragment, null);
        } else {
            view = View.inflate(activity, R.layout.item_home_card_fragment_proportion, null);
        }
        RelativeLayout subtitleLayout = view.findViewById(R.id.subtitle_layout);
        RelativeLayout dateLayout = view.findViewById(R.id.top_date_layout);
        ImageView comicCover = view.findViewById(R.id.comic_cover);
        ImageView comicTime = view.findViewById(R.id.comic_time);
        ImageView rotateIcon = view.findViewById(R.id.rotate_icon);
        ImageView translucentLayout = view.findViewById(R.id.translucent_layout);
        TextView subtitle = view.findViewById(R.id.subtitle);
        TextView timer = view.findViewById(R.id.timer);
        TextView text = view.findViewById(R.id.text);
        TextView topDate = view.findViewById(R.id.top_date);
        TextView topMonth = view.findViewById(R.id.top_month);
        // ViewPager builds neighbouring pages ahead of time, so after these writes the fields hold
        // the latest page to be created, which is not necessarily the visible one.
        cardView = view.findViewById(R.id.card_view);
        timeView = view.findViewById(R.id.time_view);
        CardView cv1 = view.findViewById(R.id.card_view_back);
        CardView cv2 = view.findViewById(R.id.card_view_top);

        // Pairs the cover view with its transition name; the cover click captures it for the scene
        // transition.
        final Pair sharedElement = new Pair(comicCover, ViewCompat.getTransitionName(comicCover));
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= 28) {
            cv1.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
            cv2.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }

        //判断当前滑到的是否是最后一项,如果是,加载倒计时的封面;如果不是,加载漫画封面;
        if (position < recentList.size() -1) {
            // With five items, positions 0 to 3 show covers and position 4 shows the countdown.
            ImageLoader.loadImageWithPlaceholder(activity, recentList.get(position).getImg(), comicCover);
            // TextUtils.isEmpty treats null like "", so a missing subtitle also hides the strip.
            if (TextUtils.isEmpty(recentList.get(position).getSub_title())) {
                subtitleLayout.setVisibility(View.GONE);
            } else {
                subtitle.setText(recentList.get(position).getSub_title());
                subtitleLayout.setVisibility(View.VISIBLE);
            }
            // Visibility is set in both branches, so each page shows only the views for its own
            // mode.
            comicCover.setVisibility(View.VISIBLE);
            rotateIcon.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
            // The lambda captures this page's position and shared element.
            comicCover.setOnClickListener(v -> openComicDetail(sharedElement,position,v));
        } else {
            // The item's countdown value drives the timer text.
            AppUtils.startTimeCountdown((recentList.get(position).getCountdown()), timer);
            ImageLoader.loadImageWithPlaceholder(activity, recentList.get(position).getImg(), comicTime);
            topDate.setText(recentList.get(position).getDay());
            // The month is matched against the English abbreviations; "Mar" writes "/03". With no
            // match, topMonth keeps its layout text. getMonth must not be null.
            for (int i = 0; i < monthName.length; i++) {
                if (recentList.get(position).getMonth().equals(monthName[i])) {
                    topMonth.setText("/" + monthNum[i]);
                }
            }
            // The day must be zero-padded: "07" matches index 6 and loads date_07, while "7"
            // matches nothing and leaves the image unchanged.
            for (int n = 0; n < dayNum.length; n++) {
                if (recentList.get(position).getDay().equals(dayNum[n])) {
                    translucentLayout.setImageDrawable(activity.getDrawable(dateImg[n]));
                }
            }
            subtitleLayout.setVisibility(View.GONE);
            comicCover.setVisibility(View.GONE);
            rotateIcon.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            // The click restores this page's views into the fields, then goes through onTopicClick,
            // which checks for a listener.
            final ConstraintLayout pageCardView = cardView;
            final ConstraintLayout pageTimeView = timeView;
            timeView.setOnClickListener(v -> {
                cardView = pageCardView;
                timeView = pageTimeView;
                onTopicClick(v);
            });
        }
        // The view added here is also the returned key that isViewFromObject and destroyItem rely
        // on.
        container.addView(view);
        return view;
    }

    private void openComicDetail(Pair sharedElement, int position, View v){
        // The analytics event is logged before navigation starts.
        MobclickAgent.onEvent(activity, "A0109");
        // The options and intent are rebuilt on each click from the captured shared element. The
        // whole item is passed under "data", as the screen reads it.
        optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement);
        // "isShow" is passed as the string "true", not as a boolean.
        intent = new Intent(activity, ComicDesignCatalogActivity.class)
                .putExtra("data", recentList.get(position))
                .putExtra("isShow", "true");
        // Passing the options bundle is what starts the shared-element transition on the cover.
        ContextCompat.startActivity(activity,intent, optionsCompat.toBundle());
    }

    private void onTopicClick(View view) {
        // Without a listener, neither the event nor the callback happens.
        if (listener != null) {
            MobclickAgent.onEvent(activity, "A0110");
            listener.OnTopicClickListener(cardView, timeView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View returned from instantiateItem for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compares by identity, because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
