/*
 * Sends reply-list, comment and reply-publishing requests through one ComicApiClient and passes
 * each result to a CommentItemView. Every method builds a ProgressSubscriber with false as its
 * second argument, and its _onNext, _onError and _onComplete each call one view method. Every
 * request also calls getDataFinish on completion. loadReplies and refreshReplies make the same
 * fetchReplyList call and differ only in the view method that receives the list. Apart from the
 * client, the presenter holds no state between calls.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.ReplyListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CommentItemView;

public class CommentPresenter4 extends BasePresenter<CommentItemView> {

    /**
     * Built once in the constructor; every request method below sends through this one client.
     */
    private ComicApiClient api;

    public CommentPresenter4(Activity activity, CommentItemView view) {
        super(activity, view);
        api = new ComicApiClient();

    }

    /**
     * 评论回复列表
     */
    public void loadReplies(String token , String comment_id , String user_id , String page){
        // The four strings go to fetchReplyList unchanged, and page is not parsed or checked here.
        // The list goes to fillData, while refreshReplies sends the same response to showItem
        // instead.
        api.fetchReplyList(token, comment_id, user_id, page, new ProgressSubscriber<ReplyListBean>(activity, false) {
            @Override
            protected void _onNext(ReplyListBean bean) {
                view.fillData(bean);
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
     * 评论回复列表
     */
    public void refreshReplies(String token , String comment_id , String user_id , String page){
        api.fetchReplyList(token, comment_id, user_id, page, new ProgressSubscriber<ReplyListBean>(activity, false) {
            @Override
            protected void _onNext(ReplyListBean bean) {
                view.showItem(bean);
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

    public void loadComment(String token , String user_id , String op_userid , String type , String cmt_path){
        // The response is a single CommentListBean.ListBean, not a list. Success goes to
        // showLikeResult and failure to showLikeError, so these outcomes stay apart from the
        // reply-list methods.
        api.addCommentList(token, user_id, op_userid, type, cmt_path, new ProgressSubscriber<CommentListBean.ListBean>(activity, false) {
            @Override
            protected void _onNext(CommentListBean.ListBean bean) {
                view.showLikeResult(bean);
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

    /**
     * 发表回复
     */
    public void publishReply(String token , String phone , String content , String type , String cartoon_id , String user_id){
        // All six strings are forwarded to sendComment as given. Success goes to showPublishResult
        // and failure to showPublishError, and getDataFinish follows completion as in the list
        // requests.
        api.sendComment(token, phone, content, type, cartoon_id, user_id, new ProgressSubscriber<ArticleCommentPubBean>(activity, false) {
            @Override
            protected void _onNext(ArticleCommentPubBean bean) {
                view.showPublishResult(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showPublishError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
