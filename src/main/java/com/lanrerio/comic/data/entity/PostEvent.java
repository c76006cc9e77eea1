/*
 * Message object that pairs a String msg with at most one payload, chosen by constructor: a list
 * position, a list of keys or a search result item. Fields that the chosen constructor does not
 * set keep their defaults, null or 0. Every field can be changed later through its setter,
 * including mDraftId, which no constructor sets.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class PostEvent {
    private String msg;
    /**
     * Stays 0 when another constructor is used, so a real position of 0 cannot be told apart from
     * no position.
     */
    private int position;
    private SearchResultBean.ListBean comicBean;

    private String mDraftId;

    /**
     * Holds the caller's list reference itself, not a copy.
     */
    private List<String> keys;

    public PostEvent(String msg) {
        this.msg = msg;
    }

    public SearchResultBean.ListBean getComicBean() {
        return comicBean;
    }

    public List<String> getKeys() {
        return keys;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public String getmDraftId() {
        return mDraftId;
    }

    public void setComicBean(SearchResultBean.ListBean comicBean) {
        this.comicBean = comicBean;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setmDraftId(String mDraftId) {
        this.mDraftId = mDraftId;
    }

    public PostEvent(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }

    public PostEvent(String msg, List<String> keys) {
        this.msg = msg;
        this.keys = keys;
    }

    public PostEvent(String msg, SearchResultBean.ListBean comicBean) {
        this.msg = msg;
        this.comicBean = comicBean;
    }
}
