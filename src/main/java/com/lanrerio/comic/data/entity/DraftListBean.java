/*
 * Holds one page of drafts for a list where several rows can be ticked for deletion; only click
 * changes after parsing, and it starts false on every parsed row.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of drafts. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class DraftListBean {

    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One draft. click is client-side state only: whether it is ticked for deletion.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String content;
        /**
         * Kept as text; nothing here parses the time.
         */
        private String update_time;
        /**
         * It lives in the row object, so a reload replaces the rows and clears all ticks.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
