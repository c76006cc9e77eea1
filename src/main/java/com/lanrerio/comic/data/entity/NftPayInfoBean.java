/*
 * Holds three strings, out_trade_no, goods and order_id, which plain accessors store and return
 * unchanged; each is null until it is set.
 */
package com.lanrerio.comic.data.entity;

public class NftPayInfoBean {

    private String out_trade_no;
    /**
     * goods is a single String, not a structured object, so any parsing of its content is left to
     * callers.
     */
    private String goods;
    private String order_id;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getGoods() {
        return goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
