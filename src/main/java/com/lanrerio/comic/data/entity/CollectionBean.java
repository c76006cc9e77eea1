/*
 * Holds one page of shelved comics: total and maxPage give the paging, and list holds one ListBean
 * per entry. Each ListBean links a user to a mapped item through mapping_id, mapping_type and
 * mapping_vid. It also nests a CartoonBean with the comic's details and reading state, and a
 * HistoryBean with the last read position. Apart from the isClick flag, every value is a string or
 * a bean that stays null until set, so numeric fields must be parsed and each level null-checked.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class CollectionBean {

    /**
     * Page counts are text, so compare a requested page with maxPage only after parsing, since
     * "10" sorts before "9" as strings.
     */
    private String total;
    private String maxPage;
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
     * One shelf entry. The comic is reached through getCartoon() and the last reading position
     * through getHistory(), and either can be null.
     */
    public static class ListBean {

        private String id;
        private String user_id;
        private String mapping_id;
        private String mapping_type;
        private String create_time;
        private CartoonBean cartoon;
        private HistoryBean history;
        private String mapping_vid;
        /**
         * The only non-string field: a primitive boolean that starts false, so an entry reads as
         * unclicked until setClick(true). Its accessors follow the property name click, giving
         * isClick() and setClick() rather than names built on the field.
         */
        private boolean isClick;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public CartoonBean getCartoon() {
            return cartoon;
        }

        public void setCartoon(CartoonBean cartoon) {
            this.cartoon = cartoon;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public void setHistory(HistoryBean history) {
            this.history = history;
        }

        public String getMapping_vid() {
            return mapping_vid;
        }

        public void setMapping_vid(String mapping_vid) {
            this.mapping_vid = mapping_vid;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        /**
         * Last reading position for the entry. Unlike the history in the purchase list it carries
         * its own id, and volume_id, chapter_id and pic_number narrow the position from volume
         * down to page.
         */
        public static class HistoryBean {

            private String id;
            private String cartoon_id;
            private String volume_id;
            private String chapter_id;
            private String pic_number;
            private String chapter_number;
            private String volume_number;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

        /**
         * Comic details for a shelf entry. It mixes catalogue data (title, cover, is_end,
         * chapter_count), reader state (read_type, read_count, is_update) and purchase data
         * (buy_type, buy_count).
         */
        public static class CartoonBean {

            private String id;
            private String type;
            private String title;
            private String is_end;
            private String chapter_count;
            /**
             * isSelected is a String, not a boolean, so selection checks must compare text. It is
             * independent of the ListBean isClick flag.
             */
            private String isSelected;
            private String v_cover;
            /**
             * newest_chapter_number and chapter_count are separate strings; nothing here checks
             * that they agree.
             */
            private String newest_chapter_number;
            private String newest_volume_number;
            private String buy_type;
            private String buy_count;
            /**
             * read_type: 0 not read, 1 read_count chapters unread, 2 caught up, 3 finished.
             * status "0" marks a comic taken offline; is_update "1" a new chapter since shelving.
             */
            private String read_type;
            /**
             * read_count only matters when read_type is "1". For example, read_type "1" with
             * read_count "3" means three chapters are unread.
             */
            private String read_count;
            private String status;
            private String is_update;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_end() {
                return is_end;
            }

            public void setIs_end(String is_end) {
                this.is_end = is_end;
            }

            public String getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(String chapter_count) {
                this.chapter_count = chapter_count;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }

            public String getNewest_chapter_number() {
                return newest_chapter_number;
            }

            public void setNewest_chapter_number(String newest_chapter_number) {
                this.newest_chapter_number = newest_chapter_number;
            }

            public String getNewest_volume_number() {
                return newest_volume_number;
            }

            public void setNewest_volume_number(String newest_volume_number) {
                this.newest_volume_number = newest_volume_number;
            }

            public String getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(String buy_type) {
                this.buy_type = buy_type;
            }

            public String getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(String buy_count) {
                this.buy_count = buy_count;
            }

            /**
             * read_type, read_count, status and is_update have getters but no setters, so they
             * read null unless something writes the fields directly. Code that builds a
             * CartoonBean by hand cannot give them values.
             */
            public String getRead_type() {
                return read_type;
            }

            public String getRead_count() {
                return read_count;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_update() {
                return is_update;
            }
        }

    }
}
