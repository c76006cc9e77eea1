package com.lanrerio.comic.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The release calendar: recent and upcoming chapters. Serializable: the home fragments keep it in
 * their arguments.
 */
public class RecentBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One release. Serializable: the home card passes it whole to the catalog screen as an intent
     * extra. date, year, month and day are text; countdown is the text shown for a release still
     * to come; pay and solo are "0"/"1" flags.
     */
    public static class ListBean implements Serializable {

        private String cartoon_id;
        private String cartoon_vid;
        private String chapter_id;
        private String title;
        private String sub_title;
        private String img;
        private String new_img;
        private String date;
        private String year;
        private String month;
        private String day;
        private String countdown;
        private String pay;
        private String solo;
        private String status;
        private String type;
        /**
         * Gson fills this with an ArrayList, which is Serializable.
         */
        private List<String> cartoon_tags;

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getChapter_id() {
            return chapter_id;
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

        public String getNew_img() {
            return new_img;
        }

        public String getDate() {
            return date;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getPay() {
            return pay;
        }

        public String getSolo() {
            return solo;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public List<String> getCartoon_tags() {
            return cartoon_tags;
        }
    }
}
