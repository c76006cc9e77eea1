/*
 * Describes the avatar-frame screen: the frames on offer and what is worn now. Only ListBean can
 * change after parsing, through setIs_wear and setIs_check, so the screen can mark a frame as worn
 * or selected without a reload. UserBean is read-only.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * The avatar frames on offer (list) and the frame the user wears now (user).
 */
public class AvatarPendantBean {

    private List<ListBean> list;
    private UserBean user;

    public List<ListBean> getList() {
        return list;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * One frame; remark says how it is obtained. is_have and is_wear are "0"/"1" text flags;
     * is_check is a real boolean, the selection made on screen.
     */
    public static class ListBean {

        private String id;
        private String decorate_img;
        private String decorate_name;
        private String remark;
        private String is_have;
        /**
         * setIs_wear accepts any String, so keeping to "0" and "1" is up to the caller.
         */
        private String is_wear;
        /**
         * Gson leaves it false unless the answer has an is_check key; after parsing, only
         * setIs_check changes it.
         */
        private boolean is_check;

        public String getId() {
            return id;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public String getDecorate_name() {
            return decorate_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getIs_have() {
            return is_have;
        }

        public String getIs_wear() {
            return is_wear;
        }

        public void setIs_wear(String is_wear) {
            this.is_wear = is_wear;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }

    /**
     * The user's avatar and the frame worn; remark says where the frame came from.
     */
    public static class UserBean {

        /**
         * Has the same frame keys as ListBean but no id or flags, so the worn frame cannot be
         * matched to a list entry by id from here.
         */
        private String avatar;
        private String decorate_img;
        private String decorate_name;
        private String remark;

        public String getAvatar() {
            return avatar;
        }

        public String getDecorate_img() {
            return decorate_img;
        }

        public String getDecorate_name() {
            return decorate_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
