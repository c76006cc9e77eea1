/*
 * Replacement for xiao.free.horizontalrefreshlayout.RefreshCallBack (HorizontalRefreshLayout, not
 * served by any registry here).
 */
package xiao.free.horizontalrefreshlayout;

public interface RefreshCallBack {

    /** The left header was pulled past its threshold and released. */
    void onLeftRefreshing();

    /** The right header was pulled past its threshold and released. */
    void onRightRefreshing();
}
