/*
 * Holds one page of the reply notices a user has received, as read from JSON: a page count and the
 * notices on that page. Each notice is a flat set of text fields, and ids and codes stay strings
 * that this class never converts.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of replies to the user. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class ReplyListBean {

    /**
     * A null or non-numeric value makes the callers' Integer.parseInt throw NumberFormatException,
     * so the JSON must carry a number here.
     */
    private String maxPage;
    /**
     * Null when the key is absent, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One reply notice. content_type, comment_mapping_type and jump_type are codes in text that
     * the list switches on; the from_* keys describe who replied and where.
     */
    public static class ListBean {

        private String title;
        private String content;
        /**
         * Field names match the JSON keys exactly, in snake case, so renaming one leaves it null
         * after parsing.
         */
        private String content_type;
        /**
         * Kept as the text the server sends; no date parsing happens in this class.
         */
        private String create_time;
        private String reply_content;
        private String from_avatar;
        private String from_nick_name;
        private String from_decorate_img;
        private String from_cartoon_id;
        private String from_chapter_id;
        private String comment_id;
        private String comment_mapping_id;
        private String comment_mapping_type;
        private String journal_id;
        private String jump_type;
        private String top_comment_id;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public String getFrom_nick_name() {
            return from_nick_name;
        }

        public String getFrom_decorate_img() {
            return from_decorate_img;
        }

        public String getFrom_cartoon_id() {
            return from_cartoon_id;
        }

        public String getFrom_chapter_id() {
            return from_chapter_id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getComment_mapping_id() {
            return comment_mapping_id;
        }

        public String getComment_mapping_type() {
            return comment_mapping_type;
        }

        public String getJournal_id() {
            return journal_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getTop_comment_id() {
            return top_comment_id;
        }
    }
}
