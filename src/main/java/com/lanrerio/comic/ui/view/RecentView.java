/*
 * Declares T, yet recent data arrives as a concrete RecentBean through showRecent, alongside
 * loading and message callbacks.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.RecentBean;

public interface RecentView<T> extends ToastView {
    void showLoading();
    void showRecent(RecentBean recent);
    void showMessage(String message);
}
