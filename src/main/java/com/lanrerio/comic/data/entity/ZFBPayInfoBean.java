/*
 * Pairs two strings, paydata and tradeId, which are set and read independently with no checks or
 * parsing.
 */
package com.lanrerio.comic.data.entity;

public class ZFBPayInfoBean {

    private String paydata;
    private String tradeId;

    public String getPaydata() {
        return paydata;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setPaydata(String paydata) {
        this.paydata = paydata;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
