/*
 * Holds the full record of one item as text fields, a list of DescriptionEntity entries and an
 * untyped resource, all read and written through plain accessors. The description list and the
 * resource are the only fields that are not Strings; the list getter returns the stored reference,
 * and the resource is declared as Object but set only through a ResourceEntity parameter. Nothing
 * is derived here: sale_time, sale_time_diff and sale_time_format are three independent strings,
 * and setting one never updates the others.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class NftDetailBean {

    private String id;
    private String type;
    private String release;
    private String tag;
    private String title;
    private String sub_title;
    /**
     * price and ios_price are separate strings; neither is derived from the other, so each must be
     * set on its own.
     */
    private String price;
    private String number;
    /**
     * number and count are independent strings, and nothing here checks one against the other, so
     * any relation between them depends only on the values supplied.
     */
    private String count;
    private String status;
    private String weight;
    private String update_time;
    private String create_time;
    private String app_cover;
    private String content_text;
    private String content_img;
    /**
     * Null until setDescription is called. The getter returns this same list object, so edits made
     * to the returned list change the bean.
     */
    private List<DescriptionEntity> description;
    private String sale_time;
    private String sale_status;
    private String ios_price;
    /**
     * This is stored text only. The bean does not derive it from sale_time or refresh it as time
     * passes, so it holds whatever value was last set.
     */
    private String sale_time_diff;
    private String sale_time_format;
    private String author;
    private String author_pic;
    /**
     * buy_tips is kept as one string, and any splitting or formatting of it happens outside this
     * bean.
     */
    private String buy_tips;
    private String antchain_hash;
    /**
     * Declared as Object, so getResource returns it untyped and callers should check instanceof
     * NftDetailBean.ResourceEntity before casting. That type is a different class from
     * NftCollectDetailBean.ResourceEntity despite having identical fields, and a cast between the
     * two fails.
     */
    private Object resource;

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public String getIos_price() {
        return ios_price;
    }

    public void setIos_price(String ios_price) {
        this.ios_price = ios_price;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRelease() {
        return release;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    public String getWeight() {
        return weight;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getApp_cover() {
        return app_cover;
    }

    public String getContent_text() {
        return content_text;
    }

    public String getContent_img() {
        return content_img;
    }

    public String getSale_time() {
        return sale_time;
    }

    public String getSale_time_diff() {
        return sale_time_diff;
    }

    public String getSale_time_format() {
        return sale_time_format;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_pic() {
        return author_pic;
    }

    public String getBuy_tips() {
        return buy_tips;
    }

    public String getAntchain_hash() {
        return antchain_hash;
    }

    public Object getResource() {
        return resource;
    }

    public List<DescriptionEntity> getDescription() {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public void setContent_img(String content_img) {
        this.content_img = content_img;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public void setSale_time_diff(String sale_time_diff) {
        this.sale_time_diff = sale_time_diff;
    }

    public void setSale_time_format(String sale_time_format) {
        this.sale_time_format = sale_time_format;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_pic(String author_pic) {
        this.author_pic = author_pic;
    }

    public void setBuy_tips(String buy_tips) {
        this.buy_tips = buy_tips;
    }

    public void setAntchain_hash(String antchain_hash) {
        this.antchain_hash = antchain_hash;
    }

    /**
     * Only a ResourceEntity of this class can be passed in, though the field itself would accept
     * any object; null clears the value.
     */
    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    public void setDescription(List<DescriptionEntity> description) {
        this.description = description;
    }

    /**
     * Non-static inner class holding one description entry: a url plus a width and a height kept
     * as strings. Working out an aspect ratio means parsing both first, for example
     * Integer.parseInt("600") / (double) Integer.parseInt("300") gives 2.0, and a null or empty
     * value makes parseInt throw NumberFormatException.
     */
    public class DescriptionEntity {

        private String url;
        private String imagewidth;
        private String imageheight;

        public String getUrl() {
            return url;
        }

        public String getImagewidth() {
            return imagewidth;
        }

        public String getImageheight() {
            return imageheight;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagewidth(String imagewidth) {
            this.imagewidth = imagewidth;
        }

        public void setImageheight(String imageheight) {
            this.imageheight = imageheight;
        }
    }

    /**
     * Non-static inner class with the same six string fields as
     * NftCollectDetailBean.ResourceEntity but a separate type; code outside this class builds it
     * with detail.new ResourceEntity().
     */
    public class ResourceEntity {

        private String id;
        private String collection_id;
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
