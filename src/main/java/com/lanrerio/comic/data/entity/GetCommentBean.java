/*
 * Wraps one comment_count value held as a String. It is null until set, and callers must parse it.
 */
package com.lanrerio.comic.data.entity;

/**
 * 获取评论
 */

public class GetCommentBean {

    private String comment_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }
}
