/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for enums.PopupPosition; the Builder maps it by name.
 */
package com.lxj.xpopup.e;

public enum d_2 {
    Top
}
