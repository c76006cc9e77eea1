package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.FieldSimpleView;

/**
 * Loads a single article for a FieldSimpleView. It uses the same request and callbacks as
 * ArticleCommentPresenter.loadArticle.
 */
public class ArticlePresenter extends BasePresenter<FieldSimpleView> {
    private ComicApiClient api = new ComicApiClient();

    public ArticlePresenter(Activity activity, FieldSimpleView view) {
        super(activity, view);
    }

    /**
     * All eight arguments go to getArticle unchanged and in this order. getDataFinish runs only
     * from the completion callback.
     */
    public void loadArticle(String account, String token, String uid, String title, String content, String limit, String page, String article_id) {
        api.fetchArticle(account,token,uid,title,content,limit,page,article_id, new ProgressSubscriber<ArticleBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(ArticleBean bean) {
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
