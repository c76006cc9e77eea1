/*
 * Drives a comic reader screen by sending requests through one ComicApiClient and passing each
 * answer to a CommentThreadView. The requests cover page loads, the chapter catalog,
 * recommendations, comments and replies, coin balance, purchases and several user actions. Each
 * method creates its own ProgressSubscriber, whose _onNext, _onError and _onComplete call view
 * methods; most requests have their own success and error methods on the view. The three page
 * loads share fetchReader but differ in the flag passed to ProgressSubscriber and in whether the
 * page goes to refreshData, fillData or showItem. Requests are independent, and the presenter
 * keeps no state besides the client.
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

public class ReaderPresenter extends BasePresenter<CommentThreadView> {

    /**
     * One client per presenter, created in the constructor and used by every request method below.
     */
    private ComicApiClient api;

    public ReaderPresenter(Activity activity, CommentThreadView commentThreadView) {
        // BasePresenter keeps the activity and view; the callbacks below reach them as the
        // activity and view fields.
        super(activity, commentThreadView);
        api = new ComicApiClient();
    }
    /**
     *   阅读器，第一次进入
     * @param token          token
     * @param cartoon_id     漫画ID
     * @param chapter_id     章节ID
     */
    public void loadReaderPage(String token, String cartoon_id , String chapter_id,String vip,
                               String device,String app_version){


        // Passes true to ProgressSubscriber, as reloadReaderPage does, while most other requests
        // pass false. The six strings go to fetchReader unchanged, and the page goes to
        // refreshData.
        api.fetchReader(token, cartoon_id, chapter_id,vip,device,app_version,new ProgressSubscriber<ReaderBean>(activity, true) {
            @Override
            protected void _onNext(ReaderBean bean) {
                view.refreshData(bean);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                // Completion calls getDataFinish, as refreshReaderPage and reloadReaderPage also
                // do.
                view.getDataFinish();
            }
        });
    }


    /**
     * Sends nothing and touches neither the client nor any running request; its whole effect is
     * view.hideLoading.
     */
    public void releaseView(){
        view.hideLoading();
    }
    /**
     * Sends no request and stops none; its only effect is view.clearComments.
     */
    public void cancelRequests(){
        view.clearComments();
    }
    /**
     *  发表评论
     */
    public void publishArticleComment(String token, String user_id , String content , String type  , String id,String vip){

        // A failed post goes to showExtraError. That keeps it apart from showErrorView,
        // which the page and catalog loads use.
        api.sendComment(token, user_id, content, type, id,vip,new ProgressSubscriber<ArticleCommentPubBean>(activity, false) {
            // The ArticleCommentPubBean goes to showExtraData. No comment list or count is
            // reloaded here, so a caller that wants fresh comments has to call loadCommentList or
            // loadComments itself.
            @Override
            protected void _onNext(ArticleCommentPubBean bean) {
                view.showExtraData(bean);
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




    public void reportComment(String token,String device,String device_type){

        // The response is a NoDataBean, so _onNext has nothing to do. Only a failure reaches the
        // view, through showDeleteError.
        api.checkCollection(token, device, device_type,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
            }

            @Override
            protected void _onError(String message) {
                view.showDeleteError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 获取相关推荐
     *  @param cartoon_id   漫画ID
     */
    public void loadRecommendations(String cartoon_id,String limit,String vip){

        // limit and vip are passed through as strings without checks. Failures go to
        // showRelatedError, not to showErrorView.
        api.fetchReRecommend(cartoon_id, limit, vip, new ProgressSubscriber<RecommendBean>(activity, false) {
            @Override
            protected void _onNext(RecommendBean bean) {
                view.showMoreRelatedData(bean);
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
    /**
     *   获取章节列表
     *  @param cartoon_id   漫画ID
     */
    public void loadCatalog(String cartoon_id, String read_cartoon_id , String type){


        // The three strings are forwarded as given. The catalog goes to showRelatedData, while
        // loadRecommendations uses showMoreRelatedData, so the two related-content results stay in
        // separate view methods.
        api.fetchReaderCatalog(cartoon_id, read_cartoon_id, type , new ProgressSubscriber<ReaderNewCatalogBean>(activity, false) {
            @Override
            protected void _onNext(ReaderNewCatalogBean bean) {
                view.showRelatedData(bean);
            }

            @Override
            protected void _onError(String message) {
                // A catalog failure shares showErrorView with the page loads, so the view cannot
                // tell from this call which of them failed.
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }

        });
    }

    public void loadUserCoins(String token){

        // _onComplete is empty, so a finished coin request never triggers getDataFinish. Only
        // showUserData or showUserError reach the view.
        api.fetchUserCoin(token , new ProgressSubscriber<UserCoinBean>(activity, false) {
            @Override
            protected void _onNext(UserCoinBean bean) {
                view.showUserData(bean);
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
     *   刷新阅读器
     * @param token          token
     * @param cartoon_id     漫画ID
     * @param chapter_id     章节ID
     */
    public void refreshReaderPage(String token, String cartoon_id , String chapter_id,String vip,
                               String device,String app_version){

        // This is the only reader load that passes false to ProgressSubscriber. Its result goes to
        // fillData instead of refreshData.
        api.fetchReader(token, cartoon_id, chapter_id,vip,device,app_version,new ProgressSubscriber<ReaderBean>(activity, false) {
            @Override
            protected void _onNext(ReaderBean bean) {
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
     *   重新加载页面
     * @param token          token
     * @param cartoon_id     漫画ID
     * @param chapter_id     章节ID
     */
    public void reloadReaderPage(String token, String cartoon_id , String chapter_id,String vip,
                               String device,String app_version){

        // Like loadReaderPage, this passes true to ProgressSubscriber, but the page goes to
        // showItem. The three page loads therefore deliver the same ReaderBean type to three
        // different view methods.
        api.fetchReader(token, cartoon_id, chapter_id,vip,device,app_version,new ProgressSubscriber<ReaderBean>(activity, true) {
            @Override
            protected void _onNext(ReaderBean bean) {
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

    /**
     * 获取评论条数
     */
    public void loadComments(String token,String cartoon_id,String type){

        // _onError and _onComplete are both empty. A failed count leaves the view unchanged and
        // getDataFinish is not called; only a successful GetCommentBean reaches showComment.
        api.fetchCommentNum(token, cartoon_id, type,new ProgressSubscriber<GetCommentBean>(activity, false) {
            @Override
            protected void _onNext(GetCommentBean bean) {
                view.showComment(bean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {
            }
        });
    }


    public void sendVote(String token,String user_id){

        // The response carries no data, so success does nothing beyond getDataFinish. Only a
        // failure reaches the view, through showLoadMoreError.
        api.deleteCollection(token, user_id,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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
     * 取消关注
     */
    public void unfollowUser(String token, String be_user_id , String user_id){

        // The response carries no data. Only a failure is passed on, through showUpdateError.
        api.addHistory(token, be_user_id, user_id,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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

    /**
     *  设为已读
     */
    public void markRead(String token,String be_user_id,String user_id){

        // Success does nothing, and completion does not call getDataFinish. A failure uses
        // showErrorView, the same method the page loads and catalog use.
        api.deleteComment(token, be_user_id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }
    /**
     *   关注（用户）
     */
    public void followUser(String token,String be_user_id,String user_id){

        // Success does nothing beyond completion, which calls getDataFinish. A failure reaches the
        // view through showSubmitError.
        api.addCollection(token, be_user_id, user_id,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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


    public void collectComic(String token,String op_user_id,String type,String user_id){

        // The response carries no data. A failure goes to showRequestError, and completion calls
        // getDataFinish.
        api.checkRecommend(token, op_user_id, type,user_id,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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


    /**
     *  提交反馈
     */
    public void submitFeedback(String token,String op_user_id,String type,String user_id){
        // The response carries no data, so success is ignored. A failure goes to showReplyError,
        // and completion calls getDataFinish.
        api.addFinger(token, op_user_id, type, user_id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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

    /**
    *  获取评论列表
     */
    public void loadCommentList(String cartoon_id,String user_id ,String publish_user_id,String type
            ,String reply_user_id,String limit,String sort){

        // The chapter's hot comments (api/comment/commentlists); the first argument goes out as the
        // user_token. limit and sort are passed through unchanged as strings.
        api.fetchCommentHotList(cartoon_id, user_id, publish_user_id, type, reply_user_id, limit, sort, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
            // Success goes to showActionResult and failure to showActionError, and completion
            // calls getDataFinish.
            @Override
            protected void _onNext(CommentListBeanTwo bean) {
                view.showActionResult(bean);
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



    public void loadReplyList(String token,String cartoon_id,String type,String user_id,String reply_user_id,String comment_id,String limit){

        // The result is a CommentListBeanTwo, the same type as in loadCommentList, but it goes to
        // showUndoResult and showUndoError.
        api.fetchCommentNewList(token, cartoon_id,
                type, user_id, reply_user_id
                , comment_id, limit, new ProgressSubscriber<CommentListBeanTwo>(activity, false) {
                    @Override
                    protected void _onNext(CommentListBeanTwo bean) {
                        view.showUndoResult(bean);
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

    /**
     * Buys the chapter, or with chapter_id "0" the whole comic, with coins (api/userbuy/index). The
     * answer, success included ("200@..."), goes to showDetailError.
     */
    public void buyChapter(String token, String cartoon_id, String chapter_id) {
        // _onNext and _onComplete are both empty, so this request never triggers getDataFinish and
        // reaches the view only through showDetailError. Nothing here reloads the page or the coin
        // balance afterwards, so a caller that wants them current has to call refreshReaderPage or
        // loadUserCoins itself.
        api.buyComic(token, cartoon_id, chapter_id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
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
}
