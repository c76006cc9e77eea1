/*
 * Holds one page of purchase records: total and maxPage describe the paging, and list holds one
 * ListBean per purchase. Each ListBean nests a CartoonInfoBean, which holds the comic's newest
 * chapter (NewestBean) and the reader's last position (HistoryBean). Reaching a reading position
 * therefore means walking getList(), then getCartoonInfo(), then getHistory() or getNewest().
 * Every value is a String or a nested bean that stays null until set, so callers must null-check
 * each level and parse any numbers themselves.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class BuyListBean {

    /**
     * Counts are held as text, so arithmetic needs parsing first: Integer.parseInt("3") gives 3,
     * while a null or non-numeric string throws NumberFormatException.
     */
    private String total;
    private String maxPage;
    /**
     * Null until setList is called, so guard before iterating.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One purchase record. The ids tie it to a user, a comic and a chapter, buy_type, buy_count
     * and trading_id describe the purchase itself, and cartoonInfo adds reading progress.
     */
    public static class ListBean {

        private String id;
        private String user_id;
        private String cartoon_id;
        private String chapter_id;

        /**
         * These accessors sit above the cartoon_vid field declaration, but member order has no
         * effect in Java, and the field behaves like the others.
         */
        public String getCartoon_vid() {
            return cartoon_vid;
        }

        public void setCartoon_vid(String cartoon_vid) {
            this.cartoon_vid = cartoon_vid;
        }

        private String cartoon_vid;
        private String title;
        private String v_cover;
        private String buy_type;
        private String trading_id;
        private String create_time;
        private String status;
        private String buy_count;
        /**
         * Reading state: "0" not read, "1" chapters left unread (read_count of them), "2" caught up
         * with the newest chapter, "3" read to the end of a finished comic.
         */
        private String read_type;
        /**
         * read_count only has meaning when read_type is "1". For example, read_type "1" with
         * read_count "4" means four chapters are still unread.
         */
        private String read_count;
        private CartoonInfoBean cartoonInfo;

        /**
         * read_type and read_count have getters but no setters, so Java code cannot assign them.
         * They read null unless something writes the fields directly.
         */
        public String getRead_type() {
            return read_type;
        }

        public String getRead_count() {
            return read_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCartoon_id() {
            return cartoon_id;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getTrading_id() {
            return trading_id;
        }

        public void setTrading_id(String trading_id) {
            this.trading_id = trading_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public void setV_cover(String v_cover) {
            this.v_cover = v_cover;
        }

        public String getBuy_type() {
            return buy_type;
        }

        public void setBuy_type(String buy_type) {
            this.buy_type = buy_type;
        }

        public CartoonInfoBean getCartoonInfo() {
            return cartoonInfo;
        }

        public void setCartoonInfo(CartoonInfoBean cartoonInfo) {
            this.cartoonInfo = cartoonInfo;
        }

        /**
         * Reading progress for the purchased comic: newest points at the latest released chapter
         * and history at where the reader stopped, so a caller can compare the two positions.
         */
        public static class CartoonInfoBean {

            private NewestBean newest;
            private HistoryBean history;
            /**
             * This status belongs to the comic info and is separate from the outer ListBean
             * status; each is read through its own getter.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public HistoryBean getHistory() {
                return history;
            }

            public void setHistory(HistoryBean history) {
                this.history = history;
            }

            public NewestBean getNewest() {
                return newest;
            }

            public void setNewest(NewestBean newest) {
                this.newest = newest;
            }

            /**
             * Latest published chapter, located both by chapter id and by volume and chapter
             * number.
             */
            public static class NewestBean {

                private String newest_chapter_id;
                private String newest_volume_number;
                private String newest_chapter_number;

                public String getNewest_chapter_id() {
                    return newest_chapter_id;
                }

                public void setNewest_chapter_id(String newest_chapter_id) {
                    this.newest_chapter_id = newest_chapter_id;
                }

                public String getNewest_volume_number() {
                    return newest_volume_number;
                }

                public void setNewest_volume_number(String newest_volume_number) {
                    this.newest_volume_number = newest_volume_number;
                }

                public String getNewest_chapter_number() {
                    return newest_chapter_number;
                }

                public void setNewest_chapter_number(String newest_chapter_number) {
                    this.newest_chapter_number = newest_chapter_number;
                }
            }

            /**
             * Last read position, where pic_number adds the page within the chapter, so a position
             * is volume, chapter and picture. Its cartoon_id and chapter_id are separate copies of
             * the same-named outer ListBean fields, and this class does not keep them in sync.
             */
            public static class HistoryBean {

                private String cartoon_id;
                private String volume_id;
                private String chapter_id;
                private String pic_number;
                private String chapter_number;
                private String volume_number;

                public String getCartoon_id() {
                    return cartoon_id;
                }

                public void setCartoon_id(String cartoon_id) {
                    this.cartoon_id = cartoon_id;
                }

                public String getVolume_id() {
                    return volume_id;
                }

                public void setVolume_id(String volume_id) {
                    this.volume_id = volume_id;
                }

                public String getChapter_id() {
                    return chapter_id;
                }

                public void setChapter_id(String chapter_id) {
                    this.chapter_id = chapter_id;
                }

                public String getPic_number() {
                    return pic_number;
                }

                public void setPic_number(String pic_number) {
                    this.pic_number = pic_number;
                }

                public String getChapter_number() {
                    return chapter_number;
                }

                public void setChapter_number(String chapter_number) {
                    this.chapter_number = chapter_number;
                }

                public String getVolume_number() {
                    return volume_number;
                }

                public void setVolume_number(String volume_number) {
                    this.volume_number = volume_number;
                }
            }
        }
    }
}
