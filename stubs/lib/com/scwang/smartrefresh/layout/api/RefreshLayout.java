// Replacement for SmartRefreshLayout 1.1.x api.RefreshLayout: the 1.x name of the served 2.0.5
// com.scwang.smart.refresh.layout.api.RefreshLayout, with no members of its own. The 1.x SmartRefreshLayout in
// this package implements it, so the app's listener callbacks typed with it receive the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
