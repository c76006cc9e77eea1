/*
 * Immutable holder for one message string; getInstance builds a new object on every call.
 */
package com.lanrerio.comic.data.entity;

public class MessageWrap {

    public final String message;

    public MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(final String message){
        return new MessageWrap(message);
    }
}
