// Replacement for SmartRefreshLayout 1.1.x listener.OnRefreshListener: the served 2.0.5 OnRefreshListener whose
// callback takes the 1.x-named RefreshLayout. The 2.x layout calls onRefresh with itself, which (being the 1.x
// SmartRefreshLayout of this package) is handed on to the app's 1.x-typed onRefresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Throws ClassCastException when the calling layout is not this package's
        // SmartRefreshLayout.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
