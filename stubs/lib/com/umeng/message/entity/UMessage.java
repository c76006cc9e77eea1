/*
 * Stand-in for the Umeng push SDK (not served here, and its service cannot be reached): only the
 * members this app calls. A push message; extra holds the key-value pairs sent with it.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public Map<String, String> extra = new HashMap<>();
}
