/*
 * Drives the profile screen: loading user info, saving nickname, description and gender, and
 * uploading an avatar image, each through one ComicApiClient call. Loading feeds fillData or
 * showErrorView. The two write actions do nothing in their success callback and only report
 * failures, through onInfoSaved and onPendingInfoSaved. Every request calls getDataFinish on
 * completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ProfileView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料页转换器
 */

public class ProfilePresenter extends BasePresenter<ProfileView> {
    private ComicApiClient apiClient;

    public ProfilePresenter(Activity activity, ProfileView view) {
        super(activity, view);
        apiClient = new ComicApiClient();
    }

    /**
     * 上传头像
     * @param productId      用户Id
     * @param token          用户Token
     * @param file           头像文件路径
     */
    public void uploadAvatar(String productId, String token, String file) {
        // The type is fixed to JPEG whatever the file's real format; MediaType.parse accepts this
        // literal, so type is not null.
        MediaType type = MediaType.parse("image/jpeg");
        // The form field is named "file" and the full path string is sent as the filename; OkHttp
        // reads the file only when the body is written, so a missing path is not caught here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file, RequestBody.create(type, new File(file)));
        apiClient.uploadHead(productId, token, part, new ProgressSubscriber<NoDataBean>(activity, false) {
            // Success reaches the view only through getDataFinish; onInfoSaved is called only with
            // an error message.
            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onError(String message) {
                view.onInfoSaved(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * 获取用户信息
     * @param productId      用户Id
     */
    public void loadUserInfo(String productId) {
        apiClient.fetchUserInfo(productId, new ProgressSubscriber<UserInfoBean>(activity, false) {
            @Override
            protected void _onNext(UserInfoBean bean) {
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
     * 更新用户资料
     * @param productId      用户Id
     * @param token          用户Token
     * @param nickName       用户昵称
     * @param description    个人简介
     * @param gender         用户性别
     */
    public void updateProfile(String productId, String token, String nickName, String description, String gender) {
        // Same shape as the avatar upload: nothing happens in the success callback, and errors go
        // to onPendingInfoSaved instead of onInfoSaved.
        apiClient.updateUserInfo(productId, token, nickName, description, gender, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onError(String message) {
                view.onPendingInfoSaved(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
