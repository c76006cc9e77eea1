/*
 * Takes N via showNode or fillData, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

public interface NodeDataView<N> extends BaseView {
    void showNode(N n);

    void fillData(N data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
