/*
 * Carries a draft post between the editor and stored preferences, so both fields can be set and
 * the object survives a round trip through JSON.
 */
package com.lanrerio.comic.data.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Not an API bean: an unfinished post (its text and picked pictures), stored as JSON under the
 * "save_issue" preference and read back when the editor opens. list stays null when no picture
 * was picked.
 */
public class SaveIssueBean {

    private String issueDes;
    /**
     * Picked items are stored whole, so every LocalMedia field goes into the saved JSON.
     */
    private List<LocalMedia> list;

    public String getIssueDes() {
        return issueDes;
    }

    public void setIssueDes(String issueDes) {
        this.issueDes = issueDes;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }
}
