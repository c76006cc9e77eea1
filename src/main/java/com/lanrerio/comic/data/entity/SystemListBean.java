/*
 * Holds one page of system messages: the page count as text and, for each message, its title and
 * creation time as sent.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of system messages. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class SystemListBean {

    private String maxPage;
    /**
     * Null when the key is absent.
     */
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
