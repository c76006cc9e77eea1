/*
 * Describes one reader page of a chapter: titles and ids, neighbouring chapter values, pricing and
 * purchase flags, share details, and two image lists, list of ListBean and japan_list of
 * JapanListBean. Everything except share and the lists is a String, so callers must compare or
 * parse flags and numbers. The two image types hold the same three fields but are distinct
 * classes, so moving an image between lists means copying img, width and height into a new object.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class ReaderBean {

    /**
     * Share details sit in their own nested object. getShare returns null when none was set, so
     * check for null before reading its fields.
     */
    private ShareBean share;
    private String type;
    private String title;
    private String cartoon_title;
    private String cartoon_number;
    private String cartoon_vid;
    /**
     * chapters_pre and chapters_next are independent String fields that stay null unless set, so
     * code stepping between chapters must check for null before using them.
     */
    private String chapters_pre;
    private String chapters_next;
    private String up_down;
    private String is_end;
    /**
     * Flags such as is_free, is_end and is_short are Strings, not booleans. Boolean.parseBoolean
     * returns true only for "true", ignoring case, so a value like "1" would read as false.
     */
    private String is_free;
    /**
     * price and chapter_price are separate text fields. new BigDecimal(price) throws
     * NullPointerException on null and NumberFormatException on non-numeric text, so parse with a
     * guard before any sum.
     */
    private String price;
    private String isShowBuyCommic;
    private String chapter_price;
    private String number;
    /**
     * number and count are text as well. A ratio such as number "3" over count "20" gives 0.15
     * only with floating division, while integer division of 3 by 20 yields 0.
     */
    private String count;
    private String is_short;

    private String show_buy_type;

    private String chapter_id;

    /**
     * Titles for the following chapter and its volume, kept apart from chapters_next and read or
     * written only through their own accessors.
     */
    private String chapter_next_title;
    private String chapter_next_volume_title;

    public String getChapter_next_title() {
        return chapter_next_title;
    }

    public void setChapter_next_title(String chapter_next_title) {
        this.chapter_next_title = chapter_next_title;
    }

    public String getChapter_next_volume_title() {
        return chapter_next_volume_title;
    }

    public void setChapter_next_volume_title(String chapter_next_volume_title) {
        this.chapter_next_volume_title = chapter_next_volume_title;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getShow_buy_type() {
        return show_buy_type;
    }

    public void setShow_buy_type(String show_buy_type) {
        this.show_buy_type = show_buy_type;
    }

    private List<ListBean> list;

    private List<JapanListBean> japan_list;

    public ShareBean getShare() {
        return share;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCartoon_title() {
        return cartoon_title;
    }

    public String getCartoon_number() {
        return cartoon_number;
    }

    public String getCartoon_vid() {
        return cartoon_vid;
    }

    public String getChapters_pre() {
        return chapters_pre;
    }

    public String getChapters_next() {
        return chapters_next;
    }

    public String getUp_down() {
        return up_down;
    }

    public String getIs_end() {
        return is_end;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getPrice() {
        return price;
    }

    public String getIsShowBuyCommic() {
        return isShowBuyCommic;
    }

    public String getChapter_price() {
        return chapter_price;
    }

    public String getNumber() {
        return number;
    }

    public String getCount() {
        return count;
    }

    public String getIs_short() {
        return is_short;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<JapanListBean> getJapan_list() {
        return japan_list;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCartoon_title(String cartoon_title) {
        this.cartoon_title = cartoon_title;
    }

    public void setCartoon_number(String cartoon_number) {
        this.cartoon_number = cartoon_number;
    }

    public void setCartoon_vid(String cartoon_vid) {
        this.cartoon_vid = cartoon_vid;
    }

    public void setChapters_pre(String chapters_pre) {
        this.chapters_pre = chapters_pre;
    }

    public void setChapters_next(String chapters_next) {
        this.chapters_next = chapters_next;
    }

    public void setUp_down(String up_down) {
        this.up_down = up_down;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIsShowBuyCommic(String isShowBuyCommic) {
        this.isShowBuyCommic = isShowBuyCommic;
    }

    public void setChapter_price(String chapter_price) {
        this.chapter_price = chapter_price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIs_short(String is_short) {
        this.is_short = is_short;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setJapan_list(List<JapanListBean> japan_list) {
        this.japan_list = japan_list;
    }

    /**
     * Static nested class grouping url, img, title and content, all unchecked Strings like the
     * outer fields.
     */
    public static class ShareBean {

        private String url;
        private String img;
        private String title;
        private String content;

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Entry of list with img, width and height as Strings, so an aspect ratio needs parsing: width
     * "800" and height "1200" give 1200.0 / 800.0 = 1.5.
     */
    public static class ListBean {
        private String img;
        private String width;
        private String height;

        public String getImg() {
            return img;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /**
     * Has the same three fields as ListBean in a different order. The order changes nothing for
     * callers, but the two types are still not assignable to each other.
     */
    public static class JapanListBean {
        private String width;
        private String height;
        private String img;

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
