/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * Obfuscated name for core.AttachPopupView. Subclasses override p() = onCreate (calling super);
 * d() = dismiss, s() = show.
 */
package com.lxj.xpopup.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

public abstract class a_2 extends AttachPopupView {
    public a_2(@NonNull Context context) {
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
}
