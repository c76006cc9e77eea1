/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * This replacement never animates, so the only value the app uses is also the only behaviour.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
