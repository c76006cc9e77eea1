/*
 * Has the same paging shape as CommentListBean, but its rows are CommentListNewBean, which adds
 * reply counts and the first replies.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of top-level comments. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class CommentListBeanTwo {

    private String maxPage;
    private List<CommentListNewBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<CommentListNewBean> getList() {
        return list;
    }
}
