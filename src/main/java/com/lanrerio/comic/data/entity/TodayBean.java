/*
 * Holds a list of entries together with a today string. The outer object and each nested ListBean
 * are plain mutable holders with a default constructor, filled through setters and read back
 * through getters, with no checks or derived values. A getter returns exactly what the matching
 * setter last stored. A field that was never set reads as null, or as 0 for count.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class TodayBean {
    /**
     * setList stores the caller's reference rather than a copy, so later changes to that list show
     * up through getList and the other way round. The field stays null until setList is called.
     */
    private List<ListBean> list;
    private String today;

    public List<ListBean> getList() {
        return list;
    }

    public String getToday() {
        return today;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * One entry of the list. Its fields are independent of one another and none is validated, so
     * an entry may carry any mix of null and set values.
     */
    public static class ListBean {
        private String cartoon_id;
        private String cartoon_type;
        private String cartoon_information;
        private String title;
        private String sub_title;
        private String img;
        /**
         * The only primitive field in the entry, so an unset entry reads 0 here rather than null.
         */
        private int count;
        private List<String> cartoon_tags;
        private String cartoon_vid;

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getCartoon_type() {
            return cartoon_type;
        }

        public String getCartoon_information() {
            return cartoon_information;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getImg() {
            return img;
        }

        public int getCount() {
            return count;
        }

        public List<String> getCartoon_tags() {
            return cartoon_tags;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public void setCartoon_type(String cartoon_type) {
            this.cartoon_type = cartoon_type;
        }

        public void setCartoon_information(String cartoon_information) {
            this.cartoon_information = cartoon_information;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCartoon_tags(List<String> cartoon_tags) {
            this.cartoon_tags = cartoon_tags;
        }

        public void setCartoon_vid(String cartoon_vid) {
            this.cartoon_vid = cartoon_vid;
        }
    }
}
