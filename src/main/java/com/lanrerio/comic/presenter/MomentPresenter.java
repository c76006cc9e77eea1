/*
 * Fetches moment lists and sends a finger request for a CommentDataView. loadMoment and showMoment
 * send the same fetchMomentList request with the same six arguments. They differ only in where the
 * result lands, fillData or showItem. Both send errors to showErrorView and completion to
 * getDataFinish. reportMoment sends addFinger and tells the view only about failures.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.CommentDataView;

public class MomentPresenter extends BasePresenter<CommentDataView> {
    private ComicApiClient service;

    public MomentPresenter(Activity activity, CommentDataView view) {
        super(activity, view);
        this.service = new ComicApiClient();
    }
    public void loadMoment(String perFriends,String visitId,String pageIndex,String pageSize,String upDate,String downDate){
        // All six strings, both date bounds included, are forwarded unparsed, and the presenter
        // does not check that upDate and downDate form a valid range.
        service.fetchMomentList(perFriends, visitId, pageIndex, pageSize, upDate,downDate,new ProgressSubscriber<MomentBean>(activity, false) {
            @Override
            protected void _onNext(MomentBean commentList) {
                view.fillData(commentList);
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
    public void showMoment(String perFriends,String visitId,String pageIndex,String pageSize,String upDate,String downDate){
        // This is the same request as loadMoment. Choose this method when the result should reach
        // showItem instead of fillData.
        service.fetchMomentList(perFriends, visitId, pageIndex, pageSize, upDate,downDate,new ProgressSubscriber<MomentBean>(activity, false) {
            @Override
            protected void _onNext(MomentBean commentList) {
                view.showItem(commentList);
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

    public void reportMoment(String userId, String userCode, String fingerId, String sex) {
        // The arguments go to addFinger in order, so userCode fills its second parameter. The
        // empty reply and completion are both ignored, and showItemError is the only view call
        // this method can cause.
        service.addFinger(userId,userCode,fingerId,sex,new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean commentList) {}

            @Override
            protected void _onError(String message) {
                view.showItemError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }
}
