/*
 * Hosts three ranking pages in a ViewPager2 under a TabLayout, each page a RankFragment built from
 * its position. TabLayoutMediator creates the tabs, giving tab 0 a selected-style custom view and
 * the others an unselected style. The tab listener then swaps the custom views as the selection
 * moves, and a page-change callback logs one analytics event per page. tabTitles must be filled
 * before the mediator attaches, since both tab-view builders index into it. onDestroy undoes the
 * mediator and the listener.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.PlaceholderPresenter;
import com.lanrerio.comic.view.EmptyBaseView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.fragment.home.RankFragment;

@Route(path = "/ui/rank")
public class RankActivity extends BaseActivity<PlaceholderPresenter> implements EmptyBaseView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.indicator)
    TabLayout indicator;
    @BindView(R.id.view_pager_rank)
    ViewPager2 viewPagerRank;
    @BindView(R.id.iv_line_toolbar)
    ImageView ivLineToolbar;
    /**
     * Indexed by tab position 0 to 2, so its length has to match getItemCount's 3.
     */
    String[] tabTitles;
    com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator;
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each selection change inflates and installs a new styled view for the tab instead of
            // restyling the existing one.
            tab.setCustomView((View) null);
            tab.setCustomView(createSelectedTabView(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView((View) null);
            tab.setCustomView(createUnselectedTabView(tab.getPosition()));
        }

        // Reselecting the current tab leaves its view as it is.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new PlaceholderPresenter(this, this);
    }

    @Override
    protected void initView() {
        back.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivLineToolbar.setVisibility(View.GONE);
        title.setText(R.string.rank);
        tabTitles = new String[]{getString(R.string.hot_works), getString(R.string.worth_seeing), getString(R.string.reader_Recommend)};

        // With a limit of 3 and only 3 pages, every RankFragment is kept alive once created, so
        // swiping back never rebuilds one.
        viewPagerRank.setOffscreenPageLimit(3);
        viewPagerRank.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return RankFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                // Fixed at 3 to match tabTitles; a larger count would index past the array in the
                // tab builders.
                return 3;
            }
        });
        // The true argument is autoRefresh, so the tabs are rebuilt if the adapter's data changes.
        // The callback styles tab 0 as selected because the pager starts on page 0.
        tabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator(indicator, viewPagerRank, true, (tab, position) -> {
            if (position == 0)
                tab.setCustomView(createSelectedTabView(position));
            else tab.setCustomView(createUnselectedTabView(position));
        });
        tabLayoutMediator.attach();

        // Added after attach, so the initial styling comes from the mediator callback and not from
        // this listener.
        indicator.addOnTabSelectedListener(tabSelectedListener);
        viewPagerRank.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions 0, 1 and 2 each log their own event id, and any other position logs
                // nothing.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(RankActivity.this, "A0223");
                        break;
                    case 1:
                        MobclickAgent.onEvent(RankActivity.this, "A0224");
                        break;
                    case 2:
                        MobclickAgent.onEvent(RankActivity.this, "A0225");
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-click handler once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    public void ShowToast(String ErrorToast) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two hookups made in initView: the mediator stops following the pager, and the
        // tab listener is removed.
        tabLayoutMediator.detach();
        indicator.removeOnTabSelectedListener(tabSelectedListener);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is bound to this handler, so the single case just finishes the
        // activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the style for the current tab: red bold text over the tab background drawable.
     * position must be 0 to 2 or tabTitles throws.
     */
    public View createSelectedTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_rank, null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setTextColor(Color.parseColor("#DC183C"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(tabTitles[position]);
        textView.setBackgroundResource(R.drawable.find_bg_tabbg);
        return view;
    }

    /**
     * Builds gray, normal-weight text on a transparent background for tabs that aren't selected.
     * It is inflated without a parent, so the tab supplies the layout params.
     */
    public View createUnselectedTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_rank, null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setBackgroundResource(R.color.colorTrans);
        textView.setText(tabTitles[position]);
        return view;
    }
}
