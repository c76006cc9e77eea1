/*
 * Models one page of a paged listing: total and maxPage as strings, plus a list of ListBean rows
 * that each hold four string fields. The getters hand back the stored references directly, and
 * nothing is validated.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * 粉丝列表
 */

public class FansListBean {

    private String total;
    private String maxPage;
    /**
     * Null until set. getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A row type with only getters and setters. create_time is text, so any ordering by it
     * compares strings unless the caller parses it first.
     */
    public static class ListBean {

        private String create_time;
        private String from_nick_name;
        private String decorate_img;
        private String from_avatar;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFrom_nick_name() {
            return from_nick_name;
        }

        public void setFrom_nick_name(String from_nick_name) {
            this.from_nick_name = from_nick_name;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public void setDecorate_img(String decorate_img) {
            this.decorate_img = decorate_img;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }
    }
}
