/*
 * Gathers the fields of one posted record in a flat object: the cartoon, chapter and mapped item
 * it refers to, device and channel details, location, user and times. Each field is a String that
 * starts null and is written only through its setter. Nothing is parsed or checked, so even
 * numeric-looking values such as ids and coordinates stay text.
 */
package com.lanrerio.comic.data.entity;

public class PostBean {
    private String vr;
    private String remarks;//备注
    private String area;
    /**
     * mapping_id and mapping_type are independent fields, and nothing ties a given id to a type. A
     * caller must set both together for them to describe the same item.
     */
    private String mapping_id;
    private String mapping_type;
    /**
     * cartoon_id and chapter_id are separate Strings, with no check that the chapter belongs to
     * the cartoon.
     */
    private String cartoon_id;
    private String chapter_id;
    private String platform;
    /**
     * time and create_time are two distinct fields that this class neither fills nor compares, so
     * which one carries a value depends entirely on the caller.
     */
    private String time;
    private String system;
    private String channel;
    private String device_id;
    /**
     * Coordinates are Strings, so a value like "31.23" must go through Double.parseDouble before
     * any arithmetic, and that call throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String umeng_id;
    private String type;
    private String create_time;
    private String user_id;
    /**
     * province sits beside area with no link between them, and the class does not check that an
     * area lies in the province.
     */
    private String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getVr() {
        return vr;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getCartoon_id() {
        return cartoon_id;
    }

    public void setCartoon_id(String cartoon_id) {
        this.cartoon_id = cartoon_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUmeng_id() {
        return umeng_id;
    }

    public void setUmeng_id(String umeng_id) {
        this.umeng_id = umeng_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
