/*
 * Wraps a single reply for its detail page; everything the page needs sits in the info object, and
 * every value, counts and flags included, is text.
 */
package com.lanrerio.comic.data.entity;

/**
 * One reply shown on its own page.
 */
public class ReplyDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The reply with its author and the text it answers (father_content). is_finger is a
     * "0"/"1" flag: whether the user has liked it; fingers is the like count as text.
     */
    public static class InfoBean {

        private String id;
        private String avatar;
        private String nick_name;
        private String content;
        private String father_content;
        /**
         * There are no setters, so a like toggled on screen cannot be stored here; the page has to
         * keep the new count and flag itself.
         */
        private String fingers;
        private String is_finger;
        private String mapping_id;
        /**
         * Publication time as sent; nothing here parses or formats it.
         */
        private String pub_time;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public String getFather_content() {
            return father_content;
        }

        public String getFingers() {
            return fingers;
        }

        public String getIs_finger() {
            return is_finger;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public String getPub_time() {
            return pub_time;
        }
    }
}
