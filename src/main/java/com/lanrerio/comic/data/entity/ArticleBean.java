/*
 * Holds one article as parsed by Gson; it has no setters, so only parsing fills it.
 */
package com.lanrerio.comic.data.entity;

/**
 * An article: content is an HTML fragment, share holds the values for the share action and is
 * null when absent.
 */
public class ArticleBean {

    private String content;
    private ReaderBean.ShareBean share;

    public String getContent() {
        return content;
    }

    public ReaderBean.ShareBean getShare() {
        return share;
    }
}
