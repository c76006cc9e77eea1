/*
 * Holds the user's coin balance exactly as the server writes it.
 */
package com.lanrerio.comic.data.entity;

/**
 * The user's coin balance, as text.
 */
public class UserCoinBean {

    private String coin;

    public String getCoin() {
        return coin;
    }
}
