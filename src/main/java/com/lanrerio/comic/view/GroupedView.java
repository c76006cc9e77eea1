/*
 * Delivers group G, data T and like result L; like and request failures have separate callbacks.
 */
package com.lanrerio.comic.view;

public interface GroupedView<T, G, L> extends BaseView {
    void showGroup(G g);
    void showLikeResult(L l);
    void showErrorView(String errorMessage);
    void fillData(T data);
    void getDataFinish();
    void showLikeError(String errorMessage);
    void showRequestError(String errorMessage);
}
