// Obfuscated name (h.d_2) of SmartRefreshLayout 1.1.x listener.OnRefreshListener, as the app imports it: the
// served 2.0.5 OnRefreshListener whose onRefresh hands the layout on to the app's obfuscated b(..).
package com.scwang.smartrefresh.layout.h;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.b.j_2;

public interface d_2 extends OnRefreshListener {

    /** onRefresh. */
    void b(@NonNull j_2 refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b((j_2) refreshLayout);
    }
}
