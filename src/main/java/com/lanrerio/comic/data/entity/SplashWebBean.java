/*
 * Parsed from the JSON string a web page passes to the app. The caller reads objective first, then
 * only the data keys that action uses.
 */
package com.lanrerio.comic.data.entity;

/**
 * A message a web page sends through the JS bridge: objective names the action wanted
 * ("share", "loginType", ...), data carries its arguments; which keys are set depends on the
 * action.
 */
public class SplashWebBean {

    private String objective;
    /**
     * Null when the page sends no data object, so check it before reading any key.
     */
    private DataBean data;

    public String getObjective() {
        return objective;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String activity_id;
        private String cartoon_vid;
        private String chapter_id;
        private String title;
        private String desc;
        private String img;
        private String downloadImg;
        /**
         * Which actions read type and url is decided by the caller's switch on objective; here
         * every key is simply a nullable string.
         */
        private String type;
        private String url;

        public String getActivity_id() {
            return activity_id;
        }

        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getDownloadImg() {
            return downloadImg;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
