/*
 * Holds one home-screen entry as plain strings plus two lists, with a nested ImgListBean type for
 * the entries inside img_list. No validation or conversion happens: each setter stores its
 * argument as given and each getter returns the stored value, so any field never set reads as
 * null. Identifiers, the date and fields such as pay, solo and today are all kept as text, so
 * callers that compare or count with them must parse them first.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class HomeBean {

    private String img;
    private String title;
    private String sub_title;
    private String cartoon_id;
    private String date;
    private String cartoon_name;
    private String solo;
    private String pay;
    private String today;
    /**
     * Each element is an ImgListBean, which repeats the outer fields except date, today and
     * img_list itself; null until setImg_list is called.
     */
    private List<ImgListBean> img_list;
    /**
     * Tag strings, null when unset.
     */
    private List<String> cartoon_tags;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public String getDate() {
        return date;
    }

    public String getCartoon_name() {
        return cartoon_name;
    }

    public String getSolo() {
        return solo;
    }

    public String getPay() {
        return pay;
    }

    public String getToday() {
        return today;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are
     * visible through this bean too.
     */
    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public List<String> getCartoon_tags() {
        return cartoon_tags;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCartoon_name(String cartoon_name) {
        this.cartoon_name = cartoon_name;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setImg_list(List<ImgListBean> img_list) {
        this.img_list = img_list;
    }

    public void setCartoon_tags(List<String> cartoon_tags) {
        this.cartoon_tags = cartoon_tags;
    }

    /**
     * Static nested, so instances exist without an outer HomeBean; like the outer class it only
     * stores and returns values, with null for anything unset.
     */
    public static class ImgListBean {

        private String img;
        private String title;
        private String sub_title;
        private String cartoon_id;
        private String cartoon_name;
        private String solo;
        private String pay;
        /**
         * Held by reference, so the getter returns the same list object that was passed to the
         * setter.
         */
        private List<String> cartoon_tags;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getCartoon_name() {
            return cartoon_name;
        }

        public String getSolo() {
            return solo;
        }

        public String getPay() {
            return pay;
        }

        public List<String> getCartoon_tags() {
            return cartoon_tags;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public void setCartoon_name(String cartoon_name) {
            this.cartoon_name = cartoon_name;
        }

        public void setSolo(String solo) {
            this.solo = solo;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setCartoon_tags(List<String> cartoon_tags) {
            this.cartoon_tags = cartoon_tags;
        }
    }
}
