/*
 * code is an int, so a missing code key parses as 0, which RxHelper.handleResult treats as a
 * failure and reports as "0@msg".
 */
package com.lanrerio.comic.data.entity;

/**
 * Response envelope of every API call: {"code": int, "msg": "...", "data": T}. code 200 means
 * success; on any other code data may be null and msg carries the server's reason.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
