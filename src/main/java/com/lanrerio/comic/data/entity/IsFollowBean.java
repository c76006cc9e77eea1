/*
 * Wraps a single is_fans value as text; it reads null until set.
 */
package com.lanrerio.comic.data.entity;

public class IsFollowBean {

    private String is_fans;

    public String getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(String is_fans) {
        this.is_fans = is_fans;
    }
}
