// Obfuscated name (g.e_2) of SmartRefreshLayout 1.1.x listener.OnRefreshLoadMoreListener, as the app imports it
// (real method names, layout typed with the obfuscated a.j): the served 2.0.5 OnRefreshLoadMoreListener handing
// the layout on to the app's a.j-typed onLoadMore/onRefresh.
package com.scwang.smartrefresh.layout.g;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.a.j;

public interface e_2 extends OnRefreshLoadMoreListener {

    void onLoadMore(@NonNull j refreshLayout);

    void onRefresh(@NonNull j refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore((j) refreshLayout);
    }

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((j) refreshLayout);
    }
}
