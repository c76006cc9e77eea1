/*
 * Stand-in for the Umeng share SDK (not served here, and its service cannot be reached): only the
 * members this app calls. The base of the activity WeChat opens with its answers (wxapi.WXEntryActivity);
 * the subclass handles the intent itself, so this adds nothing to Activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public abstract class WXCallbackActivity extends Activity {
}
