/*
 * Stores a user record in twenty-five fields: twenty-four strings plus a list of strings in third.
 * Each field has a plain setter and getter, with no validation, formatting or derived values.
 * Setters are grouped before getters, but no call order is required: any field can be set or read
 * at any time. A field read before its setter runs is null.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class UserInfoBean {
    /**
     * Every *_count field, and coin, is held as a string, so arithmetic on them needs parsing
     * first. For example, "12" becomes 12 through Integer.parseInt, while a null value makes that
     * call throw NumberFormatException.
     */
    private String appreciate_count;
    private String avatar;
    /**
     * birth is kept as raw text and constellation is a separate field. Nothing here keeps the two
     * consistent or computes one from the other.
     */
    private String birth;
    private String city;
    private String coin;
    private String constellation;
    private String decorate_img;
    private String decorate_name;
    private String fans_count;
    private String finger_count;
    private String follow_count;
    private String id;
    private String identify;
    private String moments_count;
    /**
     * msg is not tied to any count or status field; each field is set on its own.
     */
    private String msg;
    private String nick_name;
    /**
     * phone, sex and status are plain strings with no format check. Whatever a setter receives,
     * the matching getter returns unchanged.
     */
    private String phone;
    private String province;
    private String reply_count;
    private String sex;
    private String status;
    private String system_count;
    private String type;
    private String user_name;
    /**
     * The only collection field. setThird stores the given list reference and getThird returns it,
     * so both sides see the same list, which may be null.
     */
    private List<String> third;

    public void setAppreciate_count(String appreciate_count) {
        this.appreciate_count = appreciate_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDecorate_img(String decorate_img) {
        this.decorate_img = decorate_img;
    }

    public void setDecorate_name(String decorate_name) {
        this.decorate_name = decorate_name;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFinger_count(String finger_count) {
        this.finger_count = finger_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setMoments_count(String moments_count) {
        this.moments_count = moments_count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystem_count(String system_count) {
        this.system_count = system_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Replaces the whole list reference rather than merging into an existing list.
     */
    public void setThird(List<String> third) {
        this.third = third;
    }

    public String getAppreciate_count() {
        return appreciate_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getCity() {
        return city;
    }

    public String getCoin() {
        return coin;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDecorate_img() {
        return decorate_img;
    }

    public String getDecorate_name() {
        return decorate_name;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFinger_count() {
        return finger_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getMoments_count() {
        return moments_count;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getSystem_count() {
        return system_count;
    }

    public String getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    public List<String> getThird() {
        return third;
    }
}
