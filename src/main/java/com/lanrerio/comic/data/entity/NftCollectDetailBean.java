/*
 * Describes one collected item as flat text fields plus a nested resource, read and written
 * through plain getters and setters with no conversion or checks. The resource is the one field
 * that is not a String: it is declared as Object, while its setter takes only a ResourceEntity, so
 * readers must null-check and cast it. Every other getter returns null until its matching setter
 * runs.
 */
package com.lanrerio.comic.data.entity;

public class NftCollectDetailBean {

    private String id;
    private String collection_id;
    private String user_id;
    private String type;
    private String title;
    private String app_cover;
    /**
     * Typed Object rather than ResourceEntity, and getResource hands back this untyped reference.
     * A caller should test it with instanceof NftCollectDetailBean.ResourceEntity before casting,
     * because a failed cast throws ClassCastException.
     */
    private Object resource;
    private String serial_number;
    private String out_trade_no;
    /**
     * is_own is a String, not a boolean, and reading meaning into its value is left to callers.
     */
    private String is_own;
    private String from_user_id;
    private String release;
    private String time;
    private String antchain_hash;
    private String antchain_qrcode;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getApp_cover() {
        return app_cover;
    }

    public Object getResource() {
        return resource;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getIs_own() {
        return is_own;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public String getRelease() {
        return release;
    }

    public String getTime() {
        return time;
    }

    public String getAntchain_hash() {
        return antchain_hash;
    }

    public String getAntchain_qrcode() {
        return antchain_qrcode;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    /**
     * Accepts only a ResourceEntity, which narrows what this method can store even though the
     * field and the getter use Object; passing null clears the value.
     */
    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setIs_own(String is_own) {
        this.is_own = is_own;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAntchain_hash(String antchain_hash) {
        this.antchain_hash = antchain_hash;
    }

    public void setAntchain_qrcode(String antchain_qrcode) {
        this.antchain_qrcode = antchain_qrcode;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing NftCollectDetailBean and is
     * created as detail.new ResourceEntity(). Its id and collection_id are its own fields, and
     * nothing keeps them in step with the outer bean's fields of the same names.
     */
    public class ResourceEntity {

        private String id;
        private String collection_id;
        /**
         * size and duration are strings; no unit or numeric form is enforced here.
         */
        private String size;
        private String duration;
        private String resource;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getSize() {
            return size;
        }

        public String getDuration() {
            return duration;
        }

        public String getResource() {
            return resource;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
