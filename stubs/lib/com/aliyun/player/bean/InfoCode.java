/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. The kinds
 * of InfoBean a player reports; CurrentPosition carries the play position in milliseconds.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
