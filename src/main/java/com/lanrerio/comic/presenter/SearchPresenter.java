/*
 * Presenter for the search screen. It drives a MultiStageView through four requests: the
 * hot-search list, a first keyword search, a follow-up search on a keyword, and the search prompt
 * text. Each method sends one ComicApiClient request and picks the view callback for its stage, so
 * the view tells stages apart by which callback fires. Every request ends in getDataFinish on
 * completion. Failures are split across showErrorView, showLoadError and showUpdateError by
 * request kind.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.SearchBean;
import com.lanrerio.comic.data.entity.SearchCopyWritingBean;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.MultiStageView;

public class  SearchPresenter extends BasePresenter<MultiStageView> {

    private ComicApiClient api = new ComicApiClient();

    public SearchPresenter(Activity activity, MultiStageView view) {
        super(activity, view);
    }

    /**
     * 热门搜索列表
     *
     * @param user_token
     * @param device_code
     * @param hot_type
     */
    public void searchComics(String user_token, String device_code, String hot_type) {
        // hot_type is passed through unchecked, so the values it may take are set by
        // fetchSearchList and the server, not here.
        api.fetchSearchList(user_token, device_code, hot_type, new ProgressSubscriber<SearchBean>(activity, false) {
            @Override
            protected void _onNext(SearchBean searchBean) {
                ((MultiStageView) view).fillData(searchBean);
            }

            // Hot-list failures go to the general showErrorView. The keyword searches below use
            // showLoadError instead.
            @Override
            protected void _onError(String message) {
                ((MultiStageView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((MultiStageView) view).getDataFinish();
            }
        });

    }

    /**
     * 首次搜索结果
     *
     * @param user_token
     * @param device_code
     * @param keyword
     */
    public void searchResults(String user_token, String device_code, String keyword) {
        // searchResults and searchResultList call the same fetchSearchResultList with the same
        // arguments. Only the success callback differs: showStageData here,
        // updateStageData in the follow-up search. Both send failures to
        // showLoadError.
        api.fetchSearchResultList(user_token, device_code, keyword, new ProgressSubscriber<SearchResultBean>(activity, false) {
            @Override
            protected void _onNext(SearchResultBean searchResultBean) {
                ((MultiStageView) view).showStageData(searchResultBean);
            }

            @Override
            protected void _onError(String message) {
                ((MultiStageView) view).showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                ((MultiStageView) view).getDataFinish();
            }
        });
    }

    /**
     * 继续搜索
     *
     * @param user_token
     * @param device_code
     * @param keyword
     */
    public void searchResultList(String user_token, String device_code, String keyword) {
        // No page argument is sent, so a follow-up call with an unchanged keyword repeats the
        // identical request. How the new SearchResultBean relates to what showStageData already
        // shows is up to updateStageData.
        api.fetchSearchResultList(user_token, device_code, keyword, new ProgressSubscriber<SearchResultBean>(activity, false) {
            @Override
            protected void _onNext(SearchResultBean searchResultBean) {
                ((MultiStageView) view).updateStageData(searchResultBean);
            }

            @Override
            protected void _onError(String message) {
                ((MultiStageView) view).showLoadError(message);
            }

            @Override
            protected void _onComplete() {
                ((MultiStageView) view).getDataFinish();
            }
        });
    }

    /**
     * 获取搜索文案
     */
    public void loadCopywriting() {
        // Takes no user or device arguments. Failures go to showUpdateError, which no search
        // request uses, so a prompt-text failure does not reach the view as a search failure.
        api.fetchSearchCopy(new ProgressSubscriber<SearchCopyWritingBean>(activity, false) {
            @Override
            protected void _onNext(SearchCopyWritingBean searchCopyWritingBean) {
                ((MultiStageView) view).showStageResult(searchCopyWritingBean);
            }

            @Override
            protected void _onError(String message) {
                ((MultiStageView) view).showUpdateError(message);
            }

            @Override
            protected void _onComplete() {
                ((MultiStageView) view).getDataFinish();
            }
        });
    }
}
