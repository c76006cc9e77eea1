// Obfuscated name (h.e_2) of SmartRefreshLayout 1.1.x listener.OnRefreshLoadMoreListener, as the app imports it:
// the served 2.0.5 OnRefreshLoadMoreListener handing onLoadMore on to the app's a(..) and onRefresh to its b(..).
package com.scwang.smartrefresh.layout.h;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.b.j_2;

public interface e_2 extends OnRefreshLoadMoreListener {

    /** onLoadMore. */
    void a(@NonNull j_2 refreshLayout);

    /** onRefresh. */
    void b(@NonNull j_2 refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        a((j_2) refreshLayout);
    }

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b((j_2) refreshLayout);
    }
}
