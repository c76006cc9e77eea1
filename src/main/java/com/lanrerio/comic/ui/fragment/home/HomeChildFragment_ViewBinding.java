/*
 * Binds HomeChildFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the fragment. It also wires five views to
 * fragment methods through DebouncingOnClickListener. Those five clickable views are kept in this
 * object's own fields, because unbind needs them to remove the listeners after it has nulled the
 * fragment's fields. The constructor must run on the UI thread after the layout is inflated, and
 * unbind may run only once, since a second call throws.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.bannerView.Banner;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeChildFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value is the sign that unbind has
     * already run.
     */
    private HomeChildFragment target;

    /**
     * Views that received a click listener, kept only so unbind can call setOnClickListener(null)
     * on them. Two of them, retry_button and iv_classify_right, have no fragment field, so these
     * fields are the only way to reach them.
     */
    private View dateLayoutView;
    private View ivClassifyView;
    private View ivSearchView;
    private View retryButtonView;
    private View ivClassifyRightView;

    @UiThread
    public HomeChildFragment_ViewBinding(final HomeChildFragment fragment, View source) {
        target = fragment;
        View view;
        // findRequiredView throws when the id is missing from source, and the text names the field
        // and method so that error says which binding failed. The view is found once, then both
        // cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.date_layout, "field 'mDateLayout' and method 'showOrHidePopWindow'");
        fragment.mDateLayout = Utils.castView(view, R.id.date_layout, "field 'mDateLayout'", RelativeLayout.class);
        dateLayoutView = view;
        // DebouncingOnClickListener drops further clicks on any bound view until its reset is
        // posted back to the main thread, so a quick double tap runs showOrHidePopWindow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.showOrHidePopWindow();
            }
        });
        fragment.mDayTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDayTime'", RollingTextView.class);
        fragment.monthTime = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTime'", RollingTextView.class);
        fragment.yearTime = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTime'", RollingTextView.class);
        fragment.triangleIcon = Utils.findRequiredViewAsType(source, R.id.triangle_icon, "field 'triangleIcon'", ImageView.class);
        // iv_classify and iv_search both call onViewClicked with the clicked view, so the fragment
        // must tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
        fragment.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
        ivClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        fragment.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // topBg is bound as a plain View with no cast, so any view type at home_toolbar is
        // accepted.
        fragment.topBg = Utils.findRequiredView(source, R.id.home_toolbar, "field 'topBg'");
        fragment.mDailyBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mDailyBanner'", BannerViewPager.class);
        fragment.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        fragment.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", ConstraintLayout.class);
        fragment.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
        fragment.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", ConstraintLayout.class);
        fragment.llSingleParent = Utils.findRequiredViewAsType(source, R.id.ll_single_parent, "field 'llSingleParent'", ConstraintLayout.class);
        fragment.ivImgSingle = Utils.findRequiredViewAsType(source, R.id.iv_img_single, "field 'ivImgSingle'", ImageView.class);
        fragment.tvTodayTittle = Utils.findRequiredViewAsType(source, R.id.tv_today_tittle, "field 'tvTodayTittle'", TextView.class);
        fragment.tvTalkTittle = Utils.findRequiredViewAsType(source, R.id.tv_talk_tittle, "field 'tvTalkTittle'", TextView.class);
        fragment.tvTalkName = Utils.findRequiredViewAsType(source, R.id.tv_talk_name, "field 'tvTalkName'", TextView.class);
        fragment.tvTittleSingle = Utils.findRequiredViewAsType(source, R.id.tv_tittle_single, "field 'tvTittleSingle'", TextView.class);
        fragment.mAttachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'mAttachLayout'", LinearLayout.class);
        fragment.rvSingle = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'rvSingle'", RecyclerView.class);
        fragment.classifyViewpager = Utils.findRequiredViewAsType(source, R.id.classify_viewpager, "field 'classifyViewpager'", ViewPager2.class);
        fragment.classifyIndicator = Utils.findRequiredViewAsType(source, R.id.classify_indicator, "field 'classifyIndicator'", TabLayout.class);
        fragment.mComicRecyclerView = Utils.findRequiredViewAsType(source, R.id.comic_recycler, "field 'mComicRecyclerView'", RecyclerView.class);
        fragment.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        fragment.mRankRecycler = Utils.findRequiredViewAsType(source, R.id.rank_recycler, "field 'mRankRecycler'", RecyclerView.class);
        fragment.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.rank_banner_view, "field 'mBannerViewPager'", BannerViewPager.class);
        // retry_button is looked up only to attach its listener and no fragment field receives it;
        // a tap reruns getHomeData.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.getHomeData();
            }
        });
        // Same pattern for iv_classify_right, which forwards the view to onViewClick, a different
        // method from onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_classify_right, "method 'onViewClick'");
        ivClassifyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClick(v);
            }
        });
    }

    /**
     * Clears every reference this binding set, so the fragment no longer holds views from a
     * destroyed layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeChildFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so any later call fails the null check above
        // instead of touching the views again.
        target = null;
        fragment.mDateLayout = null;
        fragment.mDayTime = null;
        fragment.monthTime = null;
        fragment.yearTime = null;
        fragment.triangleIcon = null;
        fragment.ivClassify = null;
        fragment.ivSearch = null;
        fragment.mScrollView = null;
        fragment.topBg = null;
        fragment.mDailyBanner = null;
        fragment.mBanner = null;
        fragment.bannerLayout = null;
        fragment.rvToday = null;
        fragment.recommendLayout = null;
        fragment.llSingleParent = null;
        fragment.ivImgSingle = null;
        fragment.tvTodayTittle = null;
        fragment.tvTalkTittle = null;
        fragment.tvTalkName = null;
        fragment.tvTittleSingle = null;
        fragment.mAttachLayout = null;
        fragment.rvSingle = null;
        fragment.classifyViewpager = null;
        fragment.classifyIndicator = null;
        fragment.mComicRecyclerView = null;
        fragment.mRetryLayout = null;
        fragment.mRankRecycler = null;
        fragment.mBannerViewPager = null;

        // Listeners are removed from the kept views so the layout no longer holds the anonymous
        // listeners that capture the fragment.
        dateLayoutView.setOnClickListener(null);
        dateLayoutView = null;
        ivClassifyView.setOnClickListener(null);
        ivClassifyView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        ivClassifyRightView.setOnClickListener(null);
        ivClassifyRightView = null;
    }
}
