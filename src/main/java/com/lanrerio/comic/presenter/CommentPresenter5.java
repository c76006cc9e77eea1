/*
 * Presenter for a comment screen: it likes and deletes comments, loads comment lists, a comment's
 * detail and its replies, publishes comments, and fetches comment counts and journal info, all
 * through one ComicApiClient and one CommentDetailView. Each method gives its request an anonymous
 * ProgressSubscriber whose callbacks choose a view method by request kind. Several requests share
 * CommentListBeanTwo or GetCommentBean, so the view tells replies apart by which callback fires,
 * not by bean type. The count, journal and delete requests leave completion empty, so
 * getDataFinish does not follow those.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentDetail;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CommentDetailView;

public class  CommentPresenter5 extends BasePresenter<CommentDetailView> {

    /**
     * One client per presenter. Every method below sends through it, and nothing in this class
     * cancels a request that is already in flight.
     */
    private ComicApiClient api = new ComicApiClient();

    public CommentPresenter5(Activity activity, CommentDetailView view) {
        super(activity, view);
    }

    /**
     * 点赞
     *
     * @param user_token
     * @param device_code
     * @param item_id
     * @param target_object
     */
    public void reportComment(String user_token, String device_code, String item_id, String target_object) {
        // Sends addFinger (like). A successful response is ignored. Only a failure reaches the
        // view, through showReportError.
        api.addFinger(user_token, device_code, item_id, target_object, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showReportError(message);
            }

            // Completion still calls getDataFinish, so the view learns that the like request ended
            // even though success sends it nothing.
            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });

    }

    /**
     * 最新评论列表
     *
     * @param user_token
     * @param device_code
     * @param item_id
     * @param target_object
     * @param order_by
     * @param page
     * @param per_page
     */
    public void loadCommentsLatest(String user_token, String device_code, String item_id, String target_object, String order_by, String page, String per_page) {
        // loadCommentsLatest and loadCommentsHot call the same fetchCommentNewList. Ordering comes
        // only from the caller's order_by. Results go to showMoreComments here and to showReplies
        // in the hot variant, while both report failures through showCommentError.
        api.fetchCommentNewList(user_token, device_code, item_id, target_object, order_by, page, per_page, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            // First and later pages both arrive here. page and per_page are passed on as strings
            // unchanged, so any paging arithmetic belongs to the caller.
            @Override
            protected void _onNext(CommentListBeanTwo moreCommentsBean) {
                ((CommentDetailView) view).showMoreComments(moreCommentsBean);
            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showCommentError(message);
            }

            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });
    }

    /**
     * 热门评论列表
     *
     * @param user_token
     * @param device_code
     * @param item_id
     * @param target_object
     * @param order_by
     * @param page
     * @param per_page
     */
    public void loadCommentsHot(String user_token, String device_code, String item_id, String target_object, String order_by, String page, String per_page) {
        api.fetchCommentNewList(user_token, device_code, item_id, target_object, order_by, page, per_page, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo moreCommentsBean) {
                ((CommentDetailView) view).showReplies(moreCommentsBean);
            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showCommentError(message);
            }

            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });
    }

    /**
     * 发布评论、回复
     *
     * @param user_token
     * @param device_code
     * @param target_id
     * @param target_object
     * @param content
     * @param reply_id
     */
    public void publishComment(String user_token, String device_code, String target_id, String target_object, String content, String reply_id) {
        // target_id, content and reply_id go to sendComment unchecked, so blank content is not
        // caught here. The reply reaches showPublishResult, and a failure reaches
        // showPublishError, which is separate from the list errors.
        api.sendComment(user_token, device_code, target_id, target_object, content, reply_id, new ProgressSubscriber<ArticleCommentPubBean>(activity, false) {
            @Override
            protected void _onNext(ArticleCommentPubBean articleCommentPubBean) {
                ((CommentDetailView) view).showPublishResult(articleCommentPubBean);
            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showPublishError(message);
            }

            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });
    }

    /**
     * 评论详情
     *
     * @param user_token
     * @param device_code
     * @param comment_id
     * @param type_key
     */
    public void loadCommentDetail(String user_token, String device_code, String comment_id, String type_key) {
        // Detail failures go to the general showErrorView, while the list methods use
        // showCommentError.
        api.fetchCommentDetail(user_token, device_code, comment_id, type_key, new ProgressSubscriber<CommentDetail>(activity, false) {
            @Override
            protected void _onNext(CommentDetail commentDetail) {
                ((CommentDetailView) view).showDetail(commentDetail);
            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });
    }

    /**
     * 评论的回复列表
     *
     * @param user_token
     * @param device_code
     * @param target_id
     * @param target_object
     * @param order_by
     * @param page
     * @param per_page
     */
    public void loadCommentReplies(String user_token, String device_code, String target_id, String target_object, String order_by, String page, String per_page) {
        // Although the call is fetchCommentHotList, this list reaches the view through
        // showCommentList, while loadCommentsHot, which uses fetchCommentNewList, fills
        // showReplies. The view method, not the endpoint name, decides where each list lands.
        api.fetchCommentHotList(user_token, device_code, target_id, target_object, order_by, page, per_page, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo commentListBeanTwo) {
                ((CommentDetailView) view).showCommentList(commentListBeanTwo);
            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showCommentError(message);
            }

            @Override
            protected void _onComplete() {
                ((CommentDetailView) view).getDataFinish();
            }
        });
    }

    /**
     * 获取评论数量
     *
     * @param user_token
     * @param device_code
     * @param item_id
     */
    public void loadCommentInfo(String user_token, String device_code, String item_id) {
        // loadCommentInfo and loadCommentSummary send the same fetchCommentNum request with the
        // same arguments. They differ only in the success callback: showCommentDetail here and
        // showComment there.
        api.fetchCommentNum(user_token, device_code, item_id, new ProgressSubscriber<GetCommentBean>(activity, false) {
            @Override
            protected void _onNext(GetCommentBean getCommentBean) {
                ((CommentDetailView) view).showCommentDetail(getCommentBean);
            }

            // Failure is dropped and completion is empty, so a failed count request leaves the
            // view unchanged and sends no getDataFinish.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * 获取评论数量
     *
     * @param user_token
     * @param device_code
     * @param item_id
     */
    public void loadCommentSummary(String user_token, String device_code, String item_id) {
        api.fetchCommentNum(user_token, device_code, item_id, new ProgressSubscriber<GetCommentBean>(activity, false) {
            @Override
            protected void _onNext(GetCommentBean getCommentBean) {
                ((CommentDetailView) view).showComment(getCommentBean);
            }

            // As in loadCommentInfo, errors are swallowed, so a missing count shows up only as the
            // absence of a showComment call.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * 获取期刊信息
     *
     * @param user_token
     * @param device_code
     */
    public void loadJournalInfo(String user_token, String device_code) {
        // Journal info reports failures through showReplyError but does nothing on
        // completion.
        api.fetchJournalInfo(user_token, device_code, new ProgressSubscriber<JournalInfoBean>(activity, false) {
            // The JournalInfoBean goes to showExtraData. No item id is sent, so this request
            // depends only on the user token and device code.
            @Override
            protected void _onNext(JournalInfoBean journalInfoBean) {
                ((CommentDetailView) view).showExtraData(journalInfoBean);
            }

            // No other method in this class calls showReplyError.
            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showReplyError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * 删除评论
     *
     * @param user_token
     * @param id
     */
    public void subscribeJournal(String user_token,String id) {
        // Sends deleteComment with the given id. Success is ignored and completion is empty, so
        // the view hears only of a failed deletion, through showDeleteError, and any change to the
        // shown list after a successful delete is left to the caller.
        api.deleteComment(user_token, id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                ((CommentDetailView) view).showDeleteError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
