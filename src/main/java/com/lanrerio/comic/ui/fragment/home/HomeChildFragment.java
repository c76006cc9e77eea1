/*
 * Builds the home screen as an MVP view. initView reads a recent-dates bean from the arguments and
 * sets up the daily banner, the rolling date text, the promotional banner and the lists, then asks
 * HomePresenter for recent dates, banners, today's picks, comics, categories and ranks when a
 * network is present. The presenter answers through the HomeView callbacks, and each callback
 * fills or hides one section. Clicks go through RouteNavigator to reader, detail, web or list
 * routes, and MobclickAgent events are logged along the way. selectedDate is computed once in
 * initView and reused by the retry handler, while popWindowShown is flipped by both the date-grid
 * click and the attach-layout toggle.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.TodayRecommendBean;
import com.lanrerio.comic.presenter.HomePresenter;
import com.lanrerio.comic.ui.adapter.HomeDateListAdapter;
import com.lanrerio.comic.ui.adapter.HomeRankAdapter;
import com.lanrerio.comic.ui.adapter.HomeTodayAdapter;
import com.lanrerio.comic.ui.adapter.SingleAdapter;
import com.lanrerio.comic.ui.adapter.HomeTopBannerAdapter;
import com.lanrerio.comic.ui.adapter.HomeRankPagerAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.bannerView.Banner;
import com.lanrerio.comic.ui.layout.bannerView.BannerHolderCreator;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.HomeView;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeChildFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.year)
    RollingTextView yearTime;
    @BindView(R.id.month)
    RollingTextView monthTime;
    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    @BindView(R.id.rv_single)
    RecyclerView rvSingle;
    @BindView(R.id.recommend_layout)
    ConstraintLayout recommendLayout;
    @BindView(R.id.tv_today_tittle)
    TextView tvTodayTittle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.banner_view)
    BannerViewPager mDailyBanner;
    @BindView(R.id.date)
    RollingTextView mDayTime;
    @BindView(R.id.rank_recycler)
    RecyclerView mRankRecycler;
    @BindView(R.id.comic_recycler)
    RecyclerView mComicRecyclerView;
    @BindView(R.id.tv_tittle_single)
    TextView tvTittleSingle;
    @BindView(R.id.iv_img_single)
    ImageView ivImgSingle;
    @BindView(R.id.tv_talk_tittle)
    TextView tvTalkTittle;
    @BindView(R.id.tv_talk_name)
    TextView tvTalkName;
    @BindView(R.id.ll_single_parent)
    ConstraintLayout llSingleParent;
    @BindView(R.id.rank_banner_view)
    BannerViewPager<RankBean.ListBean> mBannerViewPager;
    @BindView(R.id.home_toolbar)
    View topBg;
    @BindView(R.id.triangle_icon)
    ImageView triangleIcon;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.date_layout)
    RelativeLayout mDateLayout;
    @BindView(R.id.classify_indicator)
    TabLayout classifyIndicator;
    @BindView(R.id.classify_viewpager)
    ViewPager2 classifyViewpager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.banner_layout)
    ConstraintLayout bannerLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.attach_layout)
    LinearLayout mAttachLayout;

    private HomeTodayAdapter todayAdapter;
    private SingleAdapter singleAdapter;
    /**
     * Bean from the arguments after its first entry is dropped; index i of its list is page i of
     * the daily banner and also feeds the rolling date text.
     */
    private RecentBean recentBean;
    /**
     * Index of the last selected daily-banner page, kept so the next selection can tell which way
     * the pager moved.
     */
    private int dailyPosition = 0;
    /**
     * Date string passed to loadTodayRecommend, built in initView from entry 0 of recentBean;
     * stays null when no month case matches.
     */
    private String selectedDate;
    private HomeDateListAdapter dateListAdapter;
    private HomeRankAdapter rankAdapter;
    /**
     * Bean delivered by showRecent, kept after its first entry is removed.
     */
    private RecentBean remainingRecent;
    /**
     * Category list from showCategories, read by position in both tab factories.
     */
    private List<CartoonCategoryBean.ListBean> categoryList;
    /**
     * Flag read by showOrHidePopWindow to choose between sliding the attach layout in or out; it
     * is flipped 100 ms after either animation starts.
     */
    private boolean popWindowShown = false;

    /**
     * The bean is kept in the arguments Bundle, so a fragment the system recreates still has it.
     */
    public static HomeChildFragment newInstance(RecentBean recentBean) {
        HomeChildFragment fragment = new HomeChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("recentBean", recentBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    /**
     * Each banner page inflates item_find_banner and loads the item's new_img into it. The model
     * is cast to BannerBean.ListBean, so the data handed to mBanner must be that type, as
     * showBanners supplies.
     */
    private void initBanner() {
        // 设置banner
        BannerHolderCreator<Object, View> itemCreator = new BannerHolderCreator<Object, View>() {
            @SuppressLint("InflateParams")
            @Override
            public View createView(Context context, int viewType) {
                return LayoutInflater.from(context).inflate(R.layout.item_find_banner, null);
            }

            @Override
            public void bindView(Context context, Object model, int position, View rootView) {
                BannerBean.ListBean item = (BannerBean.ListBean) model;
                ImageView mImg = rootView.findViewById(R.id.ivImg);
                ImageLoader.loadImage(context, item.getNew_img(), mImg);
            }
        };
        mBanner.setHolderCreator(itemCreator);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Drops the first entry from the caller's own list, not a copy, so every later index in
        // this fragment refers to the shortened list. The drop is noted in the arguments too, as a
        // recreated fragment gets the bean back as it was saved, already shortened.
        recentBean = (RecentBean) requireArguments().getSerializable("recentBean");
        if (recentBean != null && !requireArguments().getBoolean("firstRecentDropped")) {
            recentBean.getList().remove(0);
            requireArguments().putBoolean("firstRecentDropped", true);
        }

        ImmersionBar.with(getHostActivity())
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        // The day, month and year rollers share the same 200 ms duration and interpolator, so the
        // three fields change together.
        mDayTime.setAnimationDuration(200L);
        monthTime.setAnimationDuration(200L);
        yearTime.setAnimationDuration(200L);

        mDayTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        monthTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        yearTime.setAnimationInterpolator(new AccelerateDecelerateInterpolator());

        // Index 1 of the already shortened list supplies the starting text, so this needs at least
        // two remaining entries; with one or none the rollers keep their layout text.
        if (recentBean != null && recentBean.getList().size() > 1) {
            RecentBean.ListBean info = recentBean.getList().get(1);
            mDayTime.setText(info.getDay());
            monthTime.setText(info.getMonth());
            yearTime.setText(info.getYear());
        }

        // Maps the English month abbreviation to a two-digit month, leaving year and day as given.
        // For example, year Y, month "Mar" and day D give "Y-03-D". Any other month string leaves
        // selectedDate null.
        if (recentBean != null) switch (recentBean.getList().get(0).getMonth()) {
            case "Jan":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "01" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Feb":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "02" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Mar":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "03" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Apr":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "04" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "May":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "05" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Jun":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "06" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Jul":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "07" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Aug":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "08" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Sep":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "09" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Oct":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "10" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Nov":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "11" + "-" + recentBean.getList().get(0).getDay();
                break;
            case "Dec":
                selectedDate = recentBean.getList().get(0).getYear() + "-" + "12" + "-" + recentBean.getList().get(0).getDay();
                break;
        }

        // Order matters: initDailyBanner reads recentBean set above, and initComicList creates
        // dateListAdapter, which showRecent fills; both adapters must exist before the presenter
        // calls below can return.
        initDailyBanner();

        initBanner();

        initComicList();

        // Nested scrolling is off so this list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rvToday.setNestedScrollingEnabled(false);
        rvToday.setLayoutManager(new GridLayoutManager(getHostActivity(), 1));
        todayAdapter = new HomeTodayAdapter(R.layout.item_home_today);
        rvToday.setAdapter(todayAdapter);

        // Horizontal rank list; the PagerSnapHelper settles it on one item at a time after a
        // fling.
        mRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRankRecycler);

        rvSingle.setNestedScrollingEnabled(false);
        rvSingle.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        singleAdapter = new SingleAdapter(R.layout.item_home_single);
        rvSingle.setAdapter(singleAdapter);

        // A network type of -1 takes the offline branch, which shows the retry layout and a toast
        // and issues no requests.
        if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
            // Each request's result comes back through its matching show* callback.
            presenter.loadRecent("desc");
            //获取轮播
            presenter.loadBanners();
            //获取今日推荐
            presenter.loadTodayRecommend(selectedDate);
            // 全部漫画分页
            presenter.loadAllComics("1", "3", "2");
            // 分类
            presenter.loadCategories("0");
            // 榜单
            presenter.loadRanks("1", "9", "4");

        } else {
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(getHostActivity(), getString(R.string.NO_NET));
        }
    }

    /**
     * The banner is tied to the fragment lifecycle and filled with the same list that
     * onPageSelected indexes, so page numbers and list indexes stay aligned.
     */
    private void initDailyBanner() {
        mDailyBanner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new HomeTopBannerAdapter(getActivity()))
                .create();
        if (recentBean != null) {
            // Setting the offscreen limit to the entry count keeps every daily page built instead
            // of recreating pages while swiping.
            mDailyBanner.setOffScreenPageLimit(recentBean.getList().size());
            mDailyBanner.refreshData(recentBean.getList());
        }
        mDailyBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                MobclickAgent.onEvent(getActivity(), "A0118");
                // The pager's direction sets the roll direction. For example, going from page 3 to
                // page 2 rolls the digits down, while going from 2 to 3 rolls them up; reselecting
                // the same page also rolls up.
                if (position < dailyPosition) {
                    mDayTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                    monthTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                    yearTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
                } else {
                    mDayTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                    monthTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                    yearTime.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
                }
                if (recentBean != null) {
                    RecentBean.ListBean info = recentBean.getList().get(position);
                    mDayTime.setText(info.getDay());
                    monthTime.setText(info.getMonth());
                    yearTime.setText(info.getYear());
                }
                // Stored only after the comparison above, so the next selection is compared
                // against this one.
                dailyPosition = position;
            }
        });
    }

    /**
     * The date grid has three columns with 26 spacing, inside a grid manager that does not scroll
     * on its own.
     */
    private void initComicList() {
        GridLayoutManager myGridLayoutManager = new NoScrollGridLayoutManager(getHostActivity(), 3);
        mComicRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 26, false));
        mComicRecyclerView.setLayoutManager(myGridLayoutManager);
        dateListAdapter = new HomeDateListAdapter(R.layout.item_home_date_list);
        mComicRecyclerView.setAdapter(dateListAdapter);

        // The entry type picks the reader route: "2" opens the horizontal reader, "3" the daily
        // reader, and any other value the vertical reader. The click then runs the same collapse
        // as the hide branch of showOrHidePopWindow.
        dateListAdapter.setDateClickListener((dateInfo, position) -> {
            if ("2".equals(dateInfo.getType())) {
                RouteNavigator.openReader("/ui/horizontal", dateInfo.getCartoon_id(), dateInfo.getChapter_id(), "", "VISIBLE");

            } else if ("3".equals(dateInfo.getType())) {
                RouteNavigator.openReader("/ui/daily", dateInfo.getCartoon_id(), dateInfo.getChapter_id(), "", "VISIBLE");
            } else {
                RouteNavigator.openReader("/ui/vertical", dateInfo.getCartoon_id(), dateInfo.getChapter_id(), "", "VISIBLE");
            }

            startTriangleAnimation();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_up_icon));
            // The animation moves from the layout's own position up by one full height of itself,
            // so it slides out upward.
            TranslateAnimation popWindowHideAnime = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            popWindowHideAnime.setDuration(400);
            // The 100 ms delay lets the 200 ms triangle rotation start before the layout is
            // hidden.
            mAttachLayout.postDelayed(() -> {
                mAttachLayout.setVisibility(View.GONE);
                mAttachLayout.startAnimation(popWindowHideAnime);
                // This flips the flag rather than setting it to false, so its value after a click
                // depends on its value before.
                popWindowShown = !popWindowShown;
            }, 100);

        });
    }

    /**
     * Each call animates rotation from 0 to 180 degrees, so every call gives the same half turn
     * whatever the current angle is.
     */
    private void startTriangleAnimation(){
        ObjectAnimator animator=ObjectAnimator.ofFloat(triangleIcon,"rotation",0f,180f);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void showErrorView(String msg) {
        // A presenter error shows the retry layout, whose click runs getHomeData.
        mRetryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowToast(String s) {

    }

    @Override
    public void showAllComics(AllComicListBean allComicListBean) {

    }


    @Override
    public void showRequestError(String s) {
        // This error path hides only the promotional banner and leaves the other sections as they
        // are.
        mBanner.setVisibility(View.GONE);

    }


    @Override
    public void getDataFinish() {

    }


    @Override
    public void showBanners(BannerBean bannerBean) {
        // An empty list hides the whole banner section and returns before any click listener is
        // set.
        if (bannerBean.getList().size() <= 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
        mBanner.setBannerData(bannerBean.getList());

        // The listener captures this call's bannerBean, so the clicked position indexes the same
        // list that was just given to setBannerData.
        mBanner.setOnBannerClickListener(position -> {
            MobclickAgent.onEvent(getActivity(), "A0119");
            BannerBean.ListBean info = bannerBean.getList().get(position);
            String mappingType = info.getMapping_type();
            // mapping_type picks the route: "1" opens the catalog by cartoon_vid, "2" the daily
            // detail, "3" a web page chosen by whether mapping_url is empty, "4" the vertical
            // reader, "5" a post detail, and "20" the splash web page. Any other value does
            // nothing.
            switch (mappingType) {
                case "1":
                    RouteNavigator.openComicDetail("/ui/catalog", info.getCartoon_vid());
                    break;

                case "2":
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", info.getMapping_id(), "gone");
                    break;

                case "3":
                    if (TextUtils.isEmpty(info.getMapping_url())) {
                        RouteNavigator.openWebPage("/ui/web", info.getMapping_url(),info.getMapping_id());
                    } else {
                        RouteNavigator.openAddress("/ui/splashWeb", info.getMapping_url());
                    }
                    break;

                case "4":
                    RouteNavigator.openReader("/ui/vertical",info.getChapter_cartoon_id(),info.getMapping_id(),"", "VISIBLE");
                    break;

                case "5":
                    RouteNavigator.openMappingShown("/ui/postDetail","",info.getMapping_id(),"4",false);
                    break;

                case "20":
                    RouteNavigator.openAddress("/ui/splashWeb", info.getMapping_url());
                    break;

                default:
                    break;
            }

        });
    }

    @Override
    public void showTodayRecommend(TodayRecommendBean todayRecommendBean) {
        // The today section shows only when its title is non-null. Both nested beans are
        // dereferenced without a null check, so the presenter must supply them.
        TodayRecommendBean.TodayRecommend bean = todayRecommendBean.getToday_recommend();
        if (bean.getTitle() != null) {
            recommendLayout.setVisibility(View.VISIBLE);
            tvTodayTittle.setText(bean.getTitle());
            todayAdapter.replaceData(bean.getList());
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        TodayRecommendBean.ChapterRecommendBean singleBean = todayRecommendBean.getChapter_recommend();

        // A non-null cartoon_id decides whether the single-chapter card is shown.
        if (singleBean.getCartoon_id() != null) {
            llSingleParent.setVisibility(View.VISIBLE);
            tvTittleSingle.setText(singleBean.getTitle());
            ImageLoader.loadRoundedImage(getContext(), singleBean.getImg_url(), ivImgSingle,4);
            tvTalkTittle.setText(singleBean.getChapter_title());
            tvTalkName.setText(singleBean.getCartoon_title());
            singleAdapter.replaceData(singleBean.getComment());
            // A comment row and the card itself both open the same chapter through openChapter.
            singleAdapter.setOnItemClickListener((adapter, view, position) -> openChapter(singleBean));
            llSingleParent.setOnClickListener(v -> openChapter(singleBean));
        } else {
            llSingleParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRank(RankBean rankBean) {
        // The pager adapter gets the full rank list, but refreshData runs only when there are more
        // than three entries, and then with just the first three. For example, ten ranks give
        // three pages, while three ranks skip refreshData.
        mBannerViewPager.setLifecycleRegistry(getLifecycle()).setAdapter(new HomeRankPagerAdapter(getActivity(), rankBean.getList()))
                .setOffScreenPageLimit(3)
                .create();
        List<RankBean.ListBean> bannerData = new ArrayList<>();
        if (rankBean.getList().size() > 3) {
            bannerData.add(rankBean.getList().get(0));
            bannerData.add(rankBean.getList().get(1));
            bannerData.add(rankBean.getList().get(2));
            mBannerViewPager.refreshData(bannerData);
        }
    }

    @Override
    public void showRecent(RecentBean recentBean) {
        // The first entry of the presenter's bean is removed, as initView does for the argument
        // bean, and the remainder fills the date grid.
        if (recentBean != null && recentBean.getList().size() > 0) {
            remainingRecent = recentBean;
            remainingRecent.getList().remove(0);
            dateListAdapter.replaceData(remainingRecent.getList());
        } else {
            dateListAdapter.replaceData(recentBean.getList());
        }
    }


    /**
     * 打开今日推荐漫画
     */
    private void openChapter(TodayRecommendBean.ChapterRecommendBean singleBean) {

        // Two events are logged for every open, whichever route is then taken.
        MobclickAgent.onEvent(getHostActivity(), "A0123");
        MobclickAgent.onEvent(getHostActivity(), "A0126");

        // cartoon_type "1" opens the vertical reader, "2" the horizontal reader, and any other
        // value the daily reader. This mapping differs from the type codes used by the date-grid
        // click.
        if ("1".equals(singleBean.getCartoon_type())) {
            // 竖屏
            RouteNavigator.openReader("/ui/vertical", singleBean.getCartoon_id(), singleBean.getChapter_id(), "", "VISIBLE");

        } else if ("2".equals(singleBean.getCartoon_type())) {
            //横屏
            RouteNavigator.openReader("/ui/horizontal", singleBean.getCartoon_id(), singleBean.getChapter_id(), "", "VISIBLE");

        } else {
            RouteNavigator.openReader("/ui/daily", singleBean.getCartoon_id(), singleBean.getChapter_id(), "", "VISIBLE");
        }
    }

    @Override
    public void showCategories(CartoonCategoryBean cartoonCategoryBean) {

        // categoryList must be assigned before the mediator attaches, because the tab factories
        // read it by position during attach().
        categoryList = cartoonCategoryBean.getList();
        final List<CartoonCategoryBean.ListBean> categories = cartoonCategoryBean.getList();

        // Keeps every category page alive. The limit is at least 1, because ViewPager2 rejects
        // an offscreen limit of 0.
        classifyViewpager.setOffscreenPageLimit(Math.max(1, categories.size()));
        classifyViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is a HomeClassifyFragment for the category id at its position, and the
                // page count equals the category count.
                return HomeClassifyFragment.newInstance(categories.get(position).getId());
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });

        // attach() builds one tab per page. Position 0 gets the selected style because it is the
        // tab selected at start. The true argument makes the mediator rebuild tabs when the
        // adapter's data changes.
        new TabLayoutMediator(classifyIndicator, classifyViewpager, true, (tab, position) -> {
            if (position == 0) {
                tab.setCustomView(createSelectedTab(position));
            } else {
                tab.setCustomView(createUnselectedTab(position));
            }
        }).attach();

        // This listener restyles tabs as the selection moves, and onDestroy removes it.
        classifyIndicator.addOnTabSelectedListener(tabListener);

    }

    /**
     * Selected style: dark text and the category's coloured image. It indexes categoryList, so it
     * can only run after showCategories.
     */
    public View createSelectedTab(int position) {
        View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_home_classify_tab, null);
        TextView tabName = tabView.findViewById(R.id.tv_name);
        tabName.setTextColor(Color.parseColor("#333333"));
        ImageView tabIcon = tabView.findViewById(R.id.iv_img);
        tabName.setText(categoryList.get(position).getTitle());
        ImageLoader.loadImageDirect(getHostActivity(), categoryList.get(position).getImg_url(), tabIcon);

        return tabView;
    }

    /**
     * Unselected style: grey text and the image_without_color variant of the category image.
     */
    public View createUnselectedTab(int position) {
        View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_home_classify_tab, null);
        TextView tabName = tabView.findViewById(R.id.tv_name);
        tabName.setTextColor( Color.parseColor("#999999"));
        ImageView tabIcon = tabView.findViewById(R.id.iv_img);
        tabName.setText(categoryList.get(position).getTitle());

        ImageLoader.loadImageDirect(getHostActivity(), categoryList.get(position).getImg_url_without_color(), tabIcon);
        return tabView;
    }

    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The old custom view is cleared, then replaced by a freshly inflated selected view
            // for the same position.
            tab.setCustomView((View) null);
            tab.setCustomView(createSelectedTab(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The old custom view is cleared, then replaced by a freshly inflated unselected view
            // for the same position.
            tab.setCustomView((View) null);
            tab.setCustomView(createUnselectedTab(tab.getPosition()));

        }
    };

    /**
     * Logs a separate event for each icon; the classify icon opens the all-comics list, and the
     * search icon opens search with the "see" argument.
     */
    @OnClick({R.id.iv_classify, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_classify:
                MobclickAgent.onEvent(getActivity(), "A0116");
                RouteNavigator.openRoute("/ui/all");
                break;
            case R.id.iv_search:
                MobclickAgent.onEvent(getActivity(), "A0117");
                RouteNavigator.openTypeList("/ui/search","see");
                break;
        }
    }


    @OnClick(R.id.iv_classify_right)
    public void onViewClick(View view) {
        // A second classify button that logs its own event but opens the same route as
        // iv_classify.
        MobclickAgent.onEvent(getHostActivity(), "A0132");
        RouteNavigator.openRoute("/ui/all");
    }

    /**
     * Retry reloads recent dates, today's recommendation, banners, all comics, categories and
     * ranks. It reuses selectedDate from initView.
     */
    @OnClick(R.id.retry_layout)
    public void getHomeData() {
        // When online, the retry layout is hidden before the requests go out; when offline, it is
        // shown again and the toast repeats.
        if (NetworkUtils.getNetworkType(getHostActivity()) != -1) {
            mRetryLayout.setVisibility(View.GONE);
            presenter.loadRecent("desc");
            //获取今日推荐
            presenter.loadTodayRecommend(selectedDate);
            //获取轮播
            presenter.loadBanners();
            presenter.loadAllComics("1", "3", "2");
            //获取分类
            presenter.loadCategories("0");
            presenter.loadRanks("1", "9", "4");
        }else {
            ToastUtil.showToast(getHostActivity(),getString(R.string.NO_NET));
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.attach_layout)
    public void showOrHidePopWindow(){
        // When shown, the layout slides up by its own height and becomes GONE. Otherwise the
        // toolbar turns white and the layout slides down from one height above. Both branches swap
        // the triangle drawable and rotate it.
        if(popWindowShown){
            startTriangleAnimation();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_up_icon));
            TranslateAnimation popWindowHideAnime = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_SELF,-1);
            popWindowHideAnime.setDuration(400);
            mAttachLayout.postDelayed(()->{
                mAttachLayout.setVisibility(View.GONE);
                mAttachLayout.startAnimation(popWindowHideAnime);
                popWindowShown = !popWindowShown;
            }, 100);

        }else {
            // The toolbar background is set only in the show branch; the hide branch leaves it
            // white.
            topBg.setBackgroundResource(R.color.white);
            startTriangleAnimation();
            triangleIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_subtitle_triangle_icon));
            TranslateAnimation popWindowShowAnime =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,-1,
                    Animation.RELATIVE_TO_SELF,0);
            popWindowShowAnime.setDuration(400);
            mAttachLayout.postDelayed(()->{
                mAttachLayout.setVisibility(View.VISIBLE);
                mAttachLayout.startAnimation(popWindowShowAnime);
                popWindowShown = !popWindowShown;
            }, 100);
        }
        // The event is logged for both show and hide clicks.
        MobclickAgent.onEvent(getHostActivity(), "A0128");
    }

    /**
     * 持有 Presenter 层的引用
     */
    @Override
    protected void createPresenter() {
        // The presenter gets this fragment as its HomeView, which is how the show* callbacks above
        // receive results.
        presenter = new HomePresenter(getHostActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the tab listener added in showCategories, after the base class's own teardown.
        classifyIndicator.removeOnTabSelectedListener(tabListener);
    }

}
