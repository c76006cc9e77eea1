/*
 * Takes N via fillData; load and action failures have separate callbacks.
 */
package com.lanrerio.comic.view;

public interface NodeErrorView<N> extends BaseView {
    void fillData(N data);
    void getDataFinish();
    void showLoadError(String errorMessage);

    void showActionError(String errorMessage);

}
