/*
 * Holds one string, up_down, declared after its accessors and null until set.
 */
package com.lanrerio.comic.data.entity;

public class RecommendBean {
    public String getUp_down() {
        return up_down;
    }

    public void setUp_down(String up_down) {
        this.up_down = up_down;
    }

    private String up_down;
}
