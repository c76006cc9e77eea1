/*
 * Fetches the user's drafts by page and deletes drafts, with every callback going to a
 * DraftListView. loadDraftList and refreshDraftList share the fetchDraftList request and its error
 * and completion handling. deleteDraft reports only its failure message. All three call
 * getDataFinish on completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.DraftListBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.DraftListView;

public class DraftListPresenter extends BasePresenter<DraftListView> {
    private ComicApiClient api = new ComicApiClient();

    public DraftListPresenter(Activity activity, DraftListView view) {
        super(activity, view);
    }

    /**
     * The page goes to fillData. refreshDraftList sends the same request but delivers to
     * appendData.
     */
    public void loadDraftList(String account, String token, String page) {
        api.fetchDraftList(account, token, page, new ProgressSubscriber<DraftListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                // Both list methods send failures to showErrorView, so the view sees no difference
                // between a failed first load and a failed refresh.
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(DraftListBean bean) {
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
    public void refreshDraftList(String account, String token, String page) {
        api.fetchDraftList(account, token, page, new ProgressSubscriber<DraftListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(DraftListBean bean) {
                view.appendData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * article_id and is_all go to deleteDraft unchanged. onDeleteResult is called only from
     * _onError, with the failure message; a successful delete reaches the view only through
     * getDataFinish.
     */
    public void deleteDraft(String account, String token,String article_id, String is_all) {
        api.deleteDraft(account, token, article_id, is_all, new ProgressSubscriber<NoDataBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.onDeleteResult(message);
            }

            @Override
            protected void _onNext(NoDataBean bean) {
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
