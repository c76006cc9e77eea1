/*
 * Holds one notice row for a list that mixes item kinds: as a MultiItemEntity, each item reports
 * its kind through getItemType, while image, title, subTitle and time are plain values set and
 * read through accessors.
 */
package com.lanrerio.comic.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoticeBean implements MultiItemEntity {

    /**
     * Starts at 0, so every notice reports type 0 unless setItemType changes it before getItemType
     * is read.
     */
    private int itemType = 0;
    private int image;
    private String title;
    private String subTitle;
    private String time;

    public int getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
