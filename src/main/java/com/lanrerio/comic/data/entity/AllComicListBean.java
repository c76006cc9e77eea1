/*
 * Carries one page of the comic list, parsed by RetrofitClient's default Gson, which fills fields
 * by their exact names, so renaming a field silently leaves it null.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * One page of comics. maxPage is a String; callers parse it with Integer.parseInt.
 */
public class AllComicListBean {

    /**
     * A missing maxPage stays null, and Integer.parseInt(null) throws NumberFormatException.
     */
    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * is_end is a "0"/"1" text flag.
     */
    public static class ListBean {

        private String vid;
        private String title;
        private String v_cover;
        private String is_end;
        /**
         * Chapter and volume numbers stay text as sent; nothing here parses them.
         */
        private String newest_chapter_number;
        private String newest_volume_number;

        public String getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getNewest_chapter_number() {
            return newest_chapter_number;
        }

        public String getNewest_volume_number() {
            return newest_volume_number;
        }
    }
}
