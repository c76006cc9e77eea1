/*
 * Wraps one page of moments: maxPage and total as strings and a list of MomentInfoBean items, each
 * stored and returned by reference, with null when unset.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class MomentBean {

    private String maxPage;
    private String total;
    private List<MomentInfoBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotal() {
        return total;
    }

    public List<MomentInfoBean> getList() {
        return list;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setList(List<MomentInfoBean> list) {
        this.list = list;
    }

}
