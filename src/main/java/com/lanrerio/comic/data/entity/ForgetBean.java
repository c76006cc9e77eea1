/*
 * Wraps a single user token string with a getter and setter. It is null until set.
 */
package com.lanrerio.comic.data.entity;

/**
 * 忘记密码(验证)
 */

public class ForgetBean {

    private String user_token;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
