/*
 * Carries a ranking as a wrapper whose list holds ListBean entries. Each entry describes a cartoon
 * with an id, title, author, information, recommend_rate, two cover values, cartoon_vid and a tag
 * list. Entries keep whatever order the list has, because the class neither sorts nor ranks them.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class RankBean {

    /**
     * Null until setList runs, so callers iterating getList must handle null as well as an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built and held without a RankBean instance.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String author;
        private String information;
        /**
         * recommend_rate is text. Comparing rates as Strings orders "9" after "10", so sorting
         * needs a numeric parse first.
         */
        private String recommend_rate;
        private String h_cover;
        private String v_cover;
        private String cartoon_vid;
        /**
         * The tag list is returned as stored, so edits made through getCartoon_tags change this
         * entry.
         */
        private List<String> cartoon_tags;

        public String getAuthor() {
            return author;
        }

        public List<String> getCartoon_tags() {
            return cartoon_tags;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getH_cover() {
            return h_cover;
        }

        public String getId() {
            return id;
        }

        public String getInformation() {
            return information;
        }

        public String getRecommend_rate() {
            return recommend_rate;
        }

        public String getTitle() {
            return title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCartoon_tags(List<String> cartoon_tags) {
            this.cartoon_tags = cartoon_tags;
        }

        public void setCartoon_vid(String cartoon_vid) {
            this.cartoon_vid = cartoon_vid;
        }

        public void setH_cover(String h_cover) {
            this.h_cover = h_cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setRecommend_rate(String recommend_rate) {
            this.recommend_rate = recommend_rate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setV_cover(String v_cover) {
            this.v_cover = v_cover;
        }
    }
}
