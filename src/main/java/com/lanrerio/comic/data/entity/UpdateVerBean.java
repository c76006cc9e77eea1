/*
 * Carries thirteen string fields, each with one getter and one setter and no other behavior. Every
 * value, force and update included, is kept as text rather than as a boolean or number.
 * Interpreting the values is left to the code that reads the object, and any field that was never
 * set reads as null.
 */
package com.lanrerio.comic.data.entity;

public class UpdateVerBean {
    private String mapping_str;
    /**
     * Both force and update are strings, so a caller must compare their text rather than test a
     * boolean. A null value has to be handled, because an unset field stays null.
     */
    private String force;
    private String content;
    private String newversion;
    private String update;
    private String type;
    private String chapter_cartoon_type;
    private String chapter_cartoon_id;
    /**
     * display_time is also text, and no parsing happens here. A non-numeric or missing value only
     * surfaces when a caller tries to convert it.
     */
    private String display_time;
    private String downloadurl;
    /**
     * The three loading fields are independent, so setting one leaves the others untouched.
     * ios_loading_x has its own setter and is not derived from ios_loading.
     */
    private String ios_loading;
    private String android_loading;
    private String ios_loading_x;

    public String getMapping_str() {
        return mapping_str;
    }

    public String getForce() {
        return force;
    }

    public String getContent() {
        return content;
    }

    public String getNewversion() {
        return newversion;
    }

    public String getUpdate() {
        return update;
    }

    public String getType() {
        return type;
    }

    public String getChapter_cartoon_type() {
        return chapter_cartoon_type;
    }

    public String getChapter_cartoon_id() {
        return chapter_cartoon_id;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getIos_loading() {
        return ios_loading;
    }

    public String getAndroid_loading() {
        return android_loading;
    }

    public String getIos_loading_x() {
        return ios_loading_x;
    }

    public void setMapping_str(String mapping_str) {
        this.mapping_str = mapping_str;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChapter_cartoon_type(String chapter_cartoon_type) {
        this.chapter_cartoon_type = chapter_cartoon_type;
    }

    public void setChapter_cartoon_id(String chapter_cartoon_id) {
        this.chapter_cartoon_id = chapter_cartoon_id;
    }

    public void setDisplay_time(String display_time) {
        this.display_time = display_time;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setIos_loading(String ios_loading) {
        this.ios_loading = ios_loading;
    }

    public void setAndroid_loading(String android_loading) {
        this.android_loading = android_loading;
    }

    public void setIos_loading_x(String ios_loading_x) {
        this.ios_loading_x = ios_loading_x;
    }
}
