/*
 * Submits a report text with the user's token for a NickNameView by calling
 * ComicApiClient.updateNickName with the token and opinion in that order. The success reply is
 * ignored. Only a failure message, through onUpdateResult, and completion, through getDataFinish,
 * reach the view.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.NickNameView;

public class ReportPresenter extends BasePresenter<NickNameView> {

    private ComicApiClient apiService;

    public ReportPresenter(Activity activity, NickNameView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * The opinion text is sent as given; empty text is not rejected here.
     */
    public void submitReport(String token, String opinion) {
        apiService.updateNickName(token, opinion, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {
            }

            @Override
            protected void _onError(String message) {
                view.onUpdateResult(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
