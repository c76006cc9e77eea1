/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * The popup life-cycle callback (2.0.x shape, no popup argument).
 */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's content is created (first show only). */
    void onCreated();

    /** Before each show. */
    void beforeShow();

    /** After each show. */
    void onShow();

    /** After the popup is dismissed. */
    void onDismiss();

    /** Back was pressed while the popup shows; true means the callback handled it. */
    boolean onBackPressed();
}
