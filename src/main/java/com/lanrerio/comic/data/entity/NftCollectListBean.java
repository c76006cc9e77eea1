/*
 * Holds one page of collected items: total, maxPage and a list of ListEntity rows. Each row is a
 * flat record of text fields, and every accessor just stores or returns a value, with no parsing,
 * defaults or validation. The outer bean and its rows share no data; a row keeps only the implicit
 * link to its outer instance that a non-static inner class carries.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NftCollectListBean {

    private String total;
    /**
     * Spelled in camel case as maxPage, unlike the max_page field in NewAppreciateListBean, so any
     * code that maps names onto fields must use this exact spelling here.
     */
    private String maxPage;

    private List<ListEntity> list;

    /**
     * Returns the held list reference, not a copy, and returns null if setList was never called.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Non-static inner class; code outside this class creates rows with listBean.new ListEntity().
     */
    public class ListEntity {

        private String id;
        private String collection_id;
        private String user_id;
        private String status;
        /**
         * price stays a String, and applying + to two prices joins the text ("1" + "2" gives
         * "12"), so parse before any arithmetic.
         */
        private String price;
        private String out_trade_no;
        private String is_own;
        private String from_user_id;
        private String serial_number;
        private String time;
        private String antchain_hash;
        private String antchain_qrcode;
        private String create_time;
        /**
         * These two collection_ fields are set independently of collection_id, and nothing in this
         * class keeps the three consistent.
         */
        private String collection_title;
        private String collection_app_cover;

        public String getId() {
            return id;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getIs_own() {
            return is_own;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getTime() {
            return time;
        }

        public String getAntchain_hash() {
            return antchain_hash;
        }

        public String getAntchain_qrcode() {
            return antchain_qrcode;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCollection_title() {
            return collection_title;
        }

        public String getCollection_app_cover() {
            return collection_app_cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setIs_own(String is_own) {
            this.is_own = is_own;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setAntchain_hash(String antchain_hash) {
            this.antchain_hash = antchain_hash;
        }

        public void setAntchain_qrcode(String antchain_qrcode) {
            this.antchain_qrcode = antchain_qrcode;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCollection_title(String collection_title) {
            this.collection_title = collection_title;
        }

        public void setCollection_app_cover(String collection_app_cover) {
            this.collection_app_cover = collection_app_cover;
        }
    }
}
