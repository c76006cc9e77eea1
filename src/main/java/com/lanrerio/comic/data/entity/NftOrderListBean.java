/*
 * Holds one page of orders: total, maxPage and ListEntity rows. Each row is a smaller order record
 * made of order_id, out_trade_no, status, price and four collection_ fields. Accessors only store
 * and return values; no field is parsed, defaulted or validated, and all start as null.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NftOrderListBean {

    private String total;
    private String maxPage;

    /**
     * getList returns this exact list object, so callers that modify it modify the bean.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Non-static inner class; code outside this class creates rows with orderList.new
     * ListEntity(). Unlike NftOrderDetailBean, a row uses status and price rather than
     * order_status and collection_price, so code that moves values between the two must map these
     * names.
     */
    public class ListEntity {
        private String order_id;
        private String out_trade_no;
        private String status;
        private String collection_title;
        private String collection_app_cover;
        private String collection_id;
        private String collection_release;
        private String price;

        public String getOrder_id() {
            return order_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getStatus() {
            return status;
        }

        public String getCollection_title() {
            return collection_title;
        }

        public String getCollection_app_cover() {
            return collection_app_cover;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getCollection_release() {
            return collection_release;
        }

        public String getPrice() {
            return price;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCollection_title(String collection_title) {
            this.collection_title = collection_title;
        }

        public void setCollection_app_cover(String collection_app_cover) {
            this.collection_app_cover = collection_app_cover;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public void setCollection_release(String collection_release) {
            this.collection_release = collection_release;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
