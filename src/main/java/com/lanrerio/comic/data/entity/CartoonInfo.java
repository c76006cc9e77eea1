/*
 * Read through RecommendPositionBean.ListBean.ChildrenBean.getCartoon_info; all fields are text
 * except tags, a list that Gson leaves null when the key is absent.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * The comic a recommended article is about. id is empty or null when there is none.
 */
public class CartoonInfo {

    private String id;
    private String title;
    private String img;
    private String cartoon_vid;
    /**
     * A rate as text; nothing here parses it.
     */
    private String recommend_rate;
    private List<String> tags;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCartoon_vid() {
        return cartoon_vid;
    }

    public String getRecommend_rate() {
        return recommend_rate;
    }

    public List<String> getTags() {
        return tags;
    }
}
