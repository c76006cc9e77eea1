/*
 * Builds a three-tab screen: a ViewPager holding three child fragments, with a tab strip above it
 * whose labels come from the same titles list. initViews sets the status bar style, then runs
 * initViewPager before initIndicator, because the navigator adapter reads titles, which
 * initViewPager fills. Selecting a tab makes its label bold and dark and logs an analytics event.
 * Clicking a label pages the ViewPager, and ViewPagerHelper keeps the strip in step with swipes.
 * The presenter is built in initPresenter2 with this fragment as its BlankView, and the search
 * icon opens the search route.
 */
package com.lanrerio.comic.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.ArticleViewPresenter;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.ui.fragment.base.BaseFragment;
import com.lanrerio.comic.ui.view.BlankView;
import com.lanrerio.comic.ui.fragment.today.TodayAllComicFragment;
import com.lanrerio.comic.ui.fragment.today.TodayFindFragment;
import com.lanrerio.comic.ui.fragment.today.TodayRankFragment;
import com.lanrerio.comic.ui.layout.tablayout.CommonNavigator;
import com.lanrerio.comic.ui.layout.tablayout.CommonNavigatorAdapter;
import com.lanrerio.comic.ui.layout.tablayout.CommonPagerTitleView;
import com.lanrerio.comic.ui.layout.tablayout.MagicIndicator;
import com.lanrerio.comic.ui.layout.tablayout.PagerIndicator;
import com.lanrerio.comic.ui.layout.tablayout.PagerTitleView;
import com.lanrerio.comic.ui.layout.tablayout.ViewPagerHelper;
import com.lanrerio.comic.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment extends BaseFragment<ArticleViewPresenter> implements BlankView<TodayBean> {

    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Factory that attaches an empty arguments Bundle before returning the new fragment.
     */
    public static TodayFragment checkPresenter() {
        TodayFragment fragment = new TodayFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter2() {
        // The presenter gets the host activity and this fragment as its BlankView, so it can call
        // back into ShowToast.
        presenter = new ArticleViewPresenter(getBaseActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_new;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Switches status bar icons and text to the dark variant for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initViewPager();
        // Must run after initViewPager, since getCount and getTitleView index into titles.
        initIndicator();
    }

    private void initViewPager() {
        // fragments and titles are parallel by index (0 recommend, 1 all comics, 2 rank). The
        // pager counts fragments while the strip and getPageTitle read titles, so adding to one
        // list without the other breaks the index match.
        fragments = new ArrayList<>();
        fragments.add(TodayFindFragment.checkPresenter());
        fragments.add(TodayAllComicFragment.checkPresenter());
        fragments.add(TodayRankFragment.newInstance());
        titles = new ArrayList<>();
        titles.add(getString(R.string.recommend_text));
        titles.add(getString(R.string.all_comic));
        titles.add(getString(R.string.rank));
        // fragment pager adapter; getItem(int) supplies the fragment for a page
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created above rather than building a new one per call.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only delegates to the default behaviour; nothing extra is released here.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A limit of 3 exceeds the two neighbours any page can have among three, so every page
        // stays alive once created.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initIndicator() {
        CommonNavigator commonNav = new CommonNavigator(getContext());
        commonNav.setAdjustMode(true);
        commonNav.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView pagerTitle = new CommonPagerTitleView(context);
                // Each tab gets its own inflated label view, whose text is the title at the same
                // index.
                View view = LayoutInflater.from(context).inflate(R.layout.item_tab_find, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(titles.get(i));
                pagerTitle.setContentView(view);
                // The listener restyles the tvName captured for this tab, so each tab changes only
                // its own label.
                pagerTitle.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selected state uses a dark grey bold label, and every selection also
                        // sends the fixed analytics event.
                        tvName.setTextColor(Color.parseColor("#333333"));
                        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        //粗体
                        MobclickAgent.onEvent(getBaseActivity(), "A0203");
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        // Deselected state goes back to a lighter grey at normal weight.
                        tvName.setTextColor(Color.parseColor("#999999"));
                        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });
                pagerTitle.setOnClickListener(v -> {
                    // Clicking a label moves the pager, and the ViewPagerHelper binding then
                    // updates the strip's selection.
                    selectPage(i, v);
                });

                return pagerTitle;
            }

            private void selectPage(int i, View v) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNav);
        // Binds the indicator to the pager so page changes from swipes are forwarded to the tab
        // strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void ShowToast(String toast) {
        // Implements the BlankView callback by forwarding to the base fragment's toast helper.
        showToast(toast);
    }

    @OnClick(R.id.icon_search)
    public void toSearchActivity(View view) {
        // Opens the search screen through the router path rather than an explicit activity class.
        RouterUtils.navigate("/ui/search");
    }

}
