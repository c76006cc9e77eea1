/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for interfaces.XPopupCallback (the other mapping, onDismiss kept its name):
 * a = onCreated, b = beforeShow, d = onShow, c = onBackPressed.
 */
package com.lxj.xpopup.g;

public interface i_2 {
    void a();

    void b();

    boolean c();

    void d();

    void onDismiss();
}
