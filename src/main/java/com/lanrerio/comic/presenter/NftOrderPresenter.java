/*
 * Fetches NFT order lists for a NftOrderListView through a single client method. Results are split
 * between an initial display and a follow-up display. Failures go to showLoadError and completion
 * to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftOrderListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NftOrderListView;

//NFT订单列表
public class NftOrderPresenter extends BasePresenter<NftOrderListView> {
    private final ComicApiClient apiService = new ComicApiClient();

    /**
     * BasePresenter stores the view, and the callbacks below read it through the inherited view
     * field.
     */
    public NftOrderPresenter(Activity activity, NftOrderListView nftOrderListView) {
        super(activity, nftOrderListView);
    }

    public void loadNftOrders(String token, String artId, String userId) {
        // Every argument is forwarded unchanged, and the whole NftOrderListBean goes to
        // showOrderList.
        apiService.fetchNftOrderList(token, artId, userId, new ProgressSubscriber<NftOrderListBean>(activity, false) {
            @Override
            protected void _onNext(NftOrderListBean nftOrderListBean) {
                view.showOrderList(nftOrderListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Same endpoint as loadNftOrders, but results go to showMoreOrders instead of showOrderList.
     * Both report failures through showLoadError and end with getDataFinish.
     */
    public void reloadNftOrders(String token, String articleId, String pageString) {
        // pageString is forwarded as is, so the caller decides its value for each call.
        apiService.fetchNftOrderList(token, articleId, pageString, new ProgressSubscriber<NftOrderListBean>(activity, false) {
            @Override
            protected void _onNext(NftOrderListBean nftOrderListBean) {
                view.showMoreOrders(nftOrderListBean);
            }

            @Override
            protected void _onError(String message) {
                view.showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
