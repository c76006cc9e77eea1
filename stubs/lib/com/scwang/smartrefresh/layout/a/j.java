// Obfuscated name (a.j) of SmartRefreshLayout 1.1.x api.RefreshLayout, as the app imports it: an alias of the
// 1.x-named RefreshLayout with no members of its own. The 1.x SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.a;

public interface j extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
