/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. One report
 * of a player: its kind and a value (for CurrentPosition, the position in milliseconds).
 */
package com.aliyun.player.bean;

public class InfoBean {

    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
