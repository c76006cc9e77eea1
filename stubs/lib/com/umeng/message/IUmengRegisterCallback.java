/*
 * Stand-in for the Umeng push SDK (not served here, and its service cannot be reached): only the
 * members this app calls. The answer to PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
