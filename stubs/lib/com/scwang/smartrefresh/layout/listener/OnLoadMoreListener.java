// Replacement for SmartRefreshLayout 1.1.x listener.OnLoadMoreListener: the served 2.0.5 OnLoadMoreListener
// whose callback takes the 1.x-named RefreshLayout. The 2.x layout calls onLoadMore with itself, which (being the
// 1.x SmartRefreshLayout of this package) is handed on to the app's 1.x-typed onLoadMore.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Throws ClassCastException when the calling layout is not this package's
        // SmartRefreshLayout.
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
