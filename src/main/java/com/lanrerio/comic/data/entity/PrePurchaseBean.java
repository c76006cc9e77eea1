/*
 * Holds two String values, isSuccess and token. isSuccess is text, not a boolean, so callers must
 * compare it themselves.
 */
package com.lanrerio.comic.data.entity;

public class PrePurchaseBean {

    private String isSuccess;
    private String token;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getToken() {
        return token;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
