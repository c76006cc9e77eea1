/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for interfaces.XPopupCallback (one of the app's two mappings):
 * a = onCreated, b = beforeShow, c = onShow, d = onDismiss, e = onBackPressed.
 */
package com.lxj.xpopup.e;

public interface i {
    void a();

    void b();

    void c();

    void d();

    boolean e();
}
