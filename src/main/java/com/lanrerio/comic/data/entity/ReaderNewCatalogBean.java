/*
 * Holds a catalog organised as volumes that each contain chapters, with top-level String counts
 * for both. Unlike the other beans here, VolumesEntity and ChaptersEntity are inner classes
 * without static. Each volume therefore needs an enclosing ReaderNewCatalogBean, and each chapter
 * needs an enclosing VolumesEntity. The class does not check that chapters_count or volumes_count
 * match the lists they describe.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

public class ReaderNewCatalogBean {

    /**
     * The counts are Strings, so comparing volumes_count with getVolumes().size() needs
     * Integer.parseInt first, which throws on null or non-numeric text.
     */
    private String chapters_count;
    /**
     * Null until setVolumes is called. The getter returns the stored reference, so edits to it
     * change this catalog.
     */
    private List<VolumesEntity> volumes;
    private String volumes_count;

    public void setChapters_count(String chapters_count) {
        this.chapters_count = chapters_count;
    }

    public void setVolumes(List<VolumesEntity> volumes) {
        this.volumes = volumes;
    }

    public void setVolumes_count(String volumes_count) {
        this.volumes_count = volumes_count;
    }

    public String getChapters_count() {
        return chapters_count;
    }

    public List<VolumesEntity> getVolumes() {
        return volumes;
    }

    public String getVolumes_count() {
        return volumes_count;
    }

    /**
     * Non-static inner class, so outside code must write catalog.new VolumesEntity(). Each
     * instance keeps a hidden reference to that catalog, which stays reachable as long as the
     * volume does.
     */
    public class VolumesEntity {
        private List<ChaptersEntity> chapters;
        /**
         * count is an int here, while the top-level counts are Strings. It defaults to 0 when
         * never set, so 0 cannot be told apart from an unset value.
         */
        private int count;
        /**
         * The four cover fields, h_cover, pc_h_cover, v_cover and pc_v_cover, are stored side by
         * side with no fallback. A caller that wants one variant when another is null must choose
         * itself.
         */
        private String h_cover;
        private String pc_h_cover;
        private String id;
        private String is_end;
        private String newest_title;
        private String pc_v_cover;
        private String title;
        private String v_cover;
        /**
         * volume_number is text, so sorting volumes by it as Strings puts "10" before "2". Parse
         * it before ordering.
         */
        private String volume_number;

        public void setChapters(List<ChaptersEntity> chapters) {
            this.chapters = chapters;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setH_cover(String h_cover) {
            this.h_cover = h_cover;
        }

        public void setPc_h_cover(String pc_h_cover) {
            this.pc_h_cover = pc_h_cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_end(String is_end) {
            this.is_end = is_end;
        }

        public void setNewest_title(String newest_title) {
            this.newest_title = newest_title;
        }

        public void setPc_v_cover(String pc_v_cover) {
            this.pc_v_cover = pc_v_cover;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setV_cover(String v_cover) {
            this.v_cover = v_cover;
        }

        public void setVolume_number(String volume_number) {
            this.volume_number = volume_number;
        }

        public List<ChaptersEntity> getChapters() {
            return chapters;
        }

        public int getCount() {
            return count;
        }

        public String getH_cover() {
            return h_cover;
        }

        public String getPc_h_cover() {
            return pc_h_cover;
        }

        public String getId() {
            return id;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getNewest_title() {
            return newest_title;
        }

        public String getPc_v_cover() {
            return pc_v_cover;
        }

        public String getTitle() {
            return title;
        }

        public String getV_cover() {
            return v_cover;
        }

        public String getVolume_number() {
            return volume_number;
        }

        /**
         * Nested inside VolumesEntity without static, so creating one needs volume.new
         * ChaptersEntity(). Each chapter holds a hidden reference to its volume, and through it to
         * the catalog.
         */
        public class ChaptersEntity {
            private String cartoon_id;
            /**
             * Both id and chapter_id are kept, and nothing here ties them together, so code must
             * pick the one it means.
             */
            private String chapter_id;
            private String current_number;
            private String id;
            private String imgs_count;
            private String is_free;
            private String is_newest;
            /**
             * is_newest and is_read are String flags, not booleans, so callers test them with
             * equals against the expected text.
             */
            private String is_read;
            private String online_time;
            private String title;

            public void setCartoon_id(String cartoon_id) {
                this.cartoon_id = cartoon_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

            public void setCurrent_number(String current_number) {
                this.current_number = current_number;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImgs_count(String imgs_count) {
                this.imgs_count = imgs_count;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public void setIs_newest(String is_newest) {
                this.is_newest = is_newest;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public void setOnline_time(String online_time) {
                this.online_time = online_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCartoon_id() {
                return cartoon_id;
            }

            public String getChapter_id() {
                return chapter_id;
            }

            public String getCurrent_number() {
                return current_number;
            }

            public String getId() {
                return id;
            }

            public String getImgs_count() {
                return imgs_count;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getIs_newest() {
                return is_newest;
            }

            public String getIs_read() {
                return is_read;
            }

            public String getOnline_time() {
                return online_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
