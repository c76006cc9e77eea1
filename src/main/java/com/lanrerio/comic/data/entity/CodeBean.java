/*
 * Carries a single comic id, cartoon_id, as a string that is null until set.
 */
package com.lanrerio.comic.data.entity;

public class CodeBean {

    private String cartoon_id;

    public String getCartoon_id() {
        return cartoon_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }
}
