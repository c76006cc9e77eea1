/*
 * Holds one page of comments. Each row reuses the ChildrenBean keys through inheritance and adds
 * the answered comment and a local flag, both of which a screen can set after parsing.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of comments. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class CommentListBean {

    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A comment: the ChildrenBean keys plus father (the comment answered, null when none).
     * local is client-side state only, set on a comment the user has just posted.
     */
    public static class ListBean extends ChildrenBean {

        private CommentListNewBean.FatherBean father;
        /**
         * Gson leaves it false; setLocal(true) marks a row the screen inserted itself, and rows
         * parsed on a reload have it false again.
         */
        private boolean local;

        public CommentListNewBean.FatherBean getFather() {
            return father;
        }

        public void setFather(CommentListNewBean.FatherBean father) {
            this.father = father;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }
    }
}
