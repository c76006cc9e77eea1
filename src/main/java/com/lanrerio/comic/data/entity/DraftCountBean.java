/*
 * A count in text; parse it before any arithmetic.
 */
package com.lanrerio.comic.data.entity;

/**
 * Number of saved drafts, as text.
 */
public class DraftCountBean {

    private String total;

    public String getTotal() {
        return total;
    }
}
