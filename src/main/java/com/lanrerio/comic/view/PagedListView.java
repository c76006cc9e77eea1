/*
 * Offers only a fetch-error callback and a finish signal, with no data method.
 */
package com.lanrerio.comic.view;

public interface PagedListView<T> extends BaseView {
    void showFetchError(String error);
    void getDataFinish();
}
