/*
 * Turns each action on the article comment screen into one ComicApiClient request and routes the
 * outcome to a MultiCommentView callback. Every method builds its own ProgressSubscriber with the
 * activity and false, and passes its arguments through unchanged. The methods differ mainly in
 * which view method gets the result or the error. Two endpoints serve two methods each:
 * fetchCommentNewList feeds showMoreComments or showReplies, and fetchCommentNum feeds showComment
 * or showGroup, so the caller's choice of method picks the destination. Requests answered with
 * NoDataBean report only failures. The fetchCommentNum and fetchShareNum calls report nothing on
 * failure.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.MultiCommentView;

/**
 * Holds no state beyond the api client. The activity and view come from BasePresenter through the
 * constructor, and each callback calls the view directly.
 */
public class ArticleCommentPresenter extends BasePresenter<MultiCommentView> {
    /**
     * One client per presenter instance, created together with it; every request in this class
     * goes through it.
     */
    private ComicApiClient api = new ComicApiClient();

    public ArticleCommentPresenter(Activity activity, MultiCommentView view) {
        super(activity, view);
    }

    /**
     * Follows or unfollows the article's author (addFans; the page calls it for its follow button).
     * The response carries no data, so only failures reach the view; success produces no callback.
     */
    public void likeComment(String account, String token, String comment_id) {
        api.addFans(account, token,comment_id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onError(String message) {
                view.showLikeError(message);
            }

            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Fetches a page of the newest comments. article_id, account, token, p, t, type and page go to
     * fetchCommentNewList in that order, and the result goes to showMoreComments, with no
     * completion callback.
     */
    public void loadCommentList(String article_id, String account, String token, String p, String t,  String type, String page) {
        api.fetchCommentNewList(article_id, account, token, p, t,  type, page, new ProgressSubscriber<CommentListBeanTwo>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            @Override
            protected void _onNext(CommentListBeanTwo bean) {
                view.showMoreComments(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Sends the same fetchCommentNewList request as loadCommentList, but the page goes to
     * showReplies. It is also the only comment-list method here that calls the view on completion.
     */
    public void loadMoreComments(String article_id, String account, String token, String p, String t,  String type, String page) {
        api.fetchCommentNewList(article_id, account, token, p, t,  type, page, new ProgressSubscriber<CommentListBeanTwo>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            @Override
            protected void _onNext(CommentListBeanTwo bean) {
                view.showReplies(bean);
            }

            @Override
            protected void _onComplete() {
                // Called from the completion hook, not from _onNext; under the usual Rx order it
                // follows showReplies.
                view.clearComments();
            }
        });
    }

    /**
     * Asks for the hot list (the caller passes "HOT"), and hands the result to showCommentList.
     */
    public void loadCommentReplies(String article_id, String account, String token, String p, String t,  String type, String page) {
        // fetchCommentHotList takes the same seven arguments as fetchCommentNewList. Errors share
        // showRequestError with the two new-list methods, so the callback alone does not tell the
        // view which list failed.
        api.fetchCommentHotList(article_id, account, token, p, t,  type, page, new ProgressSubscriber<CommentListBeanTwo>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            @Override
            protected void _onNext(CommentListBeanTwo bean) {
                view.showCommentList(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Comment count for an article: account, token and article_id go to fetchCommentNum in that
     * order. _onError is empty, so a failed request calls nothing on the view.
     */
    public void loadCommentDetail(String account, String token, String article_id){
        api.fetchCommentNum(account, token, article_id, new ProgressSubscriber<GetCommentBean>(activity,false) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(GetCommentBean bean) {
                view.showComment(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Same request as loadCommentDetail; only the callback differs (showGroup). Failures are
     * dropped here too.
     */
    public void loadCommentInfo(String account, String token, String article_id){
        api.fetchCommentNum(account, token, article_id, new ProgressSubscriber<GetCommentBean>(activity,false) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(GetCommentBean bean) {
                view.showGroup(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Likes or unlikes a comment: addFinger with the mapping type and "add"/"del" as the last two
     * arguments. This is the same endpoint JournalPresenter3.likeJournal calls with a type.
     */
    public void reportComment(String account, String token, String comment_id, String reason){
        // reason is forwarded untouched as addFinger's fourth argument; only a failure is
        // reported, through showCommentError.
        api.addFinger(account, token, comment_id, reason, new ProgressSubscriber<NoDataBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showCommentError(message);
            }

            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }


    /**
     * Share count request with only account and token. The result goes to showSubGroup, and a
     * failure is ignored because _onError is empty.
     */
    public void loadShareInfo(String account, String token){
        api.fetchShareNum(account, token, new ProgressSubscriber<GetShareBean>(activity,false) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(GetShareBean bean) {
                view.showSubGroup(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Sends fetchIsShareNum and delivers its IsFollowBean to showExtraData. Failures go to
     * showReportError, and getDataFinish is called on completion.
     */
    public void loadFollowStatus(String account, String token){
        api.fetchIsShareNum(account, token, new ProgressSubscriber<IsFollowBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showReportError(message);
            }

            @Override
            protected void _onNext(IsFollowBean bean) {
                view.showExtraData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Arguments reach sendComment in parameter order (content, symbol, article_id, type, account,
     * token). The returned ArticleCommentPubBean goes to showPublishResult and errors go to
     * showActionError.
     */
    public void publishComment(String content, String symbol, String article_id, String type, String account, String token){
        api.sendComment(content, symbol, article_id, type, account, token, new ProgressSubscriber<ArticleCommentPubBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onNext(ArticleCommentPubBean bean) {
                view.showPublishResult(bean);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Makes the same eight-argument fetchArticle call as ArticlePresenter.loadArticle, with the
     * same callbacks: fillData, showErrorView and getDataFinish.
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


    public void deleteComment(String account, String token){
        // Only account and token are sent. Success produces no view call; a failure goes to
        // showDeleteError.
        api.deleteComment(account, token, new ProgressSubscriber<NoDataBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showDeleteError(message);
            }

            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }




}
