/*
 * One announcement body as HTML text, null when the key is missing.
 */
package com.lanrerio.comic.data.entity;

/**
 * An announcement; content is HTML.
 */
public class NoticeDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
