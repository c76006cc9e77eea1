/*
 * Takes U via showExtra and N via showNext, with general and next-specific error callbacks.
 */
package com.lanrerio.comic.view;

public interface UnitNodeView<U, N> extends BaseView {
    void showNext(N n);
    void showError(String errorMessage);
    void showExtra(U u);

    void getDataFinish();

    void showNextError(String errorMessage);

}
