/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * A popup whose content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
