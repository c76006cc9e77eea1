/*
 * Answer of an image upload; img is null if the key is missing.
 */
package com.lanrerio.comic.data.entity;

/**
 * URL of one uploaded image.
 */
public class OneImgBean {

    private String img;

    public String getImg() {
        return img;
    }
}
