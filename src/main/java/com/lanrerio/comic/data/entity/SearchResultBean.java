/*
 * Holds one page of comic search results: a page count as text and, for each comic, its id, title,
 * cover, author, highlight keyword and tags.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of search results. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class SearchResultBean {

    /**
     * Must hold digits, or the callers' Integer.parseInt throws NumberFormatException.
     */
    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comic found; keyword is the part of title to highlight.
     */
    public static class ListBean {

        private String vid;
        private String title;
        private String v_cover;
        private String author;
        private String keyword;
        /**
         * A list of plain strings, null when the key is absent, which callers must check before
         * joining or iterating it.
         */
        private List<String> cartoon_tags;

        public String getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public String getAuthor() {
            return author;
        }

        public String getKeyword() {
            return keyword;
        }

        public List<String> getCartoon_tags() {
            return cartoon_tags;
        }
    }
}
