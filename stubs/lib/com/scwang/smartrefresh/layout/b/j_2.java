// Obfuscated name (b.j_2) of SmartRefreshLayout 1.1.x api.RefreshLayout, as the app imports it: an alias of the
// 1.x-named RefreshLayout with no members of its own. The 1.x SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.b;

public interface j_2 extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
