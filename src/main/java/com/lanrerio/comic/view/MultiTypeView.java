/*
 * Content C and list A each have a show and a refresh method; groups G and G1, like result L and
 * data T arrive separately.
 */
package com.lanrerio.comic.view;

public interface MultiTypeView<T, C, G, G1, L, A> extends BaseView {
    void refreshContent(C c);
    void showContent(C c);
    void refreshList(A a);
    void showGroup(G g);
    void showSubGroup(G1 g1);
    void showList(A a);
    void showLikeResult(L l);
    void fillData(T data);
    void showRequestError(String errorMessage);
    void showLikeError(String errorMessage);
    void showErrorView(String errorMessage);
    void getDataFinish();

}
