/*
 * Holds one page of article comments; its ListBean adds nothing, so a row has exactly the keys,
 * local flag and setters of CommentListBean.ListBean.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of comments on an article. maxPage is a String; callers parse it with
 * Integer.parseInt.
 */
public class ArticleCommentListBean {

    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Same keys as CommentListBean.ListBean.
     */
    public static class ListBean extends CommentListBean.ListBean {
    }
}
