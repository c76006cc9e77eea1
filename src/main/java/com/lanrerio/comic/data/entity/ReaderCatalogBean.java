/*
 * Lists the chapters of one cartoon, with String values for is_end and count. Each ChaptersBean
 * entry carries ids, a title, a free flag and volume data, plus a boolean that callers toggle
 * through setClick. The class never relates count to the size of chapters, so the two can differ.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class ReaderCatalogBean {
    private String is_end;
    private String count;

    /**
     * Returned by reference and null until setChapters runs, so callers must handle both null and
     * an empty list.
     */
    private List<ChaptersBean> chapters;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public String getCount() {
        return count;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }


    /**
     * Static nested class, so chapters can be built without an outer ReaderCatalogBean.
     */
    public static class ChaptersBean {

        private String cartoon_id;
        private String cartoon_number;
        private String chapter_id;
        private String title;
        private String is_free;

        /**
         * volume_id and volume_title are set independently. This class does not group chapters
         * that share a volume_id, so grouping is left to callers.
         */
        private String volume_id;
        private String volume_title;

        public String getCartoon_id() {
            return cartoon_id;
        }

        public String getCartoon_number() {
            return cartoon_number;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getVolume_id() {
            return volume_id;
        }

        public String getVolume_title() {
            return volume_title;
        }

        public void setCartoon_id(String cartoon_id) {
            this.cartoon_id = cartoon_id;
        }

        public void setCartoon_number(String cartoon_number) {
            this.cartoon_number = cartoon_number;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public void setVolume_id(String volume_id) {
            this.volume_id = volume_id;
        }

        public void setVolume_title(String volume_title) {
            this.volume_title = volume_title;
        }

        /**
         * The only non-String field in the file. It starts false in each new entry and changes
         * only through setClick. Under boolean bean naming, isClick and setClick describe a
         * property named click, not isClick.
         */
        private boolean isClick;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
