/*
 * Read-only result of a phone change; both numbers are plain text, null if their keys are missing.
 */
package com.lanrerio.comic.data.entity;

/**
 * The old and new numbers of a completed phone change.
 */
public class ChangePhoneBean {

    private String phone_old;
    private String phone_new;

    public String getPhone_old() {
        return phone_old;
    }

    public String getPhone_new() {
        return phone_new;
    }
}
