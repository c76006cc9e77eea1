/*
 * Carries one top-level comment together with part of its thread: the answered comment, the reply
 * count and a first slice of replies, each reply a ChildrenBean.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * A top-level comment: the ChildrenBean keys plus is_hot, children_count, the comment it answers
 * (father, null when it answers none) and its first replies (children). local is client-side
 * state only, true for a comment the user has just posted and that is shown before a reload.
 */
public class CommentListNewBean extends ChildrenBean {

    private String is_hot;
    /**
     * A count in text; parse it before comparing it with children.size().
     */
    private String children_count;
    private FatherBean father;
    private List<ChildrenBean> children;
    /**
     * This class has no setter for it, so after parsing it is set only if the answer carries a
     * local key; CommentListBean.ListBean is the type that offers setLocal.
     */
    private boolean local;

    public String getIs_hot() {
        return is_hot;
    }

    public String getChildren_count() {
        return children_count;
    }

    public FatherBean getFather() {
        return father;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * The comment being answered: its text and its author's nickname.
     */
    public static class FatherBean implements java.io.Serializable {

        private String content;
        private String nick_name;

        public String getContent() {
            return content;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
