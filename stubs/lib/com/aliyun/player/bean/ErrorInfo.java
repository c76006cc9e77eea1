/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. Why a
 * player failed.
 */
package com.aliyun.player.bean;

public class ErrorInfo {

    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
