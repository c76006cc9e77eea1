/*
 * Replacement for xiao.free.horizontalrefreshlayout.RefreshCallBack (HorizontalRefreshLayout, not
 * served by any registry here) under the obfuscated name b_2: a() = onLeftRefreshing,
 * b() = onRightRefreshing.
 */
package xiao.free.horizontalrefreshlayout;

public interface b_2 {

    /** The left header was pulled past its threshold and released. */
    void a();

    /** The right header was pulled past its threshold and released. */
    void b();
}
