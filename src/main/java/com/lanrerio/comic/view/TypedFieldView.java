package com.lanrerio.comic.view;

public interface TypedFieldView<F, I, C> extends BaseView {
    void fillData(I data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showExtraData(C c);
    void showExtraError(String errorMessage);

}
