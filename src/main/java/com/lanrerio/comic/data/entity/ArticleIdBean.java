/*
 * Holds the two values the server returns for a saved draft, both text and both null when their
 * keys are missing.
 */
package com.lanrerio.comic.data.entity;

/**
 * Id and last-update time of a saved draft article. update_time is text
 * ("yyyy-MM-dd HH:mm:ss"); callers cut parts out of it with substring.
 */
public class ArticleIdBean {

    private String id;
    private String update_time;

    public String getId() {
        return id;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
