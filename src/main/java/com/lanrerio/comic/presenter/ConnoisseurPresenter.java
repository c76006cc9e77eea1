/*
 * Presenter with a single request: it loads the connoisseur list for a user token through
 * ComicApiClient. It forwards the ConnoisseurBean, an error message, or the end of the request to
 * a SimpleView.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ConnoisseurBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.SimpleView;

public class  ConnoisseurPresenter extends BasePresenter<SimpleView> {

    private ComicApiClient api = new ComicApiClient();

    public ConnoisseurPresenter(Activity activity, SimpleView view) {
        super(activity, view);
    }

    /**
     * 行家列表
     *
     * @param user_token
     */
    public void loadConnoisseurs(String user_token) {
        // Only user_token is sent, with no paging arguments. A repeat call issues the same request
        // again and delivers another ConnoisseurBean to fillData.
        api.fetchConnNewList(user_token, new ProgressSubscriber<ConnoisseurBean>(activity, false) {
            @Override
            protected void _onNext(ConnoisseurBean connoisseurBean) {
                ((SimpleView) view).fillData(connoisseurBean);
            }

            @Override
            protected void _onError(String message) {
                ((SimpleView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((SimpleView) view).getDataFinish();
            }
        });

    }


}
