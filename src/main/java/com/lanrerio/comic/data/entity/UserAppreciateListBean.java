/*
 * Holds one page of entries along with the paging values curPage, total and maxPage, all stored as
 * strings. The outer class keeps the entry list by reference, and each nested ListBean is a flat
 * holder of eleven string fields. No method computes or checks paging. A caller that compares
 * pages must parse curPage and maxPage itself: for example, "2" and "3" parse to 2 and 3, and
 * comparing them is the caller's job.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class UserAppreciateListBean {
    /**
     * These three strings are set independently. Nothing keeps curPage within maxPage or keeps
     * total consistent with the list size, and parsing them can fail on null or non-numeric text.
     */
    private String curPage;
    private String total;
    private String maxPage;
    /**
     * The page's entries, kept as the exact list passed to setList without copying. The list may
     * be null or empty.
     */
    private List<ListBean> list;

    public String getCurPage() {
        return curPage;
    }

    public String getTotal() {
        return total;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Counts such as share_count and comment_count, flags such as is_online and times such as
     * create_time are all plain strings. Conversion and any null handling happen in the caller.
     */
    public static class ListBean {
        private String status;
        private String share_count;
        private String is_online;
        private String comment_count;
        private String create_time;
        private String id;
        private String title;
        private String reason;
        private String online_time;
        private String focus_img;
        private String content;

        public String getStatus() {
            return status;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getIs_online() {
            return is_online;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getReason() {
            return reason;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getFocus_img() {
            return focus_img;
        }

        public String getContent() {
            return content;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setFocus_img(String focus_img) {
            this.focus_img = focus_img;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
