/*
 * Shows a swipeable card stack of today's items loaded by TodayPresenter, with a JSON copy cached
 * in Hawk under "update_cache" to fall back on. initViews sets up the swipe helper and makes the
 * first loadToday call with the stored cookie. The presenter then calls fillData on success,
 * showErrorView on failure and getDataFinish to hide the loading and retry overlays. fillData
 * caches the serialized result and rebuilds the cards on the first result, and later only when the
 * new JSON differs from the cache. Until that first result arrives, the firstLoad flag keeps
 * onResume and onHiddenChanged from loading again.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.presenter.TodayPresenter;
import com.lanrerio.comic.view.SimpleTypedView;
import com.lanrerio.comic.ui.adapter.TodayAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.card.CardDataSource;
import com.lanrerio.comic.ui.layout.card.CardLayoutManager;
import com.lanrerio.comic.ui.layout.card.CardSwipeHelper;
import com.lanrerio.comic.ui.layout.card.CardSwipeListener;
import com.lanrerio.comic.ui.layout.card.callback.CardItemTouchCallback;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

@Deprecated
public class TodayCardFragment extends BaseMvpFragment<TodayPresenter> implements SimpleTypedView<TodayBean> {

    /**
     * Read from Hawk "user_cookie" (default empty) and passed to every loadToday call; it is read
     * again before each reload so a changed login is picked up.
     */
    private String userCookie;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.card_layout)
    RecyclerView mCardLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    private TodayAdapter cardAdapter;
    private CardItemTouchCallback cardTouchCallback;
    private CardSwipeHelper cardSwipeHelper;
    /**
     * Wraps back to 0 after the third swipe, so it stays in the range 0..2.
     */
    private int swipeCount = 0;
    /**
     * True until the first fillData; it blocks reloads in onResume and onHiddenChanged and decides
     * whether fillData compares against the cache.
     */
    private boolean firstLoad = true;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    public static TodayCardFragment newInstance() {
        TodayCardFragment fragment = new TodayCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Used when a load fails: shows cards from the last cached JSON, or the retry layout when
     * nothing is cached yet (Hawk returns the "" default), as on a first launch that fails.
     */
    private void showCachedData() {
        mLoadView.setVisibility(View.GONE);
        String cacheData = Hawk.get("update_cache", "");
        if (TextUtils.isEmpty(cacheData)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        } else {
            // The cache is written by fastjson in fillData, so it parses back into the same
            // TodayBean shape.
            TodayBean todayBean = CommonUtils.fromJson(cacheData, TodayBean.class);
            showCards(todayBean);
        }
    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }

    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * Bound to the retry button; a network type of -1 means no connection, which keeps the retry
     * layout up and shows a toast instead of calling the presenter.
     */
    @OnClick(R.id.retry_button)
    public void getHomeData(View view) {
        if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadToday(userCookie);
        } else {
            ToastUtil.showToast(getFragmentContext(), "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TodayPresenter(getFragmentContext(), this);
    }

    /**
     * Reloads when the fragment is shown again, but only after a first result, so it does not
     * repeat the request that initViews is still waiting on; when offline it only toasts.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !firstLoad) {
            if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
                userCookie = Hawk.get("user_cookie", "");
                mPresenter.loadToday(userCookie);
            } else {
                ToastUtil.showToast(getFragmentContext(), "无网络");
            }
        }
    }

    /**
     * Same rule as onHiddenChanged; while firstLoad is still true, the request from initViews is
     * the only one in flight.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoad) {
            if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
                userCookie = Hawk.get("user_cookie", "");
                mPresenter.loadToday(userCookie);
            } else {
                ToastUtil.showToast(getFragmentContext(), "无网络");
            }
        }
    }

    /**
     * Any presenter error falls back to the cache; errorMsg itself is not shown.
     */
    @Override
    public void showErrorView(String errorMsg) {
        showCachedData();
    }

    /**
     * Rebuilds the whole stack: a new CardDataSource, touch callback and CardLayoutManager that
     * all share the cardSwipeHelper from initViews, plus a fresh TodayAdapter over the same list,
     * so it must not run before initViews.
     */
    @SuppressLint("SetTextI18n")
    private void showCards(TodayBean todayBean) {
        CardDataSource manager = new CardDataSource(mCardLayout, todayBean.getList(), cardSwipeHelper);
        cardTouchCallback = new CardItemTouchCallback(manager);
        CardLayoutManager linearLayoutManager = new CardLayoutManager(cardTouchCallback, cardSwipeHelper);
        mCardLayout.setLayoutManager(linearLayoutManager);
        cardAdapter = new TodayAdapter(getFragmentContext(), todayBean.getList());
        mCardLayout.setAdapter(cardAdapter);

        mLoadView.setVisibility(View.GONE);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mLoading.playAnimation();
        userCookie = Hawk.get("user_cookie", "");
        cardSwipeHelper = new CardSwipeHelper();
        // Only swipeCount is tracked; swipe progress and the end of the stack are ignored.
        cardSwipeHelper.setOnSwipeListener(new CardSwipeListener<TodayBean.ListBean>() {
            @Override
            public void onCardSwiped(RecyclerView.ViewHolder viewHolder, TodayBean.ListBean cardModel, int direction) {
                swipeCount++;
                if (swipeCount > 2) {
                    swipeCount = 0;
                }
            }

            @Override
            public void onCardSwiping(RecyclerView.ViewHolder viewHolder, float offset, float degrees, int direction) {

            }

            @Override
            public void onCardsFinished() {
            }
        });

        // Offline at startup goes straight to the retry layout with loading hidden.
        if (NetworkUtils.getNetworkType(getFragmentContext()) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.loadToday(userCookie);
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: the first call caches and shows the data; a later call with identical JSON does
     * nothing; a call with one more item overwrites the cache and rebuilds the cards. This is the
     * only place firstLoad is cleared, so after a failed first load, resume reloads stay off until
     * a retry succeeds.
     */
    @Override
    public void fillData(TodayBean data) {
        if (firstLoad) {
            Hawk.put("update_cache", JSON.toJSONString(data));
            showCards(data);
            firstLoad = false;
        } else {
            String newData = JSON.toJSONString(data);
            String cacheData = Hawk.get("update_cache", "");
            // Compares the whole serialized payload as text, so it relies on fastjson writing
            // equal data the same way.
            if (!cacheData.equals(newData)) {
                Hawk.put("update_cache", newData);
                showCards(data);
            }
        }


    }

    /**
     * The layout must contain every id that TodayCardFragment_ViewBinding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_card;
    }
}
