/*
 * Lists comic categories as parsed text; each one gives an id, a title and two icon URLs, so the
 * caller can pick either icon. A missing key leaves its field null.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Comic categories.
 */
public class CartoonCategoryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One category with its icon in colour (img_url) and without (img_url_without_color).
     */
    public static class ListBean {

        private String id;
        private String title;
        private String img_url;
        private String img_url_without_color;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getImg_url_without_color() {
            return img_url_without_color;
        }
    }
}
