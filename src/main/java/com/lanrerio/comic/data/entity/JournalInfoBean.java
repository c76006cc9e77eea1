/*
 * Describes one journal as fourteen string fields, set and read one at a time with no checks or
 * conversions. Every value, including counts and times, is text, and any field that was never set
 * reads as null.
 */
package com.lanrerio.comic.data.entity;

public class JournalInfoBean {

    private String id;
    /**
     * Kept as free text; no fixed set of values is enforced.
     */
    private String status;
    private String name;
    private String author;
    private String author_img;
    /**
     * pc_h_cover and h_cover are independent fields, so setting one leaves the other unchanged and
     * possibly null.
     */
    private String pc_h_cover;
    private String h_cover;
    /**
     * cartoon_favs is text, so convert it before doing any counting with it.
     */
    private String cartoon_favs;
    private String grateful_message;
    private String grateful_img;
    /**
     * apply_number and apply_already are both strings, so comparing them numerically needs
     * parsing, and nothing here keeps one no larger than the other.
     */
    private String apply_number;
    private String apply_already;
    private String fan_name;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public String getPc_h_cover() {
        return pc_h_cover;
    }

    public String getH_cover() {
        return h_cover;
    }

    public String getCartoon_favs() {
        return cartoon_favs;
    }

    public String getGrateful_message() {
        return grateful_message;
    }

    public String getGrateful_img() {
        return grateful_img;
    }

    public String getApply_number() {
        return apply_number;
    }

    public String getApply_already() {
        return apply_already;
    }

    public String getFan_name() {
        return fan_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public void setPc_h_cover(String pc_h_cover) {
        this.pc_h_cover = pc_h_cover;
    }

    public void setH_cover(String h_cover) {
        this.h_cover = h_cover;
    }

    public void setCartoon_favs(String cartoon_favs) {
        this.cartoon_favs = cartoon_favs;
    }

    public void setGrateful_message(String grateful_message) {
        this.grateful_message = grateful_message;
    }

    public void setGrateful_img(String grateful_img) {
        this.grateful_img = grateful_img;
    }

    public void setApply_number(String apply_number) {
        this.apply_number = apply_number;
    }

    public void setApply_already(String apply_already) {
        this.apply_already = apply_already;
    }

    public void setFan_name(String fan_name) {
        this.fan_name = fan_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
