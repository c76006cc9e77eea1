/*
 * Holds everything the comic detail page shows, parsed by Gson from one answer. VolumesBean and
 * ChaptersBean each carry one client-side field, open and position, that the page changes while
 * the user browses, so a parsed object is not read-only. The share keys come from
 * ReaderBean.ShareBean through an empty subclass.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * A comic's detail page: description, flags, the reader's last position (history, null if never
 * read), share values and the volumes with their chapters. All scalars are text; is_end, is_pay
 * and solo are "0"/"1" flags, type and volumes_count are numbers in text.
 */
public class ComicInfoBean {

    private String id;
    private String title;
    private String author;
    private String information;
    private String h_cover;
    private String is_end;
    private String is_pay;
    private String solo;
    private String type;
    private String recommend_rate;
    private String update_day;
    /**
     * A number in text; parse it before any arithmetic and guard against null or non-numeric text,
     * because Integer.parseInt throws NumberFormatException on either.
     */
    private String volumes_count;
    private List<String> cartoon_tags;
    private HistoryBean history;
    /**
     * Declared as the local subclass, which adds no fields, so Gson fills exactly the
     * ReaderBean.ShareBean keys.
     */
    private ShareBean share;
    /**
     * Volumes stay in the order the server sends them; nothing here sorts them.
     */
    private List<VolumesBean> volumes;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getInformation() {
        return information;
    }

    public String getH_cover() {
        return h_cover;
    }

    public String getIs_end() {
        return is_end;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getSolo() {
        return solo;
    }

    public String getType() {
        return type;
    }

    public String getRecommend_rate() {
        return recommend_rate;
    }

    public String getUpdate_day() {
        return update_day;
    }

    public String getVolumes_count() {
        return volumes_count;
    }

    public List<String> getCartoon_tags() {
        return cartoon_tags;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<VolumesBean> getVolumes() {
        return volumes;
    }

    /**
     * Same keys as ReaderBean.ShareBean.
     */
    public static class ShareBean extends ReaderBean.ShareBean {
    }

    /**
     * One volume. open is client-side state only: whether its chapter grid is expanded.
     */
    public static class VolumesBean {

        private String title;
        private String v_cover;
        private String volume_number;
        private String is_end;
        private String newest_title;
        /**
         * Null when the key is missing, so iterate only after a null check.
         */
        private List<ChaptersBean> chapters;
        /**
         * Gson leaves it false when the key is absent, so every volume starts collapsed until
         * setOpen(true).
         */
        private boolean open;

        public String getTitle() {
            return title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public String getVolume_number() {
            return volume_number;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getNewest_title() {
            return newest_title;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * One chapter. is_free is "0" (locked), "1" (free) or "2" (bought); is_newest is a
         * "0"/"1" flag. position is client-side state only: the cell's adapter position.
         */
        public static class ChaptersBean {

            private String id;
            private String title;
            private String current_number;
            /**
             * Three states in text, so a test for "1" alone would treat a bought chapter ("2")
             * like a locked one ("0").
             */
            private String is_free;
            private String is_newest;
            /**
             * Defaults to 0 after parsing, so position 0 and an unset position look the same until
             * setPosition runs.
             */
            private int position;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCurrent_number() {
                return current_number;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getIs_newest() {
                return is_newest;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
