/*
 * Holds one page of a listing: total, maxPage, and a list of ListBean rows, with all scalars kept
 * as strings. Each row implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a
 * multi-type adapter calls getItemType on it to choose which layout to bind. That item type is 0
 * unless setItemType is called, and it does not depend on the row's own type field.
 */
package com.lanrerio.comic.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 余额列表
 */

public class DealListBean {

    private String total;
    /**
     * maxPage is text. Parse it before comparing it with a page counter, because null or
     * non-numeric text makes Integer.parseInt throw.
     */
    private String maxPage;
    private List<ListBean> list;

    /**
     * Returns the live list, not a copy. It is null when no list was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class ListBean implements MultiItemEntity {

        private String mapping_id;
        private String status;
        /**
         * This String type field is separate from itemType below, and changing one does not change
         * the other.
         */
        private String type;
        /**
         * coin is held as text, so totals must be parsed before they are summed or compared.
         */
        private String coin;
        private String content;
        private String create_time;
        private String user_id;
        private String id;
        private String create_date;
        private String v_cover;


        public String getV_cover() {
            return v_cover;
        }

        public void setV_cover(String v_cover) {
            this.v_cover = v_cover;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getCoin() {
            return coin;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setMapping_id(String mapping_id) {
            this.mapping_id = mapping_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
        /**
         * Starts at 0, so every row reports item type 0 until setItemType assigns another value.
         * An adapter that registers layouts by type therefore needs a layout for 0.
         */
        private int itemType = 0;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Lets a caller route a row to another layout. The value is not checked against the types
         * the adapter has registered.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
