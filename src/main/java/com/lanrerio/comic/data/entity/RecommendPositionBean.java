/*
 * Holds one page of recommendation blocks ready for a multi-type adapter. Each block implements
 * MultiItemEntity, and the adapter chooses its layout from getItemType, not from the server's type
 * text. Blocks hold entries that point either at a comic or at an article with its comic.
 */
package com.lanrerio.comic.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of recommendation blocks. maxPage is a String; callers parse it with
 * Integer.parseInt.
 */
public class RecommendPositionBean {

    private String maxPage;
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One block: type says how it is laid out, children are its entries. itemType is client-side
     * state only, set from type before the list reaches the multi-type adapter.
     */
    public static class ListBean implements MultiItemEntity {

        private String type;
        private String title;
        private List<ChildrenBean> children;
        /**
         * Gson leaves it 0 unless the answer has an itemType key, so a block not passed through
         * setItemType reports type 0 to the adapter.
         */
        private int itemType;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The adapter calls this for every position; it returns only what setItemType stored,
         * never a value derived from type.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * One entry: a comic (cartoon_vid) or an article (mapping_id, with the comic it is about
         * in cartoon_info).
         */
        public static class ChildrenBean {

            private String cartoon_vid;
            private String img_url;
            private String mapping_id;
            private String recommend_title;
            private String content_view;
            private List<String> tags;
            /**
             * Null when the entry has no comic or the key is missing; CartoonInfo.getId tells
             * whether a linked comic is there.
             */
            private CartoonInfo cartoon_info;

            public String getCartoon_vid() {
                return cartoon_vid;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getMapping_id() {
                return mapping_id;
            }

            public String getRecommend_title() {
                return recommend_title;
            }

            public String getContent_view() {
                return content_view;
            }

            public List<String> getTags() {
                return tags;
            }

            public CartoonInfo getCartoon_info() {
                return cartoon_info;
            }
        }
    }
}
