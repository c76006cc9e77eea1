/*
 * Describes the outcome of merging two user accounts: a retained user, a cancelled user, and a
 * token with its expiry. The outer class and both nested classes implement Serializable, which
 * lets the whole object graph go through Java serialization; if a nested field's class did not
 * implement it, writeObject would fail with NotSerializableException whenever that field was
 * non-null. The two nested classes have the same six fields but are separate types, so an instance
 * of one cannot be assigned where the other is expected.
 */
package com.lanrerio.comic.data.entity;

import java.io.Serializable;
import java.util.List;

public class MergeUserBean implements Serializable {

    private RetainUserBean retain_user;
    private CancelUserBean cancel_user;
    /**
     * Token and expiry are plain strings, and unset values read as null.
     */
    private String user_token;
    private String expire_time;

    public RetainUserBean getRetain_user() {
        return retain_user;
    }

    public CancelUserBean getCancel_user() {
        return cancel_user;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setRetain_user(RetainUserBean retain_user) {
        this.retain_user = retain_user;
    }

    public void setCancel_user(CancelUserBean cancel_user) {
        this.cancel_user = cancel_user;
    }

    /**
     * Serializable on its own account, because the outer class implementing it does not extend to
     * the classes of its fields.
     */
    public static class RetainUserBean implements Serializable {

        private String nick_name;
        private String phone;

        private String avatar;

        private String buy_cartoon;

        /**
         * coin and buy_cartoon are text, so compare or add them only after parsing.
         */
        private String coin;
        /**
         * Declared as List, which is not itself Serializable; serialization succeeds only if the
         * list object actually stored is serializable, or the field is null.
         */
        private List<String> reg_type;

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public List<String> getReg_type() {
            return reg_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBuy_cartoon() {
            return buy_cartoon;
        }

        public void setBuy_cartoon(String buy_cartoon) {
            this.buy_cartoon = buy_cartoon;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReg_type(List<String> reg_type) {
            this.reg_type = reg_type;
        }
    }

    /**
     * Same six fields as RetainUserBean in a different order, but a distinct type with its own
     * Serializable declaration.
     */
    public static class CancelUserBean implements Serializable {

        private String nick_name;
        private String phone;
        private String buy_cartoon;

        private String avatar;
        private String coin;
        /**
         * Same condition as in RetainUserBean: the stored list object must be serializable for the
         * enclosing bean to serialize.
         */
        private List<String> reg_type;

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getBuy_cartoon() {
            return buy_cartoon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCoin() {
            return coin;
        }

        public List<String> getReg_type() {
            return reg_type;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setBuy_cartoon(String buy_cartoon) {
            this.buy_cartoon = buy_cartoon;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setReg_type(List<String> reg_type) {
            this.reg_type = reg_type;
        }
    }
}
