/*
 * Holds one page of appreciation rows; each row inherits every key of JournalAllListBean's
 * appreciation row, because Gson also fills fields declared in superclasses.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of appreciations. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class AppreciateBean {

    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The appreciation row of JournalAllListBean (same keys, share included) plus the author's
     * subscriber count user_fans.
     */
    public static class ListBean extends JournalAllListBean.ListBean.AppreciateBean {

        /**
         * Subscriber count as text, null when the key is absent.
         */
        private String user_fans;

        public String getUser_fans() {
            return user_fans;
        }
    }
}
