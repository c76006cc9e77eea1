/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for core.CenterPopupView. Subclasses override p() = onCreate, q() = onDismiss,
 * r() = onShow (each calling super); d() = dismiss, s() = show.
 */
package com.lxj.xpopup.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public abstract class d_2 extends CenterPopupView {
    public d_2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        p();
    }

    @Override
    protected void onShow() {
        super.onShow();
        r();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        q();
    }

    protected void p() {
    }

    protected void q() {
    }

    protected void r() {
    }

    public void d() {
        dismiss();
    }

    public BasePopupView s() {
        return show();
    }
}
