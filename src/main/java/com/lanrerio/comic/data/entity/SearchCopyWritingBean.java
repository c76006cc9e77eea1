/*
 * Holds the list of hint texts for the search box; each entry is only a title.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Hint texts for the search box; the first one is shown.
 */
public class SearchCopyWritingBean {

    /**
     * Null when the key is absent, so check it before reading the first entry.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
