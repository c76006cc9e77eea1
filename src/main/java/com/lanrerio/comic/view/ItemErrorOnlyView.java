/*
 * Takes T via showItem only; failures arrive through showError, completion through getDataFinish.
 */
package com.lanrerio.comic.view;

public interface ItemErrorOnlyView<T> extends BaseView {
    void showItem(T t);
    void getDataFinish();
    void showError(String errorMessage);
}
