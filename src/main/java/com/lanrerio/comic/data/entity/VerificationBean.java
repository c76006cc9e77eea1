/*
 * Holds four strings, sig, scene, token and sessionId, each with a plain getter and setter.
 * Nothing checks or links them, so a caller must set each one it needs before reading it.
 */
package com.lanrerio.comic.data.entity;

public class VerificationBean {
    private String sig;
    private String scene;
    private String token;
    private String sessionId;

    public String getSig() {
        return sig;
    }

    public String getScene() {
        return scene;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
