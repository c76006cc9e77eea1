/*
 * Holds a parsed response made of two lists of entries, one under the JSON key "good" and one
 * under "new". Every entry has the same set of string fields plus a nested share block of four
 * strings. Gson maps the payload onto the fields by reflection, so the field names and the
 * @SerializedName on newX are what bind this class to the JSON. The accessors only read or replace
 * the stored references. GoodBean and NewBean are separate types with identical members, and so
 * are ShareBean and ShareBeanX, so code that handles both lists needs two paths or must copy
 * fields across.
 */
package com.lanrerio.comic.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 鉴赏首页
 */

public class ConnoisseurBean {

    /**
     * Stays null when the payload has no "good" key, because Gson leaves absent fields at their
     * default. Check it before iterating.
     */
    private List<GoodBean> good;
    /**
     * The JSON key is "new", which is a Java reserved word, so the field must have another name
     * and this annotation restores the key. Without the annotation, Gson's default naming would
     * look for "newX" and the list would stay null.
     */
    @SerializedName("new")
    private List<NewBean> newX;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<GoodBean> getGood() {
        return good;
    }

    public List<NewBean> getNewX() {
        return newX;
    }

    /**
     * Assigns the reference as given. Passing null is accepted, and getGood then returns null.
     */
    public void setGood(List<GoodBean> good) {
        this.good = good;
    }

    /**
     * Same contract as setGood: no copy is made and no null check is done.
     */
    public void setNewX(List<NewBean> newX) {
        this.newX = newX;
    }

    /**
     * One entry of the "good" list. Every scalar field is a String, so counts and times arrive as
     * text and the caller must parse them. Any key missing from the entry leaves its field null.
     */
    public static class GoodBean {

        private String share_total_good;
        private String decorate_img;
        private String update_time;
        private String create_time;
        private String information;
        private String title;
        private String focus_img;
        private String cartoon_id;
        private String user_fans;
        private String id;
        private String user_avatar;
        /**
         * is_delete is text, not a boolean. Callers must compare its string value, and null means
         * the key was absent.
         */
        private String is_delete;
        private String user_nick_name;
        private String cartoon_title;
        private String share_total;
        private String user_id;
        private String status;
        private String weight;
        private String online_time;
        private String hot_total;
        /**
         * Like share_total, hot_total and user_fans, this is a String. Integer.parseInt on it
         * throws NumberFormatException when the value is null or is not a whole number, for
         * example "12k".
         */
        private String comment_count;
        /**
         * Nested share object. It is null when the entry has no share block, so guard before
         * reading its url or img.
         */
        private ShareBean share;

        public String getShare_total_good() {
            return share_total_good;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInformation() {
            return information;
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

        public String getUser_fans() {
            return user_fans;
        }

        public String getId() {
            return id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getCartoon_title() {
            return cartoon_title;
        }

        public String getShare_total() {
            return share_total;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getWeight() {
            return weight;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getHot_total() {
            return hot_total;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * Returns the nested object itself, so edits made through it change this entry.
         */
        public ShareBean getShare() {
            return share;
        }

        public void setShare_total_good(String share_total_good) {
            this.share_total_good = share_total_good;
        }

        public void setDecorate_img(String decorate_img) {
            this.decorate_img = decorate_img;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setInformation(String information) {
            this.information = information;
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

        public void setUser_fans(String user_fans) {
            this.user_fans = user_fans;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public void setCartoon_title(String cartoon_title) {
            this.cartoon_title = cartoon_title;
        }

        public void setShare_total(String share_total) {
            this.share_total = share_total;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setHot_total(String hot_total) {
            this.hot_total = hot_total;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Share block nested in GoodBean. It has the same four fields as NewBean.ShareBeanX but is
         * a distinct class, so neither type can be assigned to the other.
         */
        public static class ShareBean {

            private String img;
            private String title;
            private String content;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One entry of the "new" list, with the same field names and types as GoodBean. A field added
     * to one class is not picked up by the other, so a change to the payload usually means editing
     * both.
     */
    public static class NewBean {

        private String share_total_good;
        private String decorate_img;
        private String update_time;
        private String create_time;
        private String information;
        private String title;
        private String focus_img;
        private String cartoon_id;
        private String user_fans;
        private String id;
        private String user_avatar;
        private String is_delete;
        private String user_nick_name;
        private String cartoon_title;
        private String share_total;
        private String user_id;
        private String status;
        private String weight;
        private String online_time;
        private String hot_total;
        private String comment_count;
        /**
         * Typed as ShareBeanX rather than GoodBean.ShareBean. A share object therefore cannot be
         * moved between the two entry types without copying its four strings.
         */
        private ShareBeanX share;

        public String getShare_total_good() {
            return share_total_good;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInformation() {
            return information;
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

        public String getUser_fans() {
            return user_fans;
        }

        public String getId() {
            return id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getCartoon_title() {
            return cartoon_title;
        }

        public String getShare_total() {
            return share_total;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getWeight() {
            return weight;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getHot_total() {
            return hot_total;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * Returns the live nested object, or null if the entry had no share block.
         */
        public ShareBeanX getShare() {
            return share;
        }

        public void setShare_total_good(String share_total_good) {
            this.share_total_good = share_total_good;
        }

        public void setDecorate_img(String decorate_img) {
            this.decorate_img = decorate_img;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setInformation(String information) {
            this.information = information;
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

        public void setUser_fans(String user_fans) {
            this.user_fans = user_fans;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public void setCartoon_title(String cartoon_title) {
            this.cartoon_title = cartoon_title;
        }

        public void setShare_total(String share_total) {
            this.share_total = share_total;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setHot_total(String hot_total) {
            this.hot_total = hot_total;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setShare(ShareBeanX share) {
            this.share = share;
        }

        /**
         * Share block for NewBean entries. Its fields mirror GoodBean.ShareBean.
         */
        public static class ShareBeanX {

            private String img;
            private String title;
            private String content;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * A plain assignment with no validation, so any string, including null or an empty
             * one, is stored as given.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
