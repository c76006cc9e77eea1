/*
 * Loads the recent list through RecentPresenter.loadRecent("desc") and shows it as a one-page
 * ViewPager holding a HomeChildFragment built from the result. A loading overlay covers the pager
 * until 1500 ms after data arrives. A retry layout appears on error or when the network type is
 * -1. The fragment registers on the default EventBus in initView and unregisters in onDestroy. In
 * between, sticky MessageWrap events reload the data ("home_time_over") or return the pager to its
 * first page ("position_0").
 */
package com.lanrerio.comic.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;


import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.view.RecentListView;
import com.lanrerio.comic.presenter.RecentPresenter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.fragment.home.HomeChildFragment;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

public class HomeSecondFragment extends BaseMvpFragment<RecentPresenter> implements RecentListView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.layout_loading)
    NestedScrollView mLayoutLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_second;
    }

    @Override
    protected void initPresenter() {
        presenter = new RecentPresenter(getActivityContext(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering here delivers any matching sticky event posted before this fragment existed
        // straight to onGetMessage.
        EventBus.getDefault().register(this);
        ImmersionBar.with(getActivityContext()).statusBarDarkFont(false).init();
        MobclickAgent.onEvent(getActivity(), "A0118");
        if (!(NetworkUtils.getNetworkType(getActivityContext()) == -1)) {
            presenter.loadRecent("desc");//加载排序
        } else {
            mRetryLayout.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.GONE);
            ToastUtil.showToast(getActivityContext(), getString(R.string.NO_NET));
        }
    }

    /**
     * Presenter messages are not shown by this fragment.
     */
    @Override
    public void ShowToast(String message) {
    }

    @Override
    public void showRecent(final RecentBean recentBean) {
        // Clears the pager's child views before a new adapter is set, so a reload starts from an
        // empty pager.
        viewPager.removeAllViews();
        viewPager.setOffscreenPageLimit(2);
        // getCount returns 1, so position 0 is the only page. Each getItem call builds a new
        // HomeChildFragment from the same recentBean.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return HomeChildFragment.newInstance(recentBean);
            }

            @Override
            public int getCount() {
                return 1;
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets dark status-bar text. For any later page, the scroll offset stored
                // in Hawk under "mScrollY" decides: 200 gives dark text, while 150 or less,
                // including the default 0, gives light text.
                if (position == 0) {
                    ImmersionBar.with(getActivityContext()).statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).init();
                } else {
                    if (Hawk.get("mScrollY", 0) > 150) {
                        ImmersionBar.with(getActivityContext()).statusBarDarkFont(true).navigationBarColor(R.color.colorWhite).init();
                    } else ImmersionBar.with(getActivityContext()).statusBarDarkFont(false).navigationBarColor(R.color.colorWhite).init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The loading overlay is hidden here, 1500 ms after data arrives, not in getDataFinish,
        // which only hides the retry layout.
        new Handler().postDelayed(() -> mLayoutLoading.setVisibility(View.GONE), 1500);
    }

    @Override
    public void showErrorView(String errorMessage) {
        // An error swaps the loading overlay for the retry layout.
        mRetryLayout.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void getDataFinish() {
        mRetryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry_button)
    public void getHomeData() {
        // Unlike HomeFragment's retry, this hides only the retry layout and leaves the loading
        // overlay as it is.
        if (!(NetworkUtils.getNetworkType(getActivityContext()) == -1)) {
            mRetryLayout.setVisibility(View.GONE);
            presenter.loadRecent("desc");//加载排序
        } else {
            ToastUtil.showToast(getActivityContext(), getString(R.string.NO_NET));
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sticky and on the main thread, so it can touch views directly and still receive an event
     * posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap messageWrap) {
        MessageWrap obj = messageWrap;
        if ("home_time_over".equals(obj.message)) {
            if (!(NetworkUtils.getNetworkType(getActivityContext()) == -1)) {
                // The loading overlay is shown again so the reload is covered until showRecent
                // hides it.
                mLayoutLoading.setVisibility(View.VISIBLE);
                mRetryLayout.setVisibility(View.GONE);
                presenter.loadRecent("desc");//加载排序
            } else {
                ToastUtil.showToast(getActivityContext(), getString(R.string.NO_NET));
                mRetryLayout.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            }
        } else if ("position_0".equals(obj.message)) {//定位到第一页
            // Scrolls smoothly back to the first page.
            viewPager.setCurrentItem(0, true);
        }
        // Removing the handled event stops it from being delivered again the next time a
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(obj);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, of any type, before unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
