/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for core.BottomPopupView. Subclasses override p() = onCreate (calling super);
 * d() = dismiss, s() / f() = show.
 */
package com.lxj.xpopup.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public abstract class c_2 extends BottomPopupView {
    public c_2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        p();
    }

    protected void p() {
    }

    public void d() {
        dismiss();
    }

    public BasePopupView s() {
        return show();
    }

    public BasePopupView f() {
        return show();
    }
}
