/*
 * Holds one order's details as ten flat String fields: order values such as out_trade_no,
 * order_status and order_count, plus collection_-prefixed fields for the ordered item. Each getter
 * returns exactly what its setter stored, or null, with no parsing or checks.
 */
package com.lanrerio.comic.data.entity;

public class NftOrderDetailBean {

    private String out_trade_no;
    private String order_status;
    /**
     * This is stored text, not computed from create_time, and it changes only when
     * setPay_time_diff is called again.
     */
    private String pay_time_diff;
    private String create_time;
    /**
     * order_count is a String, so using it in arithmetic requires parsing, and Integer.parseInt
     * throws NumberFormatException on null or empty text.
     */
    private String order_count;
    /**
     * The other collection_ fields are stored alongside collection_id, and nothing here checks
     * them against it.
     */
    private String collection_id;
    private String collection_title;
    private String collection_release;
    private String collection_price;
    private String collection_app_cover;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_time_diff() {
        return pay_time_diff;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getCollection_title() {
        return collection_title;
    }

    public String getCollection_release() {
        return collection_release;
    }

    public String getCollection_price() {
        return collection_price;
    }

    public String getCollection_app_cover() {
        return collection_app_cover;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPay_time_diff(String pay_time_diff) {
        this.pay_time_diff = pay_time_diff;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setCollection_title(String collection_title) {
        this.collection_title = collection_title;
    }

    public void setCollection_release(String collection_release) {
        this.collection_release = collection_release;
    }

    public void setCollection_price(String collection_price) {
        this.collection_price = collection_price;
    }

    public void setCollection_app_cover(String collection_app_cover) {
        this.collection_app_cover = collection_app_cover;
    }
}
