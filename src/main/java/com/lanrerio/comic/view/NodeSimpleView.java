/*
 * Takes N via fillData, with error-view and finish callbacks only.
 */
package com.lanrerio.comic.view;

public interface NodeSimpleView<N> extends BaseView {
    void fillData(N data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
