/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): only the members
 * this app calls. An item of a BaseMultiItemQuickAdapter names its row type through getItemType().
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
