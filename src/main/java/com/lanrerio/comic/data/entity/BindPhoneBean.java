/*
 * Carries the outcome of a phone binding: the flag, the signed-in account and the account in
 * conflict. Each account adds its own token to the user keys it inherits.
 */
package com.lanrerio.comic.data.entity;

import java.io.Serializable;

/**
 * Result of binding a phone number. is_conflict is a "0"/"1" text flag; when it is "1" the
 * number already belongs to conflict_user. Serializable: it is passed to the conflict screen as
 * an ARouter serializable extra, and so are both nested users.
 */
public class BindPhoneBean implements Serializable {

    private String is_conflict;
    private CurrentUserBean current_user;
    /**
     * Gson leaves it null when the key is missing; nothing in this class ties it to is_conflict.
     */
    private ConflictUserBean conflict_user;

    public String getIs_conflict() {
        return is_conflict;
    }

    public CurrentUserBean getCurrent_user() {
        return current_user;
    }

    public ConflictUserBean getConflict_user() {
        return conflict_user;
    }

    /**
     * The signed-in account: MergeUserBean's user keys plus its token.
     */
    public static class CurrentUserBean extends MergeUserBean.RetainUserBean {

        private String token;

        public String getToken() {
            return token;
        }
    }

    /**
     * The account that already holds the phone number: MergeUserBean's user keys plus its token.
     */
    public static class ConflictUserBean extends MergeUserBean.CancelUserBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
