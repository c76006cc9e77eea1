/*
 * Carries a single text value, update_tip, which its accessors store and return unchanged.
 */
package com.lanrerio.comic.data.entity;

public class NewPointBean {

    private String update_tip;

    public String getUpdate_tip() {
        return update_tip;
    }

    public void setUpdate_tip(String update_tip) {
        this.update_tip = update_tip;
    }
}
