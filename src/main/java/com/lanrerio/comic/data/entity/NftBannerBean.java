/*
 * Holds the banner list of the NFT market page; each entry pairs an id with an image URL, both
 * text and null when their keys are missing.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Banners of the NFT market page.
 */
public class NftBannerBean {

    private List<BannerEntity> banner;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    /**
     * One banner: the NFT it shows (id) and its picture (img). No code in the app reads these
     * yet; they are what a banner page needs to draw and open an item.
     */
    public static class BannerEntity {

        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
