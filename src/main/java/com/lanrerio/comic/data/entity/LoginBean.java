/*
 * Holds the result of a login as three strings: the user token, the client IP and the expiry time,
 * each stored and returned unchanged.
 */
package com.lanrerio.comic.data.entity;

public class LoginBean {

    private String user_token;
    private String client_ip;
    /**
     * The expiry is text, so deciding whether the token has expired means parsing it outside this
     * class.
     */
    private String expire_time;

    public String getUser_token() {
        return user_token;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
}
