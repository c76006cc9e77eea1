/*
 * Sends account requests through one ComicApi and passes the results to a SectionView. Each public
 * method hands the API an anonymous HttpObserver. Its _onNext casts the result to the bean that
 * request returns, _onComplete calls view.showLoading, and _onError passes the error string to one
 * of the view's message methods. The presenter keeps no state of its own between calls apart from
 * the shared api.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApi;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.network.HttpObserver;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.ui.view.SectionView;

public class AccountPresenter2 extends BasePresenter<SectionView> {

    /**
     * Created once in the constructor and used by all three requests.
     */
    private final ComicApi api;

    public AccountPresenter2(Activity activity, SectionView view) {
        super(activity, view);
        api=new ComicApi();
    }

    public void register(String phoneNo, String code, String pwd1, String pwd2, String userName, String reco) {
        // The second HttpObserver argument is false here and in loadUserInfo but true in
        // resetPassword; what it changes is decided inside HttpObserver.
        api.sendSms(phoneNo, code, pwd1, pwd2, userName, reco, new HttpObserver(activity,false) {
            @Override
            protected void _onNext(Object o) {
                // The cast assumes sendSms delivers a NoDataBean; any other type would throw
                // ClassCastException here.
                onData((NoDataBean) o);
            }

            @Override
            protected void _onComplete() {
                view.showLoading();
            }

            @Override
            protected void _onError(String code) {
                // Errors go to addMessage here, to showMessage in resetPassword and to
                // updateMessage in loadUserInfo, so each request reports failure through a
                // different view method.
                view.addMessage(code);
            }

            protected void onData(NoDataBean noDataBean) {

            }
        });
    }

    public void resetPassword(String phoneNo, String code, String password) {
        api.resetPassword(phoneNo, code, password, new HttpObserver(activity,true) {
            @Override
            protected void _onNext(Object o) {
                // If resetPassword delivers any type other than ForgetBean, this cast throws
                // ClassCastException before the view is updated.
                onData((ForgetBean) o);
            }

            @Override
            protected void _onComplete() {
                view.showLoading();
            }

            @Override
            protected void _onError(String code) {
                view.showMessage(code);
            }

            protected void onData(ForgetBean forgetBean) {
                // The reset result reaches the view only through updateData, which runs before the
                // completion call to showLoading.
                view.updateData(forgetBean);
            }
        });
    }

    public void loadUserInfo(String uid) {
        api.loadUserInfo(uid, new HttpObserver(activity,false) {
            @Override
            protected void _onNext(Object o) {
                // The cast requires loadUserInfo to deliver a UserInfoBean.
                onData((UserInfoBean) o);
            }

            @Override
            protected void _onComplete() {
                view.showLoading();
            }

            @Override
            protected void _onError(String code) {
                view.updateMessage(code);
            }

            protected void onData(UserInfoBean userInfoBean) {
                // The user details reach the view only through showExtra.
                view.showExtra(userInfoBean);
            }
        });
    }
}
