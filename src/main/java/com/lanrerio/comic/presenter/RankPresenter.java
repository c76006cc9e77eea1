/*
 * Fetches a ranking list with api.fetchRankList, using tag and gender, and shows it on a
 * SimpleDataView. The RankBean goes to fillData, failures go to showErrorView, and completion goes
 * to getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.SimpleDataView;

public class RankPresenter extends BasePresenter<SimpleDataView> {

    /**
     * A single client, created once for this presenter.
     */
    private ComicApiClient api = new ComicApiClient();

    public RankPresenter(Activity activity, SimpleDataView view) {
        super(activity, view);
    }

    /**
     * The authorization, tag and gender strings are forwarded unchanged and in order; nothing here
     * checks them.
     */
    public void loadRank(String authorization, String tag, String gender) {
        api.fetchRankList(authorization, tag, gender, new ProgressSubscriber<RankBean>(activity, false) {
            @Override
            protected void _onNext(RankBean rankBean) {
                view.fillData(rankBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
