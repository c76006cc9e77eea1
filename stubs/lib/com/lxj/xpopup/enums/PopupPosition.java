/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Where an attached popup goes relative to its atView.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
