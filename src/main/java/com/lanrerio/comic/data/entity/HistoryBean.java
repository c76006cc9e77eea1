/*
 * Groups five string fields (cartoon_id, volume_id, chapter_id, chapter_number and pic_number)
 * behind plain accessors. None of them is validated or converted.
 */
package com.lanrerio.comic.data.entity;

/**
 * 历史记录
 */

public class HistoryBean {

    private String cartoon_id;
    /**
     * pic_number and chapter_number are text, so comparing two records needs parsing. Compared as
     * strings, "10" sorts before "9", because '1' is less than '9'.
     */
    private String pic_number;
    private String chapter_number;
    private String chapter_id;
    private String volume_id;

    public String getCartoon_id() {
        return cartoon_id;
    }

    public String getPic_number() {
        return pic_number;
    }

    public String getChapter_number() {
        return chapter_number;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getVolume_id() {
        return volume_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public void setPic_number(String pic_number) {
        this.pic_number = pic_number;
    }

    public void setChapter_number(String chapter_number) {
        this.chapter_number = chapter_number;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setVolume_id(String volume_id) {
        this.volume_id = volume_id;
    }
}
