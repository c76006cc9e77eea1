/*
 * Holds the home-page banner list as parsed; every field is text, and a tap's destination is read
 * from mapping_type together with whichever target field that type uses.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Home-page banners.
 */
public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner. mapping_type says what a tap opens; mapping_id, mapping_url, cartoon_vid and
     * chapter_cartoon_id are the targets, each meaningful only for some types.
     */
    public static class ListBean {

        /**
         * Two image fields for one banner; this class does not choose between them.
         */
        private String img;
        private String new_img;
        private String mapping_type;
        private String mapping_id;
        private String mapping_url;
        private String cartoon_vid;
        /**
         * Stays null for types that do not send it, like the other target fields.
         */
        private String chapter_cartoon_id;

        public String getImg() {
            return img;
        }

        public String getNew_img() {
            return new_img;
        }

        public String getMapping_type() {
            return mapping_type;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public String getMapping_url() {
            return mapping_url;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getChapter_cartoon_id() {
            return chapter_cartoon_id;
        }
    }
}
