/*
 * Models one page of notices: total, maxPage and the rows of that page, where each row is a
 * ListBean of String fields, including two separate image fields, pc_img and app_img. All values,
 * counts included, are Strings, so any paging logic has to parse them itself.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NoticeListBean {

    /**
     * total and maxPage are Strings, not numbers. Integer.parseInt throws NumberFormatException on
     * a null or non-numeric value, so a caller comparing page 3 against a maxPage of "5" must
     * parse and guard first.
     */
    private String total;
    private String maxPage;
    /**
     * Stored and returned by reference with no copy, so editing the list from getList edits this
     * bean's rows. It stays null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so rows can be created and held without a NoticeListBean instance.
     */
    public static class ListBean {

        private String id;
        private String online_time;
        private String title;
        private String sub_title;
        private String pc_img;
        private String app_img;
        private String web_url;

        public String getApp_img() {
            return app_img;
        }

        public String getId() {
            return id;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getPc_img() {
            return pc_img;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setPc_img(String pc_img) {
            this.pc_img = pc_img;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }
}
