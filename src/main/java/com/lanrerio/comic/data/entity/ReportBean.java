/*
 * Groups report reasons under a heading for the report screen, and each reason carries its own
 * selection flag that the screen toggles.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Not JSON: one group of report reasons built on the report screen. The child list is kept as
 * given, not copied.
 */
public class ReportBean {

    /**
     * Spelled as its getter spells it, so the two must change together.
     */
    private String tittle;
    private List<ChildBean> childList;

    public ReportBean(String tittle, List<ChildBean> childList) {
        this.tittle = tittle;
        this.childList = childList;
    }

    public String getTittle() {
        return tittle;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    /**
     * One reason; check is whether it is the selected one.
     */
    public static class ChildBean {

        private String content;
        /**
         * Starts false, since the constructor sets only the content.
         */
        private boolean check;

        public ChildBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only this flag can change. The group keeps no record of which child is checked, so any
         * single-choice rule belongs to the caller.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
