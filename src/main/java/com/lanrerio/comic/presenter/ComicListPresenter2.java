/*
 * Loads a classified comic list with api.fetchClassifyList and passes each AllComicListBean to
 * showAllComics. Both the error and completion callbacks are empty, so the view learns of neither
 * a failure nor the end of the request.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.AllComicsView;

public class ComicListPresenter2 extends BasePresenter<AllComicsView> {
    public ComicListPresenter2(Activity activity, AllComicsView view) {
        super(activity, view);
    }

    /**
     * Declared after the constructor, but field initializers run right after super(), so api is
     * set before loadComicList can run.
     */
    private ComicApiClient api = new ComicApiClient();

    public void loadComicList(String authorization, String sub, String gender) {
        api.fetchClassifyList(authorization, sub, gender, new ProgressSubscriber<AllComicListBean>(activity, false) {
            @Override
            protected void _onNext(AllComicListBean allComicListBean) {
                view.showAllComics(allComicListBean);
            }

            // Swallows the message, so a failed request leaves the view in whatever state it was
            // already in.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
