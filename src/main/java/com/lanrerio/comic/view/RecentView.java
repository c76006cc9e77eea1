/*
 * Receives a RecentBean through showRecent, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.RecentBean;

public interface RecentView<T> extends BaseView {
    void showRecent(RecentBean recentBean);

    void showErrorView(String errorMessage);
    void getDataFinish();
}
