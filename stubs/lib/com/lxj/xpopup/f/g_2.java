/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for impl.LoadingPopupView: s() = show, d() = dismiss, o() = isShow.
 */
package com.lxj.xpopup.f;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class g_2 extends LoadingPopupView {
    public g_2(@NonNull Context context) {
        super(context);
    }

    public BasePopupView s() {
        return show();
    }

    public void d() {
        dismiss();
    }

    public boolean o() {
        return isShow();
    }
}
