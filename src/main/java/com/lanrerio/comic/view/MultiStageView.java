/*
 * S1 arrives through showStageData or updateStageData, S2 through showStageResult and S through
 * fillData, with separate update and load errors.
 */
package com.lanrerio.comic.view;

public interface MultiStageView<S, S1, S2> extends BaseView {
    void showStageData(S1 s1);
    void showStageResult(S2 s2);
    void fillData(S data);
    void showErrorView(String errorMessage);
    void getDataFinish();
    void showUpdateError(String errorMessage);
    void updateStageData(S1 s1);
    void showLoadError(String errorMessage);
}
