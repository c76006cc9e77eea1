// Obfuscated name (h.b_2) of SmartRefreshLayout 1.1.x listener.OnLoadMoreListener, as the app imports it: the
// served 2.0.5 OnLoadMoreListener whose onLoadMore hands the layout on to the app's obfuscated a(..).
package com.scwang.smartrefresh.layout.h;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.b.j_2;

public interface b_2 extends OnLoadMoreListener {

    /** onLoadMore. */
    void a(@NonNull j_2 refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        a((j_2) refreshLayout);
    }
}
