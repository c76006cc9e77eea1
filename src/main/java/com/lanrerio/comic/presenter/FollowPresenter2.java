/*
 * Presenter for a single connoisseur: it sends a follow request, checks whether the user already
 * follows, and loads the connoisseur's profile, all through one ComicApiClient and one
 * TypedFieldView. Follow-status results go to fillData and profile results go to showExtraData, so
 * the view keeps the two replies apart by callback. The three calls are independent, and nothing
 * here orders them or refreshes the status after a follow.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ConnoisseurInfoBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.TypedFieldView;

public class  FollowPresenter2 extends BasePresenter<TypedFieldView> {

    private ComicApiClient api = new ComicApiClient();

    public FollowPresenter2(Activity activity, TypedFieldView view) {
        super(activity, view);
    }

    /**
     * 关注行家
     *
     * @param user_token
     * @param device_code
     * @param object_id
     */
    public void submitFollow(String user_token, String device_code, String object_id) {
        // The follow result is discarded and completion does nothing, so the view learns only of a
        // failure, through showErrorView. Within this class, a fresh loadFollowStatus call is the
        // only way to report the new state.
        api.addFans(user_token, device_code, object_id, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                ((TypedFieldView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * 检测是否关注行家
     *
     * @param user_token
     * @param koc_id
     */
    public void loadFollowStatus(String user_token, String koc_id) {
        // Follow-status failures go to their own showExtraError. koc_id is passed through
        // unchecked.
        api.fetchIsShareNum(user_token, koc_id, new ProgressSubscriber<IsFollowBean>(activity, false) {
            @Override
            protected void _onNext(IsFollowBean isFollowBean) {
                ((TypedFieldView) view).fillData(isFollowBean);
            }

            @Override
            protected void _onError(String message) {
                ((TypedFieldView) view).showExtraError(message);
            }

            @Override
            protected void _onComplete() {
                ((TypedFieldView) view).getDataFinish();
            }
        });
    }

    /**
     * 获取行家信息
     *
     * @param user_token
     * @param koc_id
     */
    public void loadConnoisseurInfo(String user_token, String koc_id) {
        // Profile failures share showErrorView with submitFollow, so the view cannot tell these
        // two errors apart from that callback alone.
        api.fetchConnoisseurInfo(user_token, koc_id, new ProgressSubscriber<ConnoisseurInfoBean>(activity, false) {
            @Override
            protected void _onNext(ConnoisseurInfoBean connoisseurInfoBean) {
                ((TypedFieldView) view).showExtraData(connoisseurInfoBean);
            }

            @Override
            protected void _onError(String message) {
                ((TypedFieldView) view).showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                ((TypedFieldView) view).getDataFinish();
            }
        });
    }

}
