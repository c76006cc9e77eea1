/*
 * Holds the suggestion list returned for partly typed search text.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Search suggestions for the text typed so far.
 */
public class SearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One suggestion; keyword is the part of title to highlight.
     */
    public static class ListBean {

        private String title;
        /**
         * Matched against title to mark the highlighted part; this class does no matching itself.
         */
        private String keyword;

        public String getTitle() {
            return title;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
