/*
 * Wraps one share_count value held as text. It is null until set, so parse it before doing
 * arithmetic.
 */
package com.lanrerio.comic.data.entity;

/**
 * 分享
 */

public class GetShareBean {

    private String share_count;

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }
}
