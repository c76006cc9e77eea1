/*
 * Non-generic view receiving a RecentBean, with error-view and finish callbacks.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.RecentBean;

public interface RecentListView extends BaseView {
    void showRecent(RecentBean recentBean);
    void getDataFinish();
    void showErrorView(String errorMessage);
}
