/*
 * Stand-in for the Umeng push SDK (not served here, and its service cannot be reached): only the
 * members this app calls. Holds the result type of tag operations.
 */
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The outcome of adding or deleting tags: status "ok" or "fail", and a message. */
    class Result {

        public String status;
        public String msg;

        public Result(String status, String msg) {
            this.status = status;
            this.msg = msg;
        }
    }
}
