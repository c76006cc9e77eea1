/*
 * Holds one page of items for a listing: total, maxPage and ListEntity rows, whose fields repeat
 * every String field of NftDetailBean except antchain_hash. Rows carry no description list,
 * resource or antchain_hash, so those values are not available from a row. Every accessor stores
 * or returns a value unchanged, getList returns the held list itself, and all fields, the paging
 * ones included, stay null until they are set.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NftHomeListBean {

    /**
     * total and maxPage are strings, so comparing a page number with maxPage needs parsing, since
     * "10".compareTo("9") is negative.
     */
    private String total;

    private String maxPage;
    /**
     * Null until setList runs, so code that iterates it must handle null as well as an empty list.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list object as it is, so later edits to that list show through getList.
     */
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
     * Non-static inner class; a row is created as homeList.new ListEntity() and keeps a reference
     * to its enclosing page object.
     */
    public class ListEntity {

        /**
         * The two types share no common supertype, so copying a row into an NftDetailBean, or the
         * reverse, has to be done field by field.
         */
        private String id;
        private String type;
        private String release;
        private String title;
        private String sub_title;
        private String price;
        private String number;
        private String count;
        private String status;
        private String weight;
        private String update_time;
        private String create_time;
        private String app_cover;
        private String content_text;
        private String content_img;
        private String tag;
        private String sale_time;
        /**
         * sale_status and status are two independent strings; setting one leaves the other as it
         * was.
         */
        private String sale_status;
        /**
         * ios_price is a field separate from price, and neither setter touches the other, so both
         * need to be set.
         */
        private String ios_price;
        /**
         * sale_time_diff and sale_time_format are stored text, not derived from sale_time, so a
         * row keeps the values it was given and never updates them as time passes.
         */
        private String sale_time_diff;
        private String sale_time_format;
        private String author;
        private String author_pic;
        private String buy_tips;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getRelease() {
            return release;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public String getWeight() {
            return weight;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getApp_cover() {
            return app_cover;
        }

        public String getContent_text() {
            return content_text;
        }

        public String getContent_img() {
            return content_img;
        }

        public String getTag() {
            return tag;
        }

        public String getSale_time() {
            return sale_time;
        }

        public String getSale_status() {
            return sale_status;
        }

        public String getIos_price() {
            return ios_price;
        }

        public String getSale_time_diff() {
            return sale_time_diff;
        }

        public String getSale_time_format() {
            return sale_time_format;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthor_pic() {
            return author_pic;
        }

        public String getBuy_tips() {
            return buy_tips;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRelease(String release) {
            this.release = release;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setApp_cover(String app_cover) {
            this.app_cover = app_cover;
        }

        public void setContent_text(String content_text) {
            this.content_text = content_text;
        }

        public void setContent_img(String content_img) {
            this.content_img = content_img;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setSale_time(String sale_time) {
            this.sale_time = sale_time;
        }

        public void setSale_status(String sale_status) {
            this.sale_status = sale_status;
        }

        public void setIos_price(String ios_price) {
            this.ios_price = ios_price;
        }

        public void setSale_time_diff(String sale_time_diff) {
            this.sale_time_diff = sale_time_diff;
        }

        public void setSale_time_format(String sale_time_format) {
            this.sale_time_format = sale_time_format;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthor_pic(String author_pic) {
            this.author_pic = author_pic;
        }

        public void setBuy_tips(String buy_tips) {
            this.buy_tips = buy_tips;
        }
    }
}
