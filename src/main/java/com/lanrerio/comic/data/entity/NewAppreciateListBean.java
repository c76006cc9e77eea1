/*
 * Holds one page of a list response: two paging values, total and max_page, and a list of
 * ListEntity rows, each a flat set of text fields. No method computes, converts or checks
 * anything, so every getter returns exactly what its setter last stored, or null if that setter
 * never ran. The paging values are kept as String, so a caller that needs numbers must parse them
 * and handle null or non-numeric text itself.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NewAppreciateListBean {

    /**
     * Both paging values are stored as strings exactly as given, and comparing them as strings
     * gives the wrong order: "10".compareTo("9") is negative, so parse them before comparing.
     */
    private String total;
    private String max_page;
    /**
     * Null until setList is called; nothing here swaps a null list for an empty one.
     */
    private List<ListEntity> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean's contents.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public String getMax_page() {
        return max_page;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setMax_page(String max_page) {
        this.max_page = max_page;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Non-static inner class, so each row holds a reference to an enclosing NewAppreciateListBean,
     * and code outside this class must create one as outer.new ListEntity().
     */
    public class ListEntity {

        /**
         * Every row field is a String, including id and the *_number and *_count fields; none of
         * them is converted or validated here.
         */
        private String id;
        private String mapping_type;
        private String mapping_id;
        private String h_cover;
        private String author;
        private String author_img;
        private String name;
        private String fan_name;
        private String apply_number;
        private String talk_count;
        private String talk_people;
        private String grateful_message;
        private String share_get_coin;
        private String share_award_number;
        private String grateful_img;
        private String status;
        private String create_time;
        private String update_time;
        /**
         * Declared last and reached through the last accessor pair; it is independent of h_cover,
         * and setting one leaves the other unchanged.
         */
        private String pc_h_cover;

        public String getId() {
            return id;
        }

        public String getMapping_type() {
            return mapping_type;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public String getH_cover() {
            return h_cover;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthor_img() {
            return author_img;
        }

        public String getName() {
            return name;
        }

        public String getFan_name() {
            return fan_name;
        }

        public String getApply_number() {
            return apply_number;
        }

        public String getTalk_count() {
            return talk_count;
        }

        public String getTalk_people() {
            return talk_people;
        }

        public String getGrateful_message() {
            return grateful_message;
        }

        public String getShare_get_coin() {
            return share_get_coin;
        }

        public String getShare_award_number() {
            return share_award_number;
        }

        public String getGrateful_img() {
            return grateful_img;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMapping_type(String mapping_type) {
            this.mapping_type = mapping_type;
        }

        public void setMapping_id(String mapping_id) {
            this.mapping_id = mapping_id;
        }

        public void setH_cover(String h_cover) {
            this.h_cover = h_cover;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthor_img(String author_img) {
            this.author_img = author_img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFan_name(String fan_name) {
            this.fan_name = fan_name;
        }

        public void setApply_number(String apply_number) {
            this.apply_number = apply_number;
        }

        public void setTalk_count(String talk_count) {
            this.talk_count = talk_count;
        }

        public void setTalk_people(String talk_people) {
            this.talk_people = talk_people;
        }

        public void setGrateful_message(String grateful_message) {
            this.grateful_message = grateful_message;
        }

        public void setShare_get_coin(String share_get_coin) {
            this.share_get_coin = share_get_coin;
        }

        public void setShare_award_number(String share_award_number) {
            this.share_award_number = share_award_number;
        }

        public void setGrateful_img(String grateful_img) {
            this.grateful_img = grateful_img;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getPc_h_cover() {
            return pc_h_cover;
        }

        public void setPc_h_cover(String pc_h_cover) {
            this.pc_h_cover = pc_h_cover;
        }
    }
}
