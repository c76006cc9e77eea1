/*
 * Builds the pages of a home-screen ViewPager from a list of recent comic entries. Each position
 * gets its own inflated card view, which is added to the container so isViewFromObject can match
 * it by identity. Position 0 is laid out as an upcoming-update card: the cover is hidden, the
 * countdown is handed to the registered CardCallback, and the top-right date is drawn from the
 * entry's month and day. Every later position shows the cover and subtitle, and a tap opens
 * ComicDesignCatalogActivity with a shared-element transition. setCountdownListener has to run
 * before page 0 is instantiated for its countdown to be filled.
 */
package com.lanrerio.comic.ui.adapter;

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
import androidx.viewpager.widget.PagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.ui.activity.ComicDesignCatalogActivity;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.List;

public class HomeCardPagerAdapter extends PagerAdapter {

    /**
     * Held by reference rather than copied; a null list makes getCount return 0.
     */
    private List<RecentBean.ListBean> items;
    private Activity activity;
    /**
     * Optional callback; when it is null, page 0 gets no countdown text and taps on its time view
     * do nothing.
     */
    private CardCallback countdownListener;

    /**
     * Lets the host fill page 0's timer text and react to taps on page 0's time view, receiving
     * that page's card and time layouts.
     */
    public interface CardCallback{
        void onCardClick(ConstraintLayout cardLayout, ConstraintLayout timeView);
        void updateCountdown(String countdown, TextView timer);
    }

    private ActivityOptionsCompat options;
    /**
     * Reused across clicks: each cover tap builds a new Intent and new transition options into
     * these fields before starting the activity.
     */
    private Intent intent;
    public HomeCardPagerAdapter(Activity activity,List<RecentBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCountdownListener(CardCallback listener) {
        this.countdownListener = listener;
    }

    //月份、日期对照
    private String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Parallel to monthNames, so index i maps an abbreviation to its two-digit number; "Mar" at
     * index 2 becomes "03".
     */
    private String[] monthNumbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Two-digit day strings matched against the entry's day; index i selects dayDrawables[i], so
     * "07" picks date_07.
     */
    private String[] dayNumbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
    private int[] dayDrawables = {
            R.drawable.date_01, R.drawable.date_02, R.drawable.date_03, R.drawable.date_04,
            R.drawable.date_05, R.drawable.date_06, R.drawable.date_07, R.drawable.date_08,
            R.drawable.date_09, R.drawable.date_10, R.drawable.date_11, R.drawable.date_12,
            R.drawable.date_13, R.drawable.date_14, R.drawable.date_15, R.drawable.date_16,
            R.drawable.date_17, R.drawable.date_18, R.drawable.date_19, R.drawable.date_20,
            R.drawable.date_21, R.drawable.date_22, R.drawable.date_23, R.drawable.date_24,
            R.drawable.date_25, R.drawable.date_26, R.drawable.date_27, R.drawable.date_28,
            R.drawable.date_29, R.drawable.date_30, R.drawable.date_31};

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (items != null){
            return items.size();
        }else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // When DisplayUtil.isProportion is true the item_home_card_fragment layout is inflated,
        // otherwise the _proportion variant; both must provide every id looked up below.
        if (DisplayUtil.isProportion(activity)){
            view = View.inflate(activity, R.layout.item_home_card_fragment, null);
        }else {
            view = View.inflate(activity, R.layout.item_home_card_fragment_proportion, null);
        }
        RelativeLayout subtitleLayout = view.findViewById(R.id.subtitle_layout);
        RelativeLayout topDateLayout = view.findViewById(R.id.top_date_layout);
        ImageView comicCover = view.findViewById(R.id.comic_cover);
        ImageView comicTime = view.findViewById(R.id.comic_time);
        ImageView rotateIcon = view.findViewById(R.id.rotate_icon);
        ImageView translucentLayout = view.findViewById(R.id.translucent_layout);
        TextView subtitle = view.findViewById(R.id.subtitle);
        TextView timer = view.findViewById(R.id.timer);
        TextView text = view.findViewById(R.id.text);
        TextView topDate = view.findViewById(R.id.top_date);
        TextView topMonth = view.findViewById(R.id.top_month);
        ConstraintLayout cardLayout = view.findViewById(R.id.card_view);
        ConstraintLayout timeView = view.findViewById(R.id.time_view);
        CardView cardBack = view.findViewById(R.id.card_view_back);
        CardView cardTop = view.findViewById(R.id.card_view_top);

        //设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // The shadow colour setters exist only from API 28, hence the version check; older
            // devices keep the default shadow.
            cardBack.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
            cardTop.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }

        // Every position after the first is a regular cover card, so the countdown-card views are
        // hidden.
        if (position>0){
            comicCover.setVisibility(View.VISIBLE);
            rotateIcon.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            topDateLayout.setVisibility(View.GONE);

            //4加载漫画封面图片
            ImageLoader.loadImageWithPlaceholder(activity,items.get(position).getImg(),comicCover);
            //5 参差不齐处理
            if (TextUtils.isEmpty(items.get(position).getSub_title())){
                // An empty or null subtitle hides the whole subtitle strip rather than showing a
                // blank label.
                subtitleLayout.setVisibility(View.GONE);
            }else {
                subtitle.setText(items.get(position).getSub_title());
                subtitleLayout.setVisibility(View.VISIBLE);
            }

            // The network is checked at tap time, not at bind time; a network type of -1 is
            // treated as offline and only shows a toast.
            comicCover.setOnClickListener(v -> {
                //检查网络是否可用
                if (NetworkUtils.getNetworkType(activity) != -1) {
                    MobclickAgent.onEvent(activity, "A0109");
                    intent = new Intent(activity, ComicDesignCatalogActivity.class);
                    // The whole entry is passed as the "data" extra, and "isShow" is the string
                    // "true" rather than a boolean.
                    intent.putExtra("data",items.get(position));
                    intent.putExtra("isShow","true");
                    // The shared-element name "image" ties the cover to the matching view in the
                    // opened activity.
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,comicCover, "image");
                    ContextCompat.startActivity(activity, intent, options.toBundle());
                }else {
                    ToastUtil.showToast(activity, "无网络");
                }
            });
        }else {
            //即将需要更新的项

            subtitleLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the cover's space in the layout while the countdown
            // card is shown.
            comicCover.setVisibility(View.INVISIBLE);
            rotateIcon.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            topDateLayout.setVisibility(View.VISIBLE);
            //2倒计时
            if (countdownListener != null){
                // The host receives the raw countdown string together with the timer TextView and
                // decides how to show it.
                countdownListener.updateCountdown(items.get(position).getCountdown(), timer);
            }
            //4背景图
            ImageLoader.loadImageWithDefault(activity,items.get(position).getImg(),comicTime);

            //6 卡片右上角日期
            topDate.setText(items.get(position).getDay());
            // The loop has no break and checks all twelve names; "Dec" yields "/12", and an
            // unmatched month leaves topMonth's text as inflated.
            for (int i=0;i<monthNames.length;i++){
                if (items.get(position).getMonth().equals(monthNames[i])){
                    topMonth.setText(String.format("/%s", monthNumbers[i]));
                }
            }

            // Day strings must be zero-padded to match: "05" selects date_05, while "5" matches
            // nothing and leaves translucentLayout's image as inflated.
            for (int i=0;i<dayNumbers.length;i++){
                if (items.get(position).getDay().equals(dayNumbers[i])){
                    translucentLayout.setImageDrawable(activity.getDrawable(dayDrawables[i]));
                }
            }


            //时间
            timeView.setOnClickListener(v -> {
                // The null check runs at tap time, so a listener set after the page was built
                // still receives clicks.
                if (countdownListener!= null){
                    MobclickAgent.onEvent(activity,"A0110");
                    countdownListener.onCardClick(cardLayout,timeView);
                }
            });
        }

        // Adding the view to the container and returning that same view lets isViewFromObject
        // match by identity and lets destroyItem remove it.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
