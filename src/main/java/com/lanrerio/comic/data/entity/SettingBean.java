/*
 * Describes one settings row built in code. The list adapter reads getItemType to choose each
 * row's layout.
 */
package com.lanrerio.comic.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Not JSON: one row of the settings list. itemType picks the row layout; cache is the cache size
 * text shown on the "clean" row.
 */
public class SettingBean implements MultiItemEntity {

    private String title;
    private String desc;
    /**
     * Left null on every row other than the cache row.
     */
    private String cache;
    /**
     * Defaults to 0 when never set, so a row given no type takes whatever layout is registered for
     * 0.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
