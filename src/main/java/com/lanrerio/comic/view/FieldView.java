/*
 * Delivers T and W separately, each with its own error callback, plus a finish signal.
 */
package com.lanrerio.comic.view;

public interface FieldView<T, W> extends BaseView {
    void showData(T t);
    void showExtraData(W w);

    void showLoadError(String errorMessage);
    void getDataFinish();
    void showExtraError(String errorMessage);
}
