/*
 * Carries one recommended item as a title, an image URL field, an info text, a vid and a tag list,
 * each stored and returned unchanged, with null as the value of anything never set.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class HomeRecommendBean {

    private String cartoon_info;
    private String cartoon_vid;
    private String img_url;
    private String title;
    /**
     * The getter hands back this same list object, not a copy.
     */
    private List<String> cartoon_tags;

    public String getCartoon_info() {
        return cartoon_info;
    }

    public List<String> getCartoon_tags() {
        return cartoon_tags;
    }

    public String getCartoon_vid() {
        return cartoon_vid;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setCartoon_info(String cartoon_info) {
        this.cartoon_info = cartoon_info;
    }

    public void setCartoon_tags(List<String> cartoon_tags) {
        this.cartoon_tags = cartoon_tags;
    }

    public void setCartoon_vid(String cartoon_vid) {
        this.cartoon_vid = cartoon_vid;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
