/*
 * Holds one record of string fields plus a list of tag strings, read and written through plain
 * accessors with no checks or conversion. Every field is null until set, including cartoon_tags,
 * so callers that iterate the tags need a null check first.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * 草稿详情箱
 */

public class DraftInfoBean {

    private String update_time;
    private String create_time;
    /**
     * recommend_rate is stored as text. Any numeric use needs parsing and a null check first.
     */
    private String recommend_rate;
    private String title;
    private String focus_img;
    private String cartoon_id;
    private String id;
    private String content;
    private String  pc_v_cover;
    private String cartoon_title;
    private List<String> cartoon_tags;

    public String getPc_v_cover() {
        return pc_v_cover;
    }

    public void setPc_v_cover(String pc_v_cover) {
        this.pc_v_cover = pc_v_cover;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRecommend_rate() {
        return recommend_rate;
    }

    public String getTitle() {
        return title;
    }

    public String getFocus_img() {
        return focus_img;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public String getId() {
        return id;
    }


    public String getContent() {
        return content;
    }


    public String getCartoon_title() {
        return cartoon_title;
    }

    /**
     * Returns the stored list itself, so changing it changes this bean's tags.
     */
    public List<String> getCartoon_tags() {
        return cartoon_tags;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRecommend_rate(String recommend_rate) {
        this.recommend_rate = recommend_rate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFocus_img(String focus_img) {
        this.focus_img = focus_img;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCartoon_title(String cartoon_title) {
        this.cartoon_title = cartoon_title;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setCartoon_tags(List<String> cartoon_tags) {
        this.cartoon_tags = cartoon_tags;
    }
}
