/*
 * Lists the user's purchased works 20 per request, with loading, empty and retry layouts. initView
 * sets up the list, refresh, load-more and item clicks, then requests page 1. Results come back
 * through fillData, which replaces the rows, and showItem, which appends them. Failures go to
 * showErrorView, while getDataFinish hides the loading and retry layouts. page is advanced before
 * each load-more request and rolled back by showErrorView, so after a failure it points back to
 * the last page loaded.
 */
package com.lanrerio.comic.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.view.ItemOnlyView;
import com.lanrerio.comic.presenter.BuyListPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.BuyListAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.OfflineNoticeDialog;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/buy")
public class BuyListActivity extends BaseActivity<BuyListPresenter> implements ItemOnlyView<BuyListBean> {

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.buy_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;

    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    @BindView(R.id.no_data_msg)
    TextView mNoDataMsg;

    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;

    private String userCookie;
    /**
     * Page of the latest load-more request. Refresh and retry reset it to 1, and showErrorView
     * steps it back by one, but never below 1.
     */
    private int page = 1;
    private BuyListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_buy;
    }

    @Override
    public void ShowToast(String err) {

    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String cause) {
        // Undoes the ++page of a failed load-more, so the next load-more asks for the same page.
        // Example: the request for page 3 fails, page drops to 2, and the next load-more requests
        // 3 again. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.retry_button)
    public void getDealData(View view){
        // Retries from page 1 through loadBuyList, which replaces the list.
        if(NetworkUtils.getNetworkType(this) != -1){
            // The loading layout stays up until getDataFinish or showErrorView hides it.
            mLoadView.setVisibility(View.VISIBLE);
            page = 1;
            mPresenter.loadBuyList(userCookie,String.valueOf(page),"20");
        }else{
            // Offline: no request is sent, so the indicators are stopped and the retry layout is
            // shown here.
            ToastUtil.showToast(this, "无网络");
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new BuyListPresenter(this,this);
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.purchased_works));
        mNoDataMsg.setText(getString(R.string.no_purchased_works));
        userCookie = SpUtils.getString("user_cookie","");
        // The animation starts here; hiding its layout is left to getDataFinish and showErrorView.
        mLoading.playAnimation();

        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this,1);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1,10,false));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                page = 1;
                mPresenter.loadBuyList(userCookie,"1","20");
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (NetworkUtils.getNetworkType(this) != -1) {
                // page moves before the request is sent; showErrorView undoes the move if the
                // request fails.
                ++page;
                mPresenter.loadBuyListItems(userCookie,String.valueOf(page),"20");
            } else {
                ToastUtil.showToast(this, "无网络");
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
        });
        adapter = new BuyListAdapter(R.layout.item_buy_list);
        mRecyclerView.setAdapter(adapter);
        // Status "1" opens the work's catalog page and logs analytics event A0409; any other
        // status shows an offline notice with the work's title.
        adapter.setListener((view,listBean,position)->{
            if(listBean.getCartoonInfo().getStatus().equals("1")){
                RouteNavigator.openComicDetail("/ui/catalog", listBean.getCartoon_vid());
                MobclickAgent.onEvent(this,"A0409");
            }else{
                new XPopup.Builder(this)
                        .asCustom(new OfflineNoticeDialog(this,listBean.getTitle()))
                        .show();
            }
        });

        // Sent last, after the adapter is created, so fillData finds the adapter set.
        mPresenter.loadBuyList(userCookie,"1","20");
    }

   @Override
   public void fillData(BuyListBean bean) {
       // An empty page 1 hides the list, shows the no-data layout and disables load-more.
       if(bean.getList().size() == 0){
           mRetryLayout.setVisibility(View.GONE);
           mRecyclerView.setVisibility(View.GONE);
           mNoDataLayout.setVisibility(View.VISIBLE);
           mRefreshLayout.setEnableLoadMore(false);
       }else{
           adapter.replaceData(bean.getList());
           mRecyclerView.setVisibility(View.VISIBLE);
           mNoDataLayout.setVisibility(View.GONE);
           mRetryLayout.setVisibility(View.GONE);

           // Every reset path leaves page at 1, so this disables load-more when maxPage is "1";
           // parseInt throws NumberFormatException on a non-numeric maxPage.
           if(page == Integer.parseInt(bean.getMaxPage())){
               mRefreshLayout.setEnableLoadMore(false);
           }else{
               mRefreshLayout.setEnableLoadMore(true);
           }
           // Removes the end-of-list footer that showItem may have added, since the list now
           // starts again from page 1.
           adapter.removeAllFooterView();
       }
   }

  @Override
  public void showItem(BuyListBean bean) {
      // page was already advanced when the request was sent. Example with maxPage "3": when page
      // is 3 here, the rows are appended, load-more turns off and the end footer is added.
      if(page == Integer.parseInt(bean.getMaxPage())){
          adapter.addData(bean.getList());
          mRefreshLayout.setEnableLoadMore(false);
          adapter.addFooterView(getEndFooterView());
      }else{
          adapter.addData(bean.getList());
      }
  }

      private View getEndFooterView() {
        // Inflating against the list's parent supplies layout params, and attachToRoot false
        // leaves adding the view to the adapter.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }
}
