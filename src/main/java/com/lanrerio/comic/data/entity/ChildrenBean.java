package com.lanrerio.comic.data.entity;

import java.io.Serializable;

/**
 * A child comment. It is Serializable, so CommentUserBean must be Serializable too, or serializing
 * a non-null user throws NotSerializableException. No serialVersionUID is declared, so adding or
 * removing fields changes the computed one, and copies serialized before the change fail to load.
 */
public class ChildrenBean implements Serializable {

    private String id;
    private String user_id;
    private String mapping_id;
    private String mapping_type;
    private String father_comment_id;
    private String top_comment_id;
    private String father_str;
    private String content;
    private String create_time;
    private String status;
    private String ip;
    /**
     * Counts such as hot_total and fingers are Strings. Parse them before doing arithmetic, and
     * expect null when a key was absent.
     */
    private String hot_total;
    private CommentUserBean user;
    private String pub_time;
    private String fingers;
    /**
     * is_finger is text, not a boolean. Test it by comparing its value.
     */
    private String is_finger;
    private String father_nick_name;
    /**
     * "1" when the reply was deleted; its text is then shown muted.
     */
    private String is_delete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMapping_id() {
        return mapping_id;
    }

    public void setMapping_id(String mapping_id) {
        this.mapping_id = mapping_id;
    }

    public String getMapping_type() {
        return mapping_type;
    }

    public void setMapping_type(String mapping_type) {
        this.mapping_type = mapping_type;
    }

    public String getFather_comment_id() {
        return father_comment_id;
    }

    public void setFather_comment_id(String father_comment_id) {
        this.father_comment_id = father_comment_id;
    }

    public String getTop_comment_id() {
        return top_comment_id;
    }

    public void setTop_comment_id(String top_comment_id) {
        this.top_comment_id = top_comment_id;
    }

    public String getFather_str() {
        return father_str;
    }

    public void setFather_str(String father_str) {
        this.father_str = father_str;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHot_total() {
        return hot_total;
    }

    public void setHot_total(String hot_total) {
        this.hot_total = hot_total;
    }

    public CommentUserBean getUser() {
        return user;
    }

    public void setUser(CommentUserBean user) {
        this.user = user;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getFingers() {
        return fingers;
    }

    public void setFingers(String fingers) {
        this.fingers = fingers;
    }

    public String getIs_finger() {
        return is_finger;
    }

    public void setIs_finger(String is_finger) {
        this.is_finger = is_finger;
    }

    public String getFather_nick_name() {
        return father_nick_name;
    }

    public void setFather_nick_name(String father_nick_name) {
        this.father_nick_name = father_nick_name;
    }

    public String getIs_delete() {
        return is_delete;
    }
}
