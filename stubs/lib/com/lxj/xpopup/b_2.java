/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for XPopup; b_2.a_2 is XPopup.Builder with the same (obfuscated) setters.
 */
package com.lxj.xpopup;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static class a_2 extends XPopup.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
