/*
 * S goes to addSummary, while S1 flows through both showDetail and updateDetail, with loading and
 * two String message methods.
 */
package com.lanrerio.comic.ui.view;

public interface ShareView<S,S1> extends ToastView {
    void showLoading();
    void showMessage(String message);
    void showDetail(S1 s1);
    void updateDetail(S1 s1);
    void updateMessage(String message);
    void addSummary(S s);
}
