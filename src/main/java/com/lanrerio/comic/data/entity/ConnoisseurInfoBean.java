/*
 * Holds a single profile-style record: eight string fields plus one nested share block. The record
 * is filled field by field and read back through getters, and no method transforms or validates a
 * value.
 */
package com.lanrerio.comic.data.entity;

/**
 * APP鉴赏个人详情
 */

public class ConnoisseurInfoBean {

    private String decorate_img;
    private String identify_name;
    /**
     * appreciate_count and fans_count are kept as text. Parse them, with a null check, before
     * doing any arithmetic.
     */
    private String appreciate_count;
    /**
     * is_self is a String, not a boolean. Checks must compare its text and treat null as an absent
     * value.
     */
    private String is_self;
    /**
     * Nested share object. It is null until set, so guard before dereferencing it.
     */
    private ShareBean share;
    private String avatar;
    private String nick_name;
    private String fans_count;
    private String appreciate_bg;

    public String getDecorate_img() {
        return decorate_img;
    }

    public String getIdentify_name() {
        return identify_name;
    }

    public String getAppreciate_count() {
        return appreciate_count;
    }

    public String getIs_self() {
        return is_self;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getAppreciate_bg() {
        return appreciate_bg;
    }

    public void setDecorate_img(String decorate_img) {
        this.decorate_img = decorate_img;
    }

    public void setIdentify_name(String identify_name) {
        this.identify_name = identify_name;
    }

    public void setAppreciate_count(String appreciate_count) {
        this.appreciate_count = appreciate_count;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setAppreciate_bg(String appreciate_bg) {
        this.appreciate_bg = appreciate_bg;
    }

    /**
     * A separate type from ConnoisseurBean.GoodBean.ShareBean despite the same simple name and
     * fields, so imports must pick the intended one.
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

        /**
         * Stores the url exactly as given, with no format check.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
