/*
 * Sends comment and moment requests through ComicApiClient and routes each response to a
 * CommentView method. Several requests are reused with different view targets. fetchCommentNum
 * feeds showComment or showCommentDetail, fetchCommentNewList feeds showReplies or
 * showMoreComments, and fetchMomentList feeds showMomentList or showMoment. The entry point a
 * caller picks therefore decides which view method gets the bean. Error routing differs per
 * method, and loadComment and loadCommentDetail drop failures entirely. Methods with an empty
 * _onComplete never call getDataFinish, so a view waiting for it cannot rely on those requests.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CommentView;

public class CommentPresenter2 extends BasePresenter<CommentView> {
    private ComicApiClient api = new ComicApiClient();
    public CommentPresenter2(Activity activity, CommentView view) {
        super(activity, view);
    }

    /**
     * The six strings are passed to sendComment in this order. imgUrl, type and videoUrl travel as
     * plain strings that are not checked here. A failed publish is reported through
     * showReportError.
     */
    public void publishArticleComment(
            String articleId,
            String userId,
            String content,
            String imgUrl,
            String type,
            String videoUrl) {
        api.sendComment(articleId, userId, content, imgUrl, type, videoUrl, new ProgressSubscriber<ArticleCommentPubBean>(activity, false) {
            @Override
            protected void _onNext(ArticleCommentPubBean articleCommentPubBean) {
                view.showPublishResult(articleCommentPubBean);
            }

            @Override
            protected void _onError(String message) {
                view.showReportError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Fetches through fetchCommentNum and hands the GetCommentBean to showComment. Failures and
     * completion are both ignored: on error the view gets no call, and this request never triggers
     * getDataFinish.
     */
    public void loadComment(String type, String sourceId, String userId) {
        api.fetchCommentNum(type, sourceId, userId, new ProgressSubscriber<GetCommentBean>(activity, false) {
            @Override
            protected void _onNext(GetCommentBean getCommentBean) {
                view.showComment(getCommentBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * configId and configId1 are separate arguments passed in this order, and swapping them
     * changes the request. The result feeds showReplies.
     */
    public void loadCommentList(String sourceId, String configId, String configId1, String sort, String currentPage, String pageSize, String userId) {
        api.fetchCommentNewList(sourceId, configId, configId1, sort, currentPage, pageSize, userId, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo commentListBeanTwo) {
                view.showReplies(commentListBeanTwo);
            }

            @Override
            protected void _onError(String message) {
                // List failures share showFollowError with loadCommentReplies and
                // loadCommentHotList, so the view cannot tell these three apart by callback.
                view.showFollowError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * This sends the same request with the same arguments as loadCommentList. The only difference
     * is that the result goes to showMoreComments instead of showReplies.
     */
    public void loadCommentReplies(String sourceId, String configId, String configId1, String sort, String currentPage, String pageSize, String userId) {
        api.fetchCommentNewList(sourceId, configId, configId1, sort, currentPage, pageSize, userId, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo commentListBeanTwo) {
                view.showMoreComments(commentListBeanTwo);
            }

            @Override
            protected void _onError(String message) {
                view.showFollowError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Sends deleteComments with topicId and topictType in that order. Success makes no view call
     * and completion is ignored; only a failure reaches the view, through showReplyError.
     */
    public void deleteMoment(String topicId, String topictType) {
        api.deleteComments(topicId, topictType, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showReplyError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * This sends the same fetchCommentNum request as loadComment, but the bean goes to
     * showCommentDetail. Errors and completion are again dropped.
     */
    public void loadCommentDetail(String type, String sourceId, String userId) {
        api.fetchCommentNum(type, sourceId, userId, new ProgressSubscriber<GetCommentBean>(activity, false) {
            @Override
            protected void _onNext(GetCommentBean getCommentBean) {
                view.showCommentDetail(getCommentBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Calls deleteComment with commentId and type, whereas deleteMoment calls deleteComments. Only
     * a failure reaches the view, through showCommentError.
     */
    public void deleteComment(String commentId, String type) {
        api.deleteComment(commentId, type, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showCommentError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Uses fetchCommentHotList with the same seven arguments in the same order as
     * fetchCommentNewList. The result goes to showCommentList and failures go to showFollowError.
     */
    public void loadCommentHotList(String sourceId, String configId, String configId1, String sort, String currentPage, String pageSize, String userId) {
        api.fetchCommentHotList(sourceId, configId, configId1, sort, currentPage, pageSize, userId, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo commentListBeanTwo) {
                view.showCommentList(commentListBeanTwo);
            }

            @Override
            protected void _onError(String message) {
                view.showFollowError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Moment list results go to showMomentList. loadMomentsPage sends the same request but targets
     * showMoment.
     */
    public void loadMomentList(String id, String currentPage, String pageSize, String type, String orderKey, String orderSort) {
        api.fetchMomentList(id, currentPage, pageSize, type, orderKey, orderSort, new ProgressSubscriber<MomentBean>(activity, false) {
            @Override
            protected void _onNext(MomentBean momentBean) {
                view.showMomentList(momentBean);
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
     * The result goes to showMomentInfo. Failures are reported through showDeleteError, and
     * completion is ignored, so getDataFinish is not called.
     */
    public void loadMomentInfo(String id, String userId) {
        api.fetchMomentInfo(id, userId, new ProgressSubscriber<MomentInfoBean>(activity, false) {
            @Override
            protected void _onNext(MomentInfoBean momentInfoBean) {
                view.showMomentInfo(momentInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showDeleteError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * This is the same fetchMomentList call as loadMomentList, with the result sent to showMoment.
     */
    public void loadMomentsPage(String id, String currentPage, String pageSize, String type, String orderKey, String orderSort) {
        api.fetchMomentList(id, currentPage, pageSize, type, orderKey, orderSort, new ProgressSubscriber<MomentBean>(activity, false) {
            @Override
            protected void _onNext(MomentBean momentBean) {
                view.showMoment(momentBean);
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
     * Forwards userId, configId, configId1 and extraType to addFinger in that order. Success and
     * completion make no view call; only a failure reaches showLikeError.
     */
    public void reportComment(String userId, String configId, String configId1, String extraType) {
        api.addFinger(userId, configId, configId1, extraType, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view. showLikeError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
