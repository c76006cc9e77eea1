/*
 * Shows a pager of recent-item cards, with rolling day, month and year text above it and a
 * three-column grid of the same list below. The data comes from RecentPresenter.loadRecent("desc")
 * and arrives in showRecent. initView must run first: it sets up the pager listener, the grid
 * adapter and the flip animators that showRecent and card taps rely on. It then starts the load
 * only when the network type is not -1. Presenter callbacks switch the loading and retry overlays.
 * The pager adapter's CardCallback reports countdown text and card taps, which drive one shared
 * CountDownTimer and a front/back flip guarded by canFlip and isFlipped.
 */
package com.lanrerio.comic.ui.fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.view.RecentListView;
import com.lanrerio.comic.presenter.RecentPresenter;
import com.lanrerio.comic.ui.adapter.HomeCardPagerAdapter;
import com.lanrerio.comic.ui.adapter.HomeDateListAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the RecentListView for its presenter, which calls back into showRecent, showErrorView,
 * getDataFinish and ShowToast.
 */
@Deprecated
public class HomeFragment extends BaseMvpFragment<RecentPresenter> implements RecentListView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;//滑动卡片
    @BindView(R.id.date)
    RollingTextView mDayTime;//几号
    @BindView(R.id.month)
    RollingTextView monthTime;//几月
    @BindView(R.id.year)
    RollingTextView yearTime;//几年

    @BindView(R.id.comic_recycler)
    RecyclerView mComicRecyclerView;
    /**
     * Created once in setupRecycler; showRecent only replaces its data, so setupRecycler must run
     * before any result arrives.
     */
    private HomeDateListAdapter dateAdapter;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    /**
     * Null until the first showRecent, which is why onPageSelected checks it before reading dates.
     */
    private RecentBean recentBean;//推荐目录类
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.attach_layout)
    RelativeLayout mAttachLayout;
    @BindView(R.id.triangle_icon)
    ImageView mIconStatus; // up/down triangle icon
    /**
     * Index of the last selected page. onPageSelected compares the new position with it to pick
     * the roll direction.
     */
    private int currentPage = 0;

    /**
     * At most one timer runs at a time: each new countdown cancels the previous one, and onDestroy
     * cancels the last so it stops writing into a card's TextView.
     */
    private CountDownTimer countDownTimer;//倒数计时器

    @Override
    protected int getLayoutId() {
        // initView repeats the same isProportion check to choose a 15 or 25 dip page margin, so
        // the layout choice and the margin choice must stay in step.
        boolean is16_9 = DisplayUtil.isProportion(getActivityContext());
        if (is16_9) {
            return R.layout.fragment_home;
        } else {
            return R.layout.fragment_home_proportion;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new RecentPresenter(getActivityContext(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mLoading.playAnimation();

        boolean is16_9 = DisplayUtil.isProportion(getActivityContext());
        if (is16_9) {
            mViewPager.setPageMargin(DisplayUtil.dip2px(getActivityContext(), 15));
        } else {
            mViewPager.setPageMargin(DisplayUtil.dip2px(getActivityContext(), 25));
        }
        setupViewPager();
        setupRecycler();
        loadAnimators();

        // A network type of -1 is handled as offline: no request is made, the loading overlay is
        // hidden, and the retry layout is shown with a toast.
        if (!(NetworkUtils.getNetworkType(getActivityContext()) == -1)) {
            presenter.loadRecent("desc");//加载排序
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getActivityContext(), "无网络");
        }
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);//提示消息
    }

    @Override
    public void showRecent(RecentBean recentBean) {//推荐目录
        this.recentBean = recentBean;
        // Resets the flip state so the first tap on the new cards turns the front face away, not
        // the back.
        isFlipped = false;
        HomeCardPagerAdapter pagerAdapter = new HomeCardPagerAdapter(getActivityContext(), recentBean.getList());
        //设置事件监听
        pagerAdapter.setCountdownListener(new HomeCardPagerAdapter.CardCallback() {
            //倒数计时器
            @Override
            public void updateCountdown(String sixtySec, final TextView currentTime) {

                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                // Example: sixtySec "90" gives a 90000 ms timer that ticks every 1000 ms.
                // Integer.parseInt throws NumberFormatException if the text is not a whole number.
                countDownTimer = new CountDownTimer(Integer.parseInt(sixtySec) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {//单位毫秒// 1000毫秒
                        SimpleDateFormat df = new SimpleDateFormat("HH：mm：ss", Locale.CHINA);//时间格式
                        // GMT+0 makes the millisecond count format as a plain duration with no
                        // zone offset: 89000 ms shows as 00：01：29, with the full-width colons from
                        // the pattern.
                        df.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        String time = df.format(Long.valueOf(millisUntilFinished));
                        currentTime.setText(time);// 显示时间
                    }

                    @Override
                    public void onFinish() {//结束时
                        currentTime.setText(R.string.zero_clock);//显示归零时间
                        // The no-network toast is shown only if the device is offline when the
                        // countdown reaches zero.
                        if (NetworkUtils.getNetworkType(getActivityContext()) == -1) {
                            ToastUtil.showToast(getActivityContext(), "无网络");//无网络
                        }
                        this.cancel();
                    }
                }.start();
            }

            @Override
            public void onCardClick(ConstraintLayout frontLayout, ConstraintLayout backLayout) {
                // canFlip drops taps while a flip is under way; the Handler below sets it back to
                // true.
                if (canFlip){
                    canFlip = false;
                    HomeFragment.this.frontLayout = frontLayout;
                    HomeFragment.this.backLayout = backLayout;
                    // The 16000 base is scaled by screen density, so density 3 gives 48000. A
                    // larger camera distance weakens the perspective stretch during the Y
                    // rotation.
                    frontLayout.setCameraDistance(16000 * (getResources().getDisplayMetrics().density));
                    backLayout.setCameraDistance(16000 * (getResources().getDisplayMetrics().density));
                    //　向左动画和向右动画之间切换
                    if (!isFlipped) {//往左
                        outAnimator.setTarget(HomeFragment.this.frontLayout);
                        inAnimator.setTarget(HomeFragment.this.backLayout);
                        outAnimator.start();
                        inAnimator.start();
                        isFlipped = true;
                    } else {//往右
                        outAnimator.setTarget(HomeFragment.this.backLayout);
                        inAnimator.setTarget(HomeFragment.this.frontLayout);
                        outAnimator.start();
                        inAnimator.start();
                        isFlipped = false;
                    }
                    // Taps are accepted again 1000 ms after this one, whether or not the animators
                    // have finished.
                    new Handler().postDelayed(() -> canFlip = true,1000);
                }

            }
        });

        mViewPager.setAdapter(pagerAdapter);
        // The grid shows the same list as the pager.
        dateAdapter.replaceData(recentBean.getList());
        int size = recentBean.getList().size();
        // Setting the limit to the item count keeps every card page attached while swiping; with 5
        // items, all 5 pages stay alive.
        mViewPager.setOffscreenPageLimit(size);
        // With two or more items the pager opens on the second card. The change from page 0 calls
        // onPageSelected(1). Because 1 is not below currentPage, the dates roll up and are filled
        // from item 1. With zero or one item the pager stays on page 0.
        if (size > 1) {
            currentPage = 1;
            mViewPager.setCurrentItem(1);
        }
    }


    @Override
    public void showErrorView(String errorMessage) {
        // Errors hide the loading overlay and show the retry layout.
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {
        // A finished load hides both overlays, leaving the pager and grid visible.
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * 监听时间的变换
     */
    private void setupViewPager() {
        // Each rolling text animates a change over 200 ms, easing in and out.
        mDayTime.setAnimationDuration(200L);
        monthTime.setAnimationDuration(200L);
        yearTime.setAnimationDuration(200L);
        mDayTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        monthTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        yearTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the event is logged every time a
                // swipe or settle comes to rest.
                if (state == 0) {
                    MobclickAgent.onEvent(getActivityContext(), "A0108");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to a lower index rolls the digits down, and any other move rolls them up.
                // Example: from page 2 to page 1 scrolls down; from 1 to 2 scrolls up.
                if (position < currentPage){
                    mDayTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                    monthTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                    yearTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                }else {
                    mDayTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                    monthTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                    yearTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                }

                // This listener is added in initView, before any data exists, so it must skip the
                // text update until showRecent has stored a list.
                if (recentBean != null) {
                    mDayTime.setText(recentBean.getList().get(position).getDay());
                    monthTime.setText(recentBean.getList().get(position).getMonth());
                    yearTime.setText(recentBean.getList().get(position).getYear());
                }

                // Updated last because the direction check above needs the previous value.
                currentPage = position;
            }
        });
    }

    /**
     * 设置日期列表
     */
    private void setupRecycler() {
        //三列布局
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(getActivityContext(), 3);
        // The 3 here is the column count and must match the span count of the layout manager
        // above.
        mComicRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));
        mComicRecyclerView.setLayoutManager(layoutManager);
        dateAdapter = new HomeDateListAdapter(R.layout.item_home_date_list);
        mComicRecyclerView.setAdapter(dateAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the fragment is destroyed and drops the reference.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * This toggles the loading and retry layouts and, when online, asks the presenter to load again.
     */
    @OnClick(R.id.retry_button)
    public void getHomeData(View view) {
        if (!(NetworkUtils.getNetworkType(getActivityContext()) == -1)) {
            // The loading overlay is shown before the request so that getDataFinish or
            // showErrorView can hide it again.
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            presenter.loadRecent("desc");//加载排序
        } else {
            ToastUtil.showToast(getActivityContext(), "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Logs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            MobclickAgent.onEvent(getActivity(), "A0112");
        }
    }

    /**
     * Loaded once in loadAnimators and reused for every flip, getting new targets each time;
     * loadAnimators must therefore run before any card is tapped.
     */
    private AnimatorSet outAnimator;
    private AnimatorSet inAnimator;
    private ConstraintLayout frontLayout;
    private ConstraintLayout backLayout;
    /**
     * True while the back face is showing.
     */
    private boolean isFlipped = false;
    private boolean canFlip = true;

    private void loadAnimators() {
        inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivityContext(), R.animator.anim_in);
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivityContext(),
                R.animator.anim_out);
    }


    /**
     * Always rotates from 0 to 180 degrees, so the icon turns the same way on opening and closing.
     * The drawable swap in showOrHidePopWindow sets the final arrow direction.
     */
    private void startIconRotation() {
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(mIconStatus, "rotation", 0, 180);
        iconAnimator.setDuration(200);
        iconAnimator.start();
    }

    private boolean isPopShown = false;

    @OnClick(R.id.date_layout)
    public void showOrHidePopWindow() {
        // Opening: after 100 ms the attach layout becomes visible and slides down over 400 ms,
        // from one of its own heights above (Y -1.0) to its place (Y 0.0).
        if (!isPopShown) {
            startIconRotation();
            mIconStatus.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_icon));
            TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            outAnim.setDuration(400);
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.VISIBLE);
                mAttachLayout.startAnimation(outAnim);
                // isPopShown changes only when the posted action runs, 100 ms after the tap.
                isPopShown = !isPopShown;
            }, 100);
            MobclickAgent.onEvent(getActivityContext(), "A0113");
        } else {
            startIconRotation();
            mIconStatus.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_up_icon));
            // Closing: the layout slides from its place to one of its own heights above, and is
            // set to GONE in the same posted action.
            TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            outAnim.setDuration(400);
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.GONE);
                mAttachLayout.startAnimation(outAnim);
                isPopShown = !isPopShown;
            }, 100);
        }
    }

}
