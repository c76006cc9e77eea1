// Replacement for SmartRefreshLayout 1.1.x listener.OnRefreshLoadMoreListener: both 1.x-named listeners of this
// package in one, accepted by the served 2.0.5 layout's setOnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
