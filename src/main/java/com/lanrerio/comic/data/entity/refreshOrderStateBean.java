/*
 * Holds userToken, status and isOnOff as strings with plain accessors. status and isOnOff are not
 * parsed, so any interpretation happens in callers, which also see null for a field that was never
 * set.
 */
package com.lanrerio.comic.data.entity;

public class refreshOrderStateBean {
    private String userToken;
    private String status;
    private String isOnOff;

    public String getUserToken() {
        return userToken;
    }

    public String getStatus() {
        return status;
    }

    public String getIsOnOff() {
        return isOnOff;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsOnOff(String isOnOff) {
        this.isOnOff = isOnOff;
    }
}
