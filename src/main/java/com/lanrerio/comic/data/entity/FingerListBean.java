/*
 * Holds one page of a listing: total, maxPage, and a list of ListBean rows. Each row is a flat set
 * of sixteen string fields. Several are named with an _id suffix, and others such as type, is_img,
 * comment_mapping_type and jump_type hold flag-like values. All are kept as raw strings, and
 * nothing in the class interprets or cross-checks them.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class FingerListBean {

    private String total;
    private String maxPage;
    /**
     * Null until set. getList returns this same reference.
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

    public static class ListBean {

        private String mapping_id;
        private String create_time;
        private String content;
        private String from_avatar;
        private String type;
        /**
         * is_img is a String, not a boolean. Tests must compare its text and handle null.
         */
        private String is_img;
        private String title;
        private String from_nick_name;
        private String journal_id;
        private String decorate_img;
        private String top_comment_id;
        /**
         * comment_mapping_type, jump_type and comment_mapping_id are independent fields, and
         * setting one leaves the others untouched. Callers that need them consistent must set all
         * three.
         */
        private String comment_mapping_type ;
        private String jump_type ;
        private String comment_mapping_id ;
        private String from_cartoon_id;
        private String from_chapter_id;

        public String getTop_comment_id() {
            return top_comment_id;
        }

        public void setTop_comment_id(String top_comment_id) {
            this.top_comment_id = top_comment_id;
        }

        public String getComment_mapping_type() {
            return comment_mapping_type;
        }

        public void setComment_mapping_type(String comment_mapping_type) {
            this.comment_mapping_type = comment_mapping_type;
        }

        public String getJump_type() {
            return jump_type;
        }

        /**
         * Stores the value as given. Nothing restricts it to a set of allowed values.
         */
        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getComment_mapping_id() {
            return comment_mapping_id;
        }

        public void setComment_mapping_id(String comment_mapping_id) {
            this.comment_mapping_id = comment_mapping_id;
        }

        public String getFrom_cartoon_id() {
            return from_cartoon_id;
        }

        public void setFrom_cartoon_id(String from_cartoon_id) {
            this.from_cartoon_id = from_cartoon_id;
        }

        public String getFrom_chapter_id() {
            return from_chapter_id;
        }

        public void setFrom_chapter_id(String from_chapter_id) {
            this.from_chapter_id = from_chapter_id;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public void setMapping_id(String mapping_id) {
            this.mapping_id = mapping_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_img() {
            return is_img;
        }

        public void setIs_img(String is_img) {
            this.is_img = is_img;
        }

        public String getFrom_nick_name() {
            return from_nick_name;
        }

        public void setFrom_nick_name(String from_nick_name) {
            this.from_nick_name = from_nick_name;
        }

        public String getJournal_id() {
            return journal_id;
        }

        public void setJournal_id(String journal_id) {
            this.journal_id = journal_id;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public void setDecorate_img(String decorate_img) {
            this.decorate_img = decorate_img;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Like every setter here, it assigns without copying or validation, so null is accepted.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
