/*
 * Groups three recommendation blocks with a date kept as separate year, month and day strings. The
 * outer class stores a ChapterRecommendBean, an IndexRecommendBean and a TodayRecommend by
 * reference. Each nested class is a standalone holder of strings or lists, with setters and
 * getters and no logic. Nothing ties the date strings to the blocks or checks that they form a
 * valid date. A caller reading them must handle null or unparseable parts itself.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class TodayRecommendBean {
    /**
     * Each block field starts null and stays null until its setter runs. Callers that reach into
     * the nested getters need a null check on the block first.
     */
    private ChapterRecommendBean chapter_recommend;
    /**
     * Day, month and year are separate strings with no shared setter, so setting one never updates
     * the others. A caller assembling a date must read all three, and any of them may be null.
     */
    private String day;
    private IndexRecommendBean index_recommend;
    private String month;
    private TodayRecommend today_recommend;
    private String year;

    public ChapterRecommendBean getChapter_recommend() {
        return chapter_recommend;
    }

    public String getDay() {
        return day;
    }

    public IndexRecommendBean getIndex_recommend() {
        return index_recommend;
    }

    public String getMonth() {
        return month;
    }

    public TodayRecommend getToday_recommend() {
        return today_recommend;
    }

    public String getYear() {
        return year;
    }

    public void setChapter_recommend(ChapterRecommendBean chapter_recommend) {
        this.chapter_recommend = chapter_recommend;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIndex_recommend(IndexRecommendBean index_recommend) {
        this.index_recommend = index_recommend;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setToday_recommend(TodayRecommend today_recommend) {
        this.today_recommend = today_recommend;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Holds cartoon_* and chapter_* fields side by side. Nothing here checks that they refer to
     * related records, so the two sets are only as consistent as whatever filled them.
     */
    public static class ChapterRecommendBean {
        private String cartoon_id;
        private String img_url;
        private String title;
        private String cartoon_title;
        private String cartoon_type;
        private String cartoon_vid;
        private String type;
        private String chapter_id;
        private String chapter_title;
        /**
         * A list of strings stored by reference. setComment keeps the caller's list and getComment
         * hands back that same list, so an edit made through either side is seen by the other.
         */
        private List<String> comment;

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getCartoon_title() {
            return cartoon_title;
        }

        public String getCartoon_type() {
            return cartoon_type;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getType() {
            return type;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public List<String> getComment() {
            return comment;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCartoon_title(String cartoon_title) {
            this.cartoon_title = cartoon_title;
        }

        public void setCartoon_type(String cartoon_type) {
            this.cartoon_type = cartoon_type;
        }

        public void setCartoon_vid(String cartoon_vid) {
            this.cartoon_vid = cartoon_vid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public void setComment(List<String> comment) {
            this.comment = comment;
        }
    }

    /**
     * Six string fields with no parsing. Any conversion of online_time or color_code to another
     * type happens outside this class, and each field may be null if never set.
     */
    public static class IndexRecommendBean {
        private String cartoon_id;
        private String cartoon_vid;
        private String new_img;
        private String sub_title;
        private String color_code;
        private String online_time;

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getNew_img() {
            return new_img;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getColor_code() {
            return color_code;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public void setCartoon_vid(String cartoon_vid) {
            this.cartoon_vid = cartoon_vid;
        }

        public void setNew_img(String new_img) {
            this.new_img = new_img;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }
    }

    /**
     * Pairs an information string and a title with a list of HomeRecommendBean entries. setList
     * keeps the list exactly as given, so it may be null, empty or hold duplicate entries.
     */
    public static class TodayRecommend {
        private String information;
        private String title;
        private List<HomeRecommendBean> list;

        public String getInformation() {
            return information;
        }

        public String getTitle() {
            return title;
        }

        public List<HomeRecommendBean> getList() {
            return list;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<HomeRecommendBean> list) {
            this.list = list;
        }
    }
}
