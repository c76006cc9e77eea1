/*
 * Wraps a single CommentListNewBean under info, which stays null until setInfo is called.
 */
package com.lanrerio.comic.data.entity;

public class CommentDetail {

    private CommentListNewBean info;

    public CommentListNewBean getInfo() {
        return info;
    }

    public void setInfo(CommentListNewBean info) {
        this.info = info;
    }

}
