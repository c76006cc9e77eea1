/*
 * Both save callbacks take a plain answer string; only fillData carries a typed model, T.
 */
package com.lanrerio.comic.view;

/**
 * The profile screen: the profile itself, the answer to an avatar upload and to a profile update
 * (both "code@message", a success included), a load failure and a finish signal.
 */
public interface ProfileView<T> extends BaseView {
    void fillData(T data);
    void onInfoSaved(String result);
    void onPendingInfoSaved(String result);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
