/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * The settings a Builder collects and hands to the popup it shows.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** There is no drag gesture here, so a popup is never draggable whatever this says. */
    public boolean enableDrag = true;
    /** The view an attached popup is placed against. */
    public View atView;
    /** Top or Bottom of atView; null picks Bottom unless the popup does not fit there. */
    public PopupPosition popupPosition;
    /** Kept for completeness; nothing is animated. */
    public PopupAnimation popupAnimation;
    /** Pixels added to an attached popup's x. */
    public int offsetX;
    /** Pixels of gap between an attached popup and its atView (negative overlaps). */
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
