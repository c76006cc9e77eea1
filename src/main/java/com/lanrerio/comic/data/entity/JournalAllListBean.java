/*
 * Models a paged list of journal entries: the outer bean carries page counters and a list of
 * ListBean items, and each item can hold a MomentsBean, an AppreciateBean, or both, since nothing
 * here enforces which one is filled. ListBean implements the MultiItemEntity interface of
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter asks each item for its view type through
 * getItemType. That type is not derived from mapping_type or from which nested bean is present; it
 * stays 0 until setItemType is called, so that call has to happen before the adapter binds the
 * item if any other type is wanted. All other members only store and return values, with null for
 * anything unset.
 */
package com.lanrerio.comic.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class JournalAllListBean {

    /**
     * Kept as a string, so a paging check such as page < maxPage needs Integer.parseInt first, and
     * parsing null or non-numeric text throws NumberFormatException.
     */
    private String maxPage;
    /**
     * Also text; the same parsing applies before any arithmetic.
     */
    private String total;
    /**
     * Each element is a ListBean; the getter returns this same list, so edits made to the list
     * originally passed to setList are visible here.
     */
    private List<ListBean> list;

    public String getMaxPage() {
        return maxPage;
    }

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One feed item; mapping_type and mapping_id are stored as given and have no effect on
     * itemType or on which nested bean is filled.
     */
    public static class ListBean implements MultiItemEntity {

        private String id;
        private String mapping_type;
        private String mapping_id;
        private MomentsBean moments;
        private AppreciateBean appreciate;
        /**
         * Starts at 0 for every new item and changes only through setItemType, so mapping_type,
         * moments and appreciate never influence the value the adapter sees.
         */
        private int itemType = 0;

        public String getId() {
            return id;
        }

        public String getMapping_type() {
            return mapping_type;
        }

        public String getMapping_id() {
            return mapping_id;
        }

        public MomentsBean getMoments() {
            return moments;
        }

        public AppreciateBean getAppreciate() {
            return appreciate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMapping_type(String mapping_type) {
            this.mapping_type = mapping_type;
        }

        public void setMapping_id(String mapping_id) {
            this.mapping_id = mapping_id;
        }

        public void setMoments(MomentsBean moments) {
            this.moments = moments;
        }

        public void setAppreciate(AppreciateBean appreciate) {
            this.appreciate = appreciate;
        }

        /**
         * Required by MultiItemEntity; returns the stored value directly, so two items with the
         * same itemType get the same view type whatever their content.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Any int is stored unchecked; call this before the item reaches an adapter that reads
         * getItemType.
         */
        public void setItemType(int itemType){
            this.itemType = itemType;
        }

        /**
         * One post with author, text, counters and images; comment_count, fingers and img_count
         * are strings, and images appear both in the ImgsBean object and in the urls list, which
         * are set independently and never kept in step.
         */
        public static class MomentsBean {

            private String id;
            private String user_id;
            private String avatar;
            private String nick_name;
            private String decorate_img;
            private String content;
            private String comment_count;
            private String fingers;
            private String create_time;
            private String img_count;
            /**
             * Null until setImgs is called, so readers should check it before calling getList or
             * getInfo.
             */
            private ImgsBean imgs;
            /**
             * is_self and is_finger are flags stored as text; no set of allowed values is checked
             * here.
             */
            private String is_self;
            private String is_finger;
            /**
             * Held by reference and returned without copying.
             */
            private List<String> urls;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getDecorate_img() {
                return decorate_img;
            }

            public String getContent() {
                return content;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getFingers() {
                return fingers;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImg_count() {
                return img_count;
            }

            public ImgsBean getImgs() {
                return imgs;
            }

            public String getIs_self() {
                return is_self;
            }

            public String getIs_finger() {
                return is_finger;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setDecorate_img(String decorate_img) {
                this.decorate_img = decorate_img;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public void setFingers(String fingers) {
                this.fingers = fingers;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setImg_count(String img_count) {
                this.img_count = img_count;
            }

            public void setImgs(ImgsBean imgs) {
                this.imgs = imgs;
            }

            public void setIs_self(String is_self) {
                this.is_self = is_self;
            }

            public void setIs_finger(String is_finger) {
                this.is_finger = is_finger;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            /**
             * Two string lists; nothing here requires them to have the same length, so pairing
             * entries by index must check both sizes.
             */
            public static class ImgsBean {
                private List<String> list;
                private List<String> info;

                public List<String> getList() {
                    return list;
                }

                public List<String> getInfo() {
                    return info;
                }

                public void setList(List<String> list) {
                    this.list = list;
                }

                public void setInfo(List<String> info) {
                    this.info = info;
                }
            }
        }

        /**
         * A second entry kind with its own title, author, cartoon link, counters and a nested
         * ShareBean; it shares no type with MomentsBean even where fields such as decorate_img and
         * comment_count have the same names.
         */
        public static class AppreciateBean {

            private String id;
            private String title;
            private String user_nick_name;
            private String user_avatar;
            private String cartoon_title;
            private String cartoon_id;
            private String content;
            private String focus_img;
            private String decorate_img;
            /**
             * share_total and hot_total are text like the other counters and need parsing before
             * any comparison or sum.
             */
            private String share_total;
            private String user_id;
            private String hot_total;
            private String create_time;
            /**
             * Null unless setShare is called, so a share action should check it before reading
             * url, img, title or content.
             */
            private ShareBean share;
            private String comment_count;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getCartoon_title() {
                return cartoon_title;
            }

            public String getCartoon_id() {
                return cartoon_id;
            }

            public String getContent() {
                return content;
            }

            public String getFocus_img() {
                return focus_img;
            }

            public String getDecorate_img() {
                return decorate_img;
            }

            public String getShare_total() {
                return share_total;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getHot_total() {
                return hot_total;
            }

            public String getCreate_time() {
                return create_time;
            }

            public ShareBean getShare() {
                return share;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setCartoon_title(String cartoon_title) {
                this.cartoon_title = cartoon_title;
            }

            public void setCartoon_id(String cartoon_id) {
                this.cartoon_id = cartoon_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFocus_img(String focus_img) {
                this.focus_img = focus_img;
            }

            public void setDecorate_img(String decorate_img) {
                this.decorate_img = decorate_img;
            }

            public void setShare_total(String share_total) {
                this.share_total = share_total;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setHot_total(String hot_total) {
                this.hot_total = hot_total;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            /**
             * Four share strings, each stored and returned exactly as given.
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
        }
    }
}
