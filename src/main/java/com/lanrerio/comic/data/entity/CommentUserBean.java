/*
 * Holds the author fields shown beside a comment, the avatar, the worn frame image and the
 * nickname, all text, so it serializes with its holder without extra work.
 */
package com.lanrerio.comic.data.entity;

import java.io.Serializable;

/**
 * Author of a comment. Serializable because ChildrenBean, which holds one, is.
 */
public class CommentUserBean implements Serializable {

    private String avatar;
    private String decorate_img;
    private String nick_name;

    public String getAvatar() {
        return avatar;
    }

    public String getDecorate_img() {
        return decorate_img;
    }

    public String getNick_name() {
        return nick_name;
    }
}
