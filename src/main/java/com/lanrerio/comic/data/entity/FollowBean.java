/*
 * Holds one page of a listing: total and maxPage as strings, plus a list of ListBean rows. Each
 * row carries string profile fields and one boolean, isAdd, which starts false and changes only
 * through setAdd. The class does not link that flag to any other field.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * 关注列表
 */

public class FollowBean {

    private String total;
    private String maxPage;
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

    public static class ListBean {

        private String to_uid;
        private String user_nick_name;
        private String identify_name;
        private String decorate_img;
        /**
         * appreciate_count and user_fans are held as text. Parse them with a null check before
         * using them as numbers.
         */
        private String appreciate_count;
        private String user_avatar;
        private String user_fans;
        /**
         * A primitive boolean, so it defaults to false and can never be null, unlike the String
         * fields beside it.
         */
        private boolean isAdd;


        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getIdentify_name() {
            return identify_name;
        }

        public void setIdentify_name(String identify_name) {
            this.identify_name = identify_name;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public void setDecorate_img(String decorate_img) {
            this.decorate_img = decorate_img;
        }

        public String getAppreciate_count() {
            return appreciate_count;
        }

        public void setAppreciate_count(String appreciate_count) {
            this.appreciate_count = appreciate_count;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_fans() {
            return user_fans;
        }

        public void setUser_fans(String user_fans) {
            this.user_fans = user_fans;
        }

        /**
         * Follows the JavaBeans boolean-getter form, so introspection sees a property named "add",
         * not "isAdd".
         */
        public boolean isAdd() {
            return isAdd;
        }

        /**
         * The only writer of isAdd. Changing it does not adjust user_fans or any other count.
         */
        public void setAdd(boolean add) {
            isAdd = add;
        }
    }
}
