/*
 * Drives the NFT recommendation screen: each public method starts one request through its own
 * ComicApiClient and forwards the result to a matching NftHomeView method. Two methods call the
 * same list endpoint with the same user Id and token. They differ only in which view method
 * receives the bean, so the caller chooses between a fresh list and more items by picking the
 * method. Every request sends its error text to showLoadError and its completion to getDataFinish,
 * so those callbacks do not say which request they came from.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NftBannerBean;
import com.lanrerio.comic.data.entity.NftHomeListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NftHomeView;

/**
 * Nft推荐页转换器
 */

public class NftHomePresenter extends BasePresenter<NftHomeView> {
    /**
     * Created once in the constructor and shared by all three loaders; requests can overlap, since
     * nothing here waits for one to finish before another starts.
     */
    private ComicApiClient apiClient;

    public NftHomePresenter(Activity activity, NftHomeView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 加载更多Nft数据
     * @param productId      用户Id
     * @param token          用户Token
     */
    public void loadNftHomeList(String productId, String token) {
        apiClient.fetchNftList(productId, token, new ProgressSubscriber<NftHomeListBean>(activity, false) {
            @Override
            protected void _onNext(NftHomeListBean bean) {
                // Same response type as loadNftRecommend, but handed to showMoreNftHome rather
                // than showNftHomeList.
                view.showMoreNftHome(bean);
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
     * 加载Nft推荐Banner数据
     */
    public void loadNftBanner() {
        apiClient.fetchNftBannerList(new ProgressSubscriber<NftBannerBean>(activity, false) {
            @Override
            protected void _onNext(NftBannerBean bean) {
                view.showNftBanners(bean);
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
     * 加载Nft推荐数据
     * @param productId      用户Id
     * @param token          用户Token
     */
    public void loadNftRecommend(String productId, String token) {
        apiClient.fetchNftList(productId, token, new ProgressSubscriber<NftHomeListBean>(activity, false) {
            @Override
            protected void _onNext(NftHomeListBean bean) {
                view.showNftHomeList(bean);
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
