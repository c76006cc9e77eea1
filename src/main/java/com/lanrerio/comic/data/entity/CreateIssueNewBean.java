/*
 * Pairs a user token with a cartoon id as two string fields with getters and setters. Both values
 * are stored unchanged and are null until set.
 */
package com.lanrerio.comic.data.entity;

/**
 * 创建期
 */

public class CreateIssueNewBean {

    private String user_token;
    private String cartoon_id;

    public String getUser_token() {
        return user_token;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }
}
