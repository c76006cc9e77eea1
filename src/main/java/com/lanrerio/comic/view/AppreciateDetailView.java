/*
 * T is one page type for the first page and the later ones, so both callbacks take the same model.
 */
package com.lanrerio.comic.view;

/**
 * A paged list of appreciations: the first page arrives through fillData and each later page
 * through showAppreciateDetail.
 */
public interface AppreciateDetailView<T> extends BaseView {
    void fillData(T data);
    void showAppreciateDetail(T data);
    void showErrorView(String errorMessage);
    void getDataFinish();
}
