/*
 * Represents one moment with author, text, counters, timestamps, images and links to a cartoon and
 * a journal, all as strings except the image holder and the URL list. It has every field of
 * JournalAllListBean.ListBean.MomentsBean plus cartoon_id, journal_id, from_cartoon_id and
 * journal_name, and its urls list is typed List<?>. Its nested ImgsBean is a distinct class from
 * the one inside MomentsBean, so values cannot pass between the two without copying fields.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class MomentInfoBean {

    private String id;
    private String user_id;
    /**
     * cartoon_id and journal_id are separate strings; either can be null while the other is set.
     */
    private String cartoon_id;
    private String journal_id;
    private String avatar;
    private String nick_name;
    private String decorate_img;
    private String content;
    /**
     * comment_count, fingers and img_count are text, so parse them before counting or comparing.
     */
    private String comment_count;
    private String fingers;
    private String create_time;
    private String img_count;
    /**
     * Null until setImgs is called, so check it before reading its lists.
     */
    private ImgsBean imgs;
    private String is_self;
    private String is_finger;
    /**
     * Held alongside cartoon_id; the two are set independently and nothing here requires them to
     * match.
     */
    private String from_cartoon_id;
    private String journal_name;
    /**
     * The wildcard type means elements come back as Object and must be cast by the reader, while
     * setUrls accepts a list of any element type.
     */
    private List<?> urls;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public String getJournal_id() {
        return journal_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getDecorate_img() {
        return decorate_img;
    }

    public String getContent() {
        return content;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getFingers() {
        return fingers;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg_count() {
        return img_count;
    }

    public ImgsBean getImgs() {
        return imgs;
    }

    public String getIs_self() {
        return is_self;
    }

    public String getIs_finger() {
        return is_finger;
    }

    public String getFrom_cartoon_id() {
        return from_cartoon_id;
    }

    public String getJournal_name() {
        return journal_name;
    }

    /**
     * Returns the same list reference; because of the wildcard, callers cannot add any element
     * other than null through it.
     */
    public List<?> getUrls() {
        return urls;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public void setJournal_id(String journal_id) {
        this.journal_id = journal_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setDecorate_img(String decorate_img) {
        this.decorate_img = decorate_img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setFingers(String fingers) {
        this.fingers = fingers;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImg_count(String img_count) {
        this.img_count = img_count;
    }

    public void setImgs(ImgsBean imgs) {
        this.imgs = imgs;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public void setIs_finger(String is_finger) {
        this.is_finger = is_finger;
    }

    public void setFrom_cartoon_id(String from_cartoon_id) {
        this.from_cartoon_id = from_cartoon_id;
    }

    public void setJournal_name(String journal_name) {
        this.journal_name = journal_name;
    }

    public void setUrls(List<?> urls) {
        this.urls = urls;
    }

    /**
     * Holds two string lists that, like the other fields, are null until set and are returned
     * without copying.
     */
    public static class ImgsBean {
        private List<String> list;
        private List<String> info;

        public List<String> getList() {
            return list;
        }

        public List<String> getInfo() {
            return info;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setInfo(List<String> info) {
            this.info = info;
        }
    }
}
