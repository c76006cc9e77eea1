/*
 * Shows a daily card built from the first entry of the RecentBean list. initViews reads the bean
 * from the arguments, fills the rolling date, the card face and the cover picture, and runs a
 * countdown in the bottom time label. Tapping the date row slides a list of recent dates down or
 * up. That list's data arrives in showRecent after HomePresenter.loadRecent, and tapping an item
 * opens a reader by type and collapses the list again. Tapping the card flips it between two
 * faces, while isAttachShown, isFrontSide and isAnimating carry state between taps.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.TodayRecommendBean;
import com.lanrerio.comic.presenter.HomePresenter;
import com.lanrerio.comic.view.HomeView;
import com.lanrerio.comic.ui.adapter.HomeDateListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class HomeFirstFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.home_toolbar)
    View topBg;
    @BindView(R.id.attach_layout)
    LinearLayout mAttachLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout retryLayout;
    @BindView(R.id.comic_recycler)
    RecyclerView mComicRecyclerView;
    @BindView(R.id.triangle_icon)
    ImageView triangleIcon;
    @BindView(R.id.date)
    RollingTextView mDayTime;
    @BindView(R.id.month)
    RollingTextView monthTime;
    @BindView(R.id.year)
    RollingTextView yearTime;
    @BindView(R.id.card_view_back)
    CardView cardViewBack;
    @BindView(R.id.card_view_fore)
    CardView cardViewFore;
    @BindView(R.id.layout_fore)
    LinearLayout layoutFore;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_bottom_time)
    TextView tvBottomTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    private HomeDateListAdapter dateAdapter;
    private RecentBean recentBean;

    private boolean isAttachShown = false;// attach view是否显示
    /**
     * Which card face is shown; each flip inverts it.
     */
    private boolean isFrontSide = true;
    /**
     * True means a flip may start. A flip sets it false and a Handler sets it back 1000 ms later,
     * so taps during the animation are ignored.
     */
    private boolean isAnimating = true;

    /**
     * Loaded once in initAnimators and retargeted on every flip: outAnimator runs on one face and
     * inAnimator on the other.
     */
    private AnimatorSet inAnimator;
    private AnimatorSet outAnimator;

    /**
     * dayNames and dayImages are parallel arrays. Index i pairs a two-digit day string with its
     * cover drawable, e.g. day "07" is at index 6 and picks date_07.
     */
    private String[] dayNames = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
            "25", "26", "27", "28", "29", "30", "31"};

    private int[] dayImages = {R.drawable.date_01, R.drawable.date_02, R.drawable.date_03, R.drawable.date_04, R.drawable.date_05,
            R.drawable.date_06, R.drawable.date_07, R.drawable.date_08, R.drawable.date_09, R.drawable.date_10,
            R.drawable.date_11, R.drawable.date_12, R.drawable.date_13, R.drawable.date_14, R.drawable.date_15,
            R.drawable.date_16, R.drawable.date_17, R.drawable.date_18, R.drawable.date_19, R.drawable.date_20,
            R.drawable.date_21, R.drawable.date_22, R.drawable.date_23, R.drawable.date_24, R.drawable.date_25,
            R.drawable.date_26, R.drawable.date_27, R.drawable.date_28, R.drawable.date_29, R.drawable.date_30,
            R.drawable.date_31};
    /**
     * Started in initViews and cancelled in onDestroy, so ticks stop updating tvBottomTime once
     * the fragment is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * recentBean is kept in the arguments Bundle, so after recreation by the system initViews
     * still fills the card, the countdown and the list.
     */
    public static HomeFirstFragment newInstance(RecentBean recentBean) {
        HomeFirstFragment fragment = new HomeFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentBean", recentBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_first;
    }

    private void initAnimators() {
        // Both sets are loaded from animator resources; the cast requires each resource's root
        // element to be a set.
        inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getHostActivity(), R.animator.anim_in);
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getHostActivity(), R.animator.anim_out);
    }

    private void initDateList() {

        NoScrollGridLayoutManager mGridLayoutManager = new NoScrollGridLayoutManager(getHostActivity(), 3);
        mComicRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));

        mComicRecyclerView.setLayoutManager(mGridLayoutManager);
        dateAdapter = new HomeDateListAdapter(R.layout.item_home_date_list);
        mComicRecyclerView.setAdapter(dateAdapter);


        // Position 0 posts "position_0" on EventBus for another component to handle. Any other
        // item opens a reader whose route depends on the bean type: "2" uses openReaderPosition on
        // /ui/horizontal, "3" uses openReader on /ui/daily, and any other value, null included,
        // uses openReaderSecondary on /ui/vertical.
        dateAdapter.setDateClickListener(((bean, position) -> {
            if (position == 0) {
                //回到今天
                EventBus.getDefault().post(MessageWrap.getInstance("position_0"));
            } else {
                if ("2".equals(bean.getType())) {
                    //横向日漫
                    RouteNavigator.openReaderPosition("/ui/horizontal", bean.getCartoon_id(), bean.getChapter_id(), "", "VISIBLE");
                } else if ("3".equals(bean.getType())) {
                    // 竖向日漫
                    RouteNavigator.openReader("/ui/daily", bean.getCartoon_id(), bean.getChapter_id(), "", "VISIBLE");
                } else {
                    RouteNavigator.openReaderSecondary("/ui/vertical", bean.getCartoon_id(), bean.getChapter_id(), "", "VISIBLE");
                }
            }

            // 收起下拉列表相关动作
            rotateTriangle();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_up_icon));
            // Moves from its own position to one full height upward (0 to -1.0 of its height on
            // Y), the same slide-up as the hide branch of showOrHidePopWindow.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(400);
            // The hide runs 100 ms later and isAttachShown flips only then, so the flag stays true
            // during that delay.
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.GONE);
                mAttachLayout.startAnimation(animation);
                isAttachShown = !isAttachShown;
            }, 100);
        }));
    }

    private void resetTextColors() {
        // 改变day、month等的字色为黑，right图标染色为黑色
        mDayTime.setTextColor(Color.BLACK);
        monthTime.setTextColor(Color.BLACK);
        yearTime.setTextColor(Color.BLACK);

        ivClassify.setColorFilter(Color.BLACK);
        ivSearch.setColorFilter(Color.BLACK);
        triangleIcon.setColorFilter(Color.BLACK);
        // ImmersionBar switches the status bar to dark icons and sets the navigation bar color to
        // match the black text.
        ImmersionBar.with(getHostActivity()).statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).init();
    }

    private void rotateTriangle() {
        // Each call starts at 0 and ends at 180 degrees over 200 ms, whatever angle the icon had
        // before.
        ObjectAnimator animator = ObjectAnimator.ofFloat(triangleIcon, "rotation", 0.0f, 180.0f);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments; the stored
        // RecentBean itself may still be null.
        recentBean = (RecentBean) requireArguments().getSerializable("recentBean");
        mDayTime.setAnimationDuration(200);
        monthTime.setAnimationDuration(200);
        yearTime.setAnimationDuration(200);
        mDayTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        monthTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        yearTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        if (recentBean != null) {
            // Only the first list entry is used, so a non-null bean with an empty list makes
            // get(0) throw.
            RecentBean.ListBean listBean = recentBean.getList().get(0);
            mDayTime.setText(listBean.getDay());
            monthTime.setText(listBean.getMonth());
            yearTime.setText(listBean.getYear());
        }
        //翻牌动画
        initAnimators();
        // Spot shadow color can be set only from API 28 (P) on; older devices keep the default
        // shadow.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            cardViewFore.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
            cardViewBack.setOutlineSpotShadowColor(Color.parseColor("#4D000000"));
        }

        // With no bean, the card, cover, countdown, date list and first load below are all
        // skipped.
        if (recentBean == null) return;
        tvDay.setText(recentBean.getList().get(0).getDay());
        tvMonth.setText(String.format("%s.%s", recentBean.getList().get(0).getMonth(), recentBean.getList().get(0).getYear()));
        ImageLoader.loadImageWithDefault(getContext(), recentBean.getList().get(0).getNew_img(), ivImg);

        // Finds the cover whose two-digit day matches. A day that is not zero-padded, or is
        // outside 01–31, matches nothing, and ivCover keeps the image from the layout.
        for (int i = 0; i < dayNames.length; i++) {
            if (recentBean.getList().get(0).getDay().equals(dayNames[i])) {
                ivCover.setImageResource(dayImages[i]);
            }
        }

        // 倒计时
        String countdown = recentBean.getList().get(0).getCountdown();
        // A null or empty countdown returns here, so everything after this point, the date list
        // included, is set up only when a countdown is present.
        if (TextUtils.isEmpty(countdown)) return;

        // "0" shows the zero-clock string at once instead of starting a timer.
        if ("0".equals(countdown)) {
            tvBottomTime.setText(R.string.zero_clock);
        } else {
            // The value is taken as seconds and turned into milliseconds, with one tick per
            // second. For example, "3661" gives 3,661,000 ms, and the first tick shows about
            // 01：01：01. parseInt throws on non-numeric text.
            CountDownTimer timer = new CountDownTimer(Integer.parseInt(countdown) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("HH：mm：ss", Locale.CHINA);
                    // Formatting the remaining milliseconds as a time in GMT+0 turns the duration
                    // into hours, minutes and seconds with no local offset added. The pattern uses
                    // full-width colons.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String time = formatter.format(millisUntilFinished);
                    tvBottomTime.setText(time);
                }

                @Override
                public void onFinish() {
                    tvBottomTime.setText(R.string.zero_clock);
                    // After showing zero, the end is announced on EventBus as "home_time_over" for
                    // other components.
                    EventBus.getDefault().post(new MessageWrap("home_time_over"));
                    cancel();
                }
            };
            countDownTimer = timer.start();
        }


        initDateList();
        resetTextColors();

        // 日漫
        if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
            mPresenter.loadRecent("desc");
        } else {
            ToastUtil.showToast(getHostActivity(), getString(R.string.NO_NET));
        }
    }


    /**
     * Of the HomeView callbacks, only showRecent does anything in this fragment; this one and the
     * others are empty.
     */
    @Override
    public void showErrorView(String errorType) {

    }

    @Override
    public void showBanners(BannerBean bannerBean) {

    }

    @Override
    public void showCategories(CartoonCategoryBean bean) {

    }

    @Override
    public void showRequestError(String msg) {
    }


    @Override
    public void showRank(RankBean bean) {

    }

    @Override
    public void showTodayRecommend(TodayRecommendBean bean) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new HomePresenter(getHostActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish, so no text update or "home_time_over" event
        // follows destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Both card faces flip the card. cardViewFore's elevation is set on every tap, including taps
     * ignored while isAnimating is false.
     */
    @OnClick({R.id.layout_back, R.id.layout_fore})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_back || id == R.id.layout_fore) {
            cardViewFore.setCardElevation(5);
            if (isAnimating) {
                isAnimating = false;
                // Camera distance is scaled by screen density for the 3D flip; at density 2.0 it
                // is 32000.
                float scale = getResources().getDisplayMetrics().density * 16000;
                layoutFore.setCameraDistance(scale);
                layoutBack.setCameraDistance(scale);
                // When isFrontSide is false, layoutFore gets outAnimator and layoutBack gets
                // inAnimator; otherwise the targets are swapped. Both sets start together and the
                // flag is inverted.
                if (!isFrontSide) {
                    outAnimator.setTarget(layoutFore);
                    inAnimator.setTarget(layoutBack);
                    outAnimator.start();
                    inAnimator.start();
                    isFrontSide = true;
                } else {
                    outAnimator.setTarget(layoutBack);
                    inAnimator.setTarget(layoutFore);
                    outAnimator.start();
                    inAnimator.start();
                    isFrontSide = false;
                }
                // Handler() uses the calling thread's looper, here the main thread, and allows
                // flips again after 1000 ms.
                new Handler().postDelayed(() -> isAnimating = true, 1000);
            }
        }
    }

    /**
     * An analytics event is sent through MobclickAgent before each navigation.
     */
    @OnClick({R.id.iv_classify, R.id.iv_search})
    public void onViewClickeds(View view) {
        switch (view.getId()) {
            case R.id.iv_classify:
                //分类
                MobclickAgent.onEvent(getActivity(), "A0116");
                RouteNavigator.openRoute("/ui/all");
                break;
            case R.id.iv_search:
                //搜索
                MobclickAgent.onEvent(getActivity(), "A0117");
                RouteNavigator.openCategoryType("/ui/search", "see");
                break;
        }
    }

    /**
     * Toggles the date list. isAttachShown changes only when the posted runnable runs 100 ms
     * later, so a second tap within that delay takes the same branch again.
     */
    @OnClick(R.id.date_layout)
    public void showOrHidePopWindow() {
        if (isAttachShown) {
            // show to hiding
            rotateTriangle();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_up_icon));
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(400);
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.GONE);
                mAttachLayout.startAnimation(animation);
                isAttachShown = !isAttachShown;
            }, 100);
        } else {
            // hide to show
            topBg.setBackgroundResource(R.color.white);
            resetTextColors();
            rotateTriangle();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_icon));

            // Slides in from one full height above (-1.0 to 0 of its own height).
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(400);
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.VISIBLE);
                mAttachLayout.startAnimation(animation);
                isAttachShown = !isAttachShown;
            }, 100);
        }
        MobclickAgent.onEvent(getHostActivity(), "A0128");
    }

    @Override
    public void showRecent(RecentBean recentBean) {
        // Replaces the whole list with the result of loadRecent. dateAdapter exists only after
        // initDateList has run in initViews.
        dateAdapter.replaceData(recentBean.getList());
    }

    @Override
    public void showAllComics(AllComicListBean bean) {

    }


    /**
     * Toasts from the presenter are ignored.
     */
    @Override
    public void ShowToast(String msg) {
    }
}
