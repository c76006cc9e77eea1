/*
 * Hosts a three-page ViewPager whose tabs come from a custom navigator, plus a search icon that
 * opens the search route. initView first builds the pages and titles, then the tab navigator that
 * reads those titles, and then registers with EventBus; onDestroyView unregisters. Each page
 * change sends its own analytics event. A sticky "go_classification" message switches to the
 * second page, even if it was posted before this fragment registered.
 */
package com.lanrerio.comic.ui.fragment.today;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.presenter.PlaceholderPresenter2;
import com.lanrerio.comic.view.TypedNoneView;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.tablayout.CommonPagerTitleView;
import com.lanrerio.comic.ui.layout.tablayout.CommonNavigator;
import com.lanrerio.comic.ui.layout.tablayout.CommonNavigatorAdapter;
import com.lanrerio.comic.ui.layout.tablayout.IPagerIndicator;
import com.lanrerio.comic.ui.layout.tablayout.IPagerTitleView;
import com.lanrerio.comic.ui.layout.tablayout.MagicIndicator;
import com.lanrerio.comic.ui.layout.tablayout.ViewPagerHelper;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 今天页面
 */
@Deprecated
public class TodayFragment extends BaseMvpFragment<PlaceholderPresenter2> implements TypedNoneView<TodayBean> {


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

    /**
     * Filled in initViewPager and indexed by pager position. titles uses the same order, and index
     * 1 is the page that go_classification selects.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Starts at 1 and becomes 2 after the first page-0 scroll callback, so onPageScrolled sends
     * page 0's event only once. The starting page does not go through onPageSelected, so this is
     * its only report until the user selects it again.
     */
    private int pageEventCount = 1;

    @OnClick({R.id.icon_search})
    public void toSearchActivity(View view) {
        RouteNavigator.openCategoryType("/ui/search", "see");
    }

    @Override
    protected void initView(View rootView, Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // initViewPager must run first: the navigator adapter reads titles in getCount and
        // getTitleView, and ViewPagerHelper.bind needs the pager already set up.
        initViewPager();
        initMagicIndicator();
        // The check avoids a second registration when initView runs again for this instance;
        // EventBus would reject that with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());//指示器和正文
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            //添加item物体
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View titleTabFind = LayoutInflater.from(context).inflate(R.layout.item_tab_find, null);
                TextView tvName = titleTabFind.findViewById(R.id.tv_name);
                tvName.setText(titles.get(position));
                commonPagerTitleView.setContentView(titleTabFind);
                // Only selection changes restyle a tab: the selected title turns darker and bold,
                // and the others go back to a lighter color and normal weight. onLeave and onEnter
                // do nothing, so the style does not change gradually during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onDeselected(int i, int i1) {
                        tvName.setTextColor(Color.parseColor("#999999"));
                        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        tvName.setTextColor(Color.parseColor("#333333"));
                        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                });
                // Each tab keeps its own position, so tapping the third tab sets the pager to item
                // 2.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(position));

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the text style set in onSelected is the only mark
                // of the selected tab.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(TodayFindFragment.newInstance());
        fragments.add(TodayAllComicFragment.newInstance());
        fragments.add(TodayRankOneFragment.checkPresenter());

        titles = new ArrayList<>();
        titles.add(getString(R.string.recommend_text));
        titles.add(getString(R.string.all_comic));
        titles.add(getString(R.string.rank));


        // behavior 1: only the current fragment is resumed
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 1) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in initViewPager instead of creating new ones, so
                // each position keeps mapping to the same fragment object.
                return fragments.get(position);
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // With three pages, a limit of 3 keeps every page's view alive, so swiping between pages
        // never destroys a page and reloads it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // reports the first page only on the first scroll callback
                if (position == 0 && pageEventCount == 1) {
                    MobclickAgent.onEvent(getFragmentContext(), "A0201");
                    pageEventCount = pageEventCount + 1;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected position sends its own event id. A position outside 0 to 2 sends
                // nothing.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getFragmentContext(), "A0201");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getFragmentContext(), "A0206");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getFragmentContext(), "A0222");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void ShowToast(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void createPresenter() {
        // The presenter gets this fragment as its view, so its callbacks arrive through the
        // TypedNoneView methods here.
        presenter = new PlaceholderPresenter2(getFragmentContext(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_new;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register in initView, so a destroyed view stops getting events and a
        // rebuilt view can register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }

    /**
     * Because the subscription is sticky, a message posted before registration is still delivered
     * when register runs. MAIN keeps the pager change on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if ("go_classification".equals(messageWrap.message)) {
            viewPager.setCurrentItem(1);
        }
        // Every message is removed, whether it matched or not, so it is not delivered again the
        // next time this fragment registers.
        EventBus.getDefault().removeStickyEvent(messageWrap);
    }

}
