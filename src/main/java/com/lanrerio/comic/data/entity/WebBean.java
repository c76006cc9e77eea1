/*
 * Carries a tap reported by a web page: the kind of item and the id to open, both as text.
 */
package com.lanrerio.comic.data.entity;

/**
 * A message an article page sends from its WebView: type names what was tapped, id the item to
 * open.
 */
public class WebBean {

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
