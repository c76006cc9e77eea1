/*
 * Connects a GroupedView to three comment requests on ComicApiClient: reply detail, a paged
 * comment list, and posting through addFinger. Each request uses its own ProgressSubscriber and
 * sends success and failure to different view methods, so the view can tell them apart. Every
 * request ends with getDataFinish on completion. The methods share only the api field and do not
 * depend on each other's order.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.ReplyDetailBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.GroupedView;

public class CommentPresenter3 extends BasePresenter<GroupedView> {

    /**
     * One client shared by all three requests.
     */
    private ComicApiClient api = new ComicApiClient();

    public CommentPresenter3(Activity activity, GroupedView view) {
        super(activity, view);
    }

    /**
     * Fetches one topic's replies by topicCode. The bean goes to fillData, and failures go to the
     * general showErrorView.
     */
    public void loadReplyDetail(String Authorization, String topicCode) {
        api.fetchReplyDetail(Authorization, topicCode, new ProgressSubscriber<ReplyDetailBean>(activity, false) {
            @Override
            protected void _onNext(ReplyDetailBean replyDetailBean) {
                view.fillData(replyDetailBean);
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

    /**
     * page and size are passed through as strings, and nothing here parses them or checks their
     * range. Each ListBean received goes to showLikeResult.
     */
    public void loadComments(String Authorization, String bookCode, String page, String size, String threadCode) {
        // The subscriber is typed to the nested CommentListBean.ListBean rather than to
        // CommentListBean itself, so that is the type the API call must emit.
        api.addCommentList(Authorization, bookCode, page, size, threadCode, new ProgressSubscriber<CommentListBean.ListBean>(activity, false) {
            @Override
            protected void _onNext(CommentListBean.ListBean listBean) {
                view.showLikeResult(listBean);
            }

            @Override
            protected void _onError(String message) {
                // List failures use showRequestError, not showErrorView, which keeps them apart
                // from reply-detail failures.
                view.showRequestError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Posts through api.addFinger. The response body is dropped, so success shows only as
     * getDataFinish and failure as showLikeError.
     */
    public void postReply(String Authorization, String ownerType, String ownerCode, String comment) {
        // ownerType, ownerCode and comment are forwarded unchanged, in the same order as this
        // method's parameters.
        api.addFinger(Authorization, ownerType, ownerCode, comment, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showLikeError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
