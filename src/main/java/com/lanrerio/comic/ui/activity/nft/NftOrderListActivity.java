/*
 * Shows the signed-in user's NFT orders in a pull-to-refresh list, asking for 20 rows per request,
 * with an empty-state layout when the first page has no rows. initView reads the stored cookie,
 * requests page 1 and wires up refresh and load-more. Results come back through the
 * NftOrderListView methods: showOrderList replaces the rows, showMoreOrders appends rows and
 * advances page, and showLoadError and getDataFinish stop the indicators. A sticky EventBus
 * message "nft_close_success" reloads page 1. The page counter and the server's maxPage together
 * decide whether load-more stays enabled.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NftOrderListBean;
import com.lanrerio.comic.presenter.NftOrderPresenter;
import com.lanrerio.comic.view.NftOrderListView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.NftOrderListAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's NFT orders 20 per page. page holds the last page loaded so each response can
 * be compared with the server's maxPage.
 */
@Route(path = "/ui/nftOrderList")
public class NftOrderListActivity extends BaseActivity<NftOrderPresenter> implements NftOrderListView{

    @BindView(R.id.recycler_order)
    RecyclerView mRecyclerOrder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state container that showOrderList shows in place of the refresh layout when page 1
     * has no orders; showLoadError hides it again.
     */
    @BindView(R.id.nft_no_data_layout)
    ConstraintLayout mDataEmpty;

    @BindView(R.id.msg)
    AppCompatTextView mEmptyText;

    private NftOrderListAdapter orderAdapter;
    /**
     * Cookie read from preferences in initView and sent with every order request; it is an empty
     * string when none is stored.
     */
    private String userCookie;
    /**
     * Starts at 1. Pull-to-refresh and a close event reset it to 1; only a load-more that succeeds
     * advances it.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_nft_order_list;
    }

    @Override
    public void ShowToast(String err) {

    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NftOrderPresenter(this,this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        userCookie = SpUtils.getString("user_cookie","");
        mEmptyText.setText("暂时没有订单");
        // The first request goes out before EventBus registration and adapter setup. If a sticky
        // close event is waiting, registering below delivers it at once and a second page-1
        // request follows.
        mPresenter.loadNftOrders(userCookie,"1","20");
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // A span count of 1 gives a single-column list.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this,1);
        mRecyclerOrder.setLayoutManager(gridLayoutManager);
        orderAdapter = new NftOrderListAdapter(R.layout.item_nft_order_list);
         mRecyclerOrder.setAdapter(orderAdapter);

        mRefreshLayout.setEnableRefresh(true);
        // Refresh resets page to 1 and turns load-more back on, since an empty result or a last
        // page may have turned it off.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                page = 1;
                mPresenter.loadNftOrders(userCookie,"1","20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // Requests the next page; page is advanced only when that page arrives, so a
                // failed load-more is retried with the same page.
                mPresenter.reloadNftOrders(userCookie,String.valueOf(page + 1),"20");
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity; the check covers the
        // case where registration never happened.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a close event posted before this screen registered is
     * still delivered when it registers, on the main thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap){
        if(messageWrap.message.equals("nft_close_success")){
            page = 1;
            mPresenter.loadNftOrders(userCookie,"1","20");
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(messageWrap);
        }
    }

    /**
     * A failed load stops both indicators and shows the list rather than the empty-state layout,
     * so rows already loaded stay on screen.
     */
    @Override
    public void showLoadError(String cause) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mDataEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderList(NftOrderListBean order) {
        // An empty first page swaps in the empty-state layout and disables load-more.
        if(order.getList().size() == 0){
            mDataEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            mDataEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            orderAdapter.replaceData(order.getList());

            // Every reset path leaves page at 1, so load-more is disabled here when maxPage is
            // "1". A maxPage that isn't a decimal integer makes parseInt throw
            // NumberFormatException.
            if(page == Integer.parseInt(order.getMaxPage())){
                mRefreshLayout.setEnableLoadMore(false);
            }else{
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Clears any footer left over from an earlier list.
            orderAdapter.removeAllFooterView();
        }
    }

    @Override
    public void showMoreOrders(NftOrderListBean order) {
        // Example with maxPage "3": page 1 becomes 2 and load-more stays on; the next response
        // makes page 3, which equals maxPage and turns load-more off.
        ++page;
        if(page == Integer.parseInt(order.getMaxPage())){
            orderAdapter.addData(order.getList());
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            orderAdapter.addData(order.getList());
        }
    }
}
