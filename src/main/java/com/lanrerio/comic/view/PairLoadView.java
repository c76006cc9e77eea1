/*
 * U arrives via showItem or fillData, D via showExtraData; submit and action failures have
 * separate callbacks.
 */
package com.lanrerio.comic.view;

public interface PairLoadView<U, D> extends BaseView {
    void showSubmitError(String errorMessage);
    void showItem(U u);
    void showActionError(String errorMessage);
    void resetState();
    void fillData(U data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showExtraData(D d);

}
