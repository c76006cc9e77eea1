/*
 * Drives a comic reader screen and its comment thread through a CommentThreadView. Each public
 * method starts one ComicApiClient request and wires the ProgressSubscriber hooks to particular
 * view methods. The page content comes from one fetchReader request shared by three methods, which
 * differ in the view method that gets the result and in the subscriber's second argument. Every
 * write action except buyComic ends with getDataFinish, and each one reports failure through its
 * own error method. start and stop only touch the view and make no client calls.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.data.entity.ReaderNewCatalogBean;
import com.lanrerio.comic.data.entity.RecommendBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CommentThreadView;

public class ReaderPresenter2 extends BasePresenter<CommentThreadView> {
    /**
     * This field is created once in the constructor and used by every request method. Nothing here
     * replaces it or releases it.
     */
    private ComicApiClient service;

    public ReaderPresenter2(Activity activity, CommentThreadView view) {
        super(activity, view);
        this.service = new ComicApiClient();
    }

    public void buyComic(String articleId, String price, String sequence) {
        // The reply carries no data and _onComplete is empty. So a purchase calls the view only
        // when it fails, through showDetailError, and getDataFinish is not called on either path.
        service.buyComic(articleId, price, sequence,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showDetailError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }


    public void likeComment(String articleId, String comicId) {
        // Sends deleteCollection with articleId and comicId. Only a failure (showLoadMoreError)
        // and completion (getDataFinish) reach the view, and the empty reply is dropped.
        service.deleteCollection(articleId, comicId,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showLoadMoreError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * All seven arguments are passed through unchanged and are not checked here. Results go to
     * showActionResult and failures to showActionError.
     */
    public void loadCommentList(String threadId, String pageIndex,
                                String memberId, String type, String parentId, String comicId,String like) {
        // The list object reaches showActionResult just as it was received. Paging and merging
        // with earlier pages are left to the view.
        service.fetchCommentHotList(threadId, pageIndex, memberId, type,parentId, comicId,like,new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            @Override
            protected void _onNext(CommentListBeanTwo catalogList) {
                view.showActionResult(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showActionError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Takes the same argument list as loadCommentList but sends a different request. Its results
     * and failures go to showUndoResult and showUndoError.
     */
    public void loadHotCommentList(String threadId, String pageIndex,
                                   String memberId, String type, String parentId, String comicId,String like) {
        // This list also goes through unmerged, so the view decides whether a new page replaces
        // what it shows or extends it.
        service.fetchCommentNewList(threadId, pageIndex, memberId, type,parentId, comicId,like,new ProgressSubscriber<CommentListBeanTwo>(activity, false) {


            @Override
            protected void _onNext(CommentListBeanTwo catalogList) {
                view.showUndoResult(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showUndoError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void reportComment(String commentNum, String type, String threadId, String threadIndex) {
        // The four strings go to checkRecommend in this order. The reply has no data, so the view
        // sees showRequestError on failure and getDataFinish on completion.
        service.checkRecommend(commentNum, type, threadId, threadIndex,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showRequestError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void submitFeedback(String contact, String content, String articleId) {
        // contact, content and articleId go to addCollection unchanged. Empty content is not
        // rejected here, so any such check has to happen before this call.
        service.addCollection(contact, content, articleId,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showSubmitError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void submitReport(String userId, String articleId, String pageIndex) {
        // Sends addHistory with the three strings as given. A failure reaches showUpdateError and
        // completion reaches getDataFinish.
        service.addHistory(userId, articleId, pageIndex,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showUpdateError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void submitComplaint(String userId, String commentAction, String recommendId, String recommendType) {
        // Sends addFinger with the four strings in order. A failure goes to showReplyError and
        // completion goes to getDataFinish.
        service.addFinger(userId, commentAction, recommendId, recommendType,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean catalogList) {
            }

            @Override
            protected void _onError(String message) {
                view.showReplyError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadRecommend(String userId, String type, String duration) {
        // duration is passed as a string, like every other argument. The recommendation goes to
        // showMoreRelatedData and a failure goes to showRelatedError.
        service.fetchReRecommend(userId, type, duration,new ProgressSubscriber<RecommendBean>(activity, false) {


            @Override
            protected void _onNext(RecommendBean catalogList) {
                view.showMoreRelatedData(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showRelatedError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadCatalog(String userId, String pageIndex, String pageSize) {
        // pageIndex and pageSize are forwarded unparsed, so a page number such as "2" reaches the
        // client exactly as given. The catalog goes to showRelatedData, and a failure uses the
        // general showErrorView.
        service.fetchReaderCatalog(userId, pageIndex, pageSize,new ProgressSubscriber<ReaderNewCatalogBean>(activity, false) {


            @Override
            protected void _onNext(ReaderNewCatalogBean catalogList) {
                view.showRelatedData(catalogList);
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
     * Completion is not forwarded. The view gets showUserData or showUserError, but never
     * getDataFinish from this call.
     */
    public void loadCoins(String userId) {
        // Only userId is sent. The presenter does not store the balance, so each call makes a
        // fresh request.
        service.fetchUserCoin(userId,new ProgressSubscriber<UserCoinBean>(activity, false) {


            @Override
            protected void _onNext(UserCoinBean catalogList) {
                view.showUserData(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showUserError(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }


    /**
     * The comment the server returns goes to showExtraData, so the view can add it without
     * reloading the list.
     */
    public void sendComment(String type, String memberId, String id, String content, String isHot,String parentId) {
        // All six fields are forwarded in order, and isHot and parentId are plain strings too. A
        // failure goes to showExtraError and completion goes to getDataFinish.
        service.sendComment(type, memberId, id, content, isHot,parentId,new ProgressSubscriber<ArticleCommentPubBean>(activity, false) {


            @Override
            protected void _onNext(ArticleCommentPubBean catalogList) {
                view.showExtraData(catalogList);
            }

            @Override
            protected void _onError(String message) {
                view.showExtraError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }


    public void loadReader(String userId, String articleId, String type, String lastId, String lastIndex, String comicId) {
        // This method and showItem build their subscriber with true, while fillData uses false.
        // The page result goes to refreshData.
        service.fetchReader(userId, articleId, type, lastId, lastIndex, comicId,new ProgressSubscriber<ReaderBean>(activity, true) {


            @Override
            protected void _onNext(ReaderBean readerBean) {
                view.refreshData(readerBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView (message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadComments(String articleId, String pageIndex, String lastId) {
        // _onError and _onComplete are both empty. So a failed or finished count request causes no
        // view call, and only a successful result reaches showComment.
        service.fetchCommentNum(articleId,pageIndex,lastId,new ProgressSubscriber<GetCommentBean>(activity, false) {


            @Override
            protected void _onNext(GetCommentBean commentNumBean) {
                view.showComment(commentNumBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    public void deleteComment(String replyId, String articleId, String memberId) {
        // Sends checkCollection with replyId, articleId and memberId. The reply has no data, so
        // the view sees showDeleteError on failure and getDataFinish on completion.
        service.checkCollection(replyId,articleId,memberId,new ProgressSubscriber<NoDataBean>(activity, false) {


            @Override
            protected void _onNext(NoDataBean readerBean) {
            }

            @Override
            protected void _onError(String message) {
                view.showDeleteError (message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public  void showItem(String userId, String articleId, String type, String lastId, String lastIndex, String comicId){
        // This is the same fetchReader request with the same arguments as loadReader, also built
        // with true, but the result goes to showItem.
        service.fetchReader(userId, articleId, type, lastId, lastIndex, comicId,new ProgressSubscriber<ReaderBean>(activity, true) {


            @Override
            protected void _onNext(ReaderBean readerBean) {
                view.showItem(readerBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView (message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
    public  void fillData(String userId, String articleId, String type, String lastId, String lastIndex, String comicId){
        // This is the same request again, built with false, and the result goes to fillData. In
        // all three fetchReader methods, errors go to showErrorView.
        service.fetchReader(userId, articleId, type, lastId, lastIndex, comicId,new ProgressSubscriber<ReaderBean>(activity, false) {


            @Override
            protected void _onNext(ReaderBean readerBean) {
                view.fillData(readerBean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView (message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }




    /**
     * Only hides the view's loading state. No request is started or cancelled here.
     */
    public void start() {
        view.hideLoading();
    }

    /**
     * Only asks the view to clear its comments. No request is cancelled and the client is kept.
     */
    public void stop() {
        view.clearComments();
    }
}
