/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * XPopup.Builder collects settings and hands them to the popup it returns. The app calls it by
 * the real setter names and by obfuscated letters (b_2.a_2 is this Builder under its obfuscated
 * name). The letters, read from the call sites:
 *   a(Boolean) / c(Boolean) = dismissOnBackPressed     b(Boolean) / d(Boolean) = dismissOnTouchOutside
 *   e(Boolean) = hasShadowBg                           b(boolean) = enableDrag
 *   c(int) = offsetX                                   d(int) = offsetY
 *   a(View) = atView        a(e.d_2) = popupPosition   a(e.c_2) = popupAnimation
 *   a(e.i) / a(g.i_2) = setPopupCallback               a(popup) = asCustom        a() = asLoading
 * (Two obfuscation mappings meet here: a/b and c/d are both the dismiss pair.)
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.f.g_2;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            if (dismissOnTouchOutside != null) {
                popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            }
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /** Gives this Builder's settings to the popup and returns it, ready to show. */
        public <T extends BasePopupView> T asCustom(T popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return a();
        }

        /** asLoading() */
        public g_2 a() {
            return asCustom(new g_2(context));
        }

        /** dismissOnBackPressed */
        public Builder a(Boolean dismissOnBackPressed) {
            return c(dismissOnBackPressed);
        }

        /** dismissOnTouchOutside */
        public Builder b(Boolean dismissOnTouchOutside) {
            return dismissOnTouchOutside(dismissOnTouchOutside);
        }

        /** dismissOnBackPressed */
        public Builder c(Boolean dismissOnBackPressed) {
            if (dismissOnBackPressed != null) {
                popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            }
            return this;
        }

        /** dismissOnTouchOutside */
        public Builder d(Boolean dismissOnTouchOutside) {
            return dismissOnTouchOutside(dismissOnTouchOutside);
        }

        /** hasShadowBg */
        public Builder e(Boolean hasShadowBg) {
            if (hasShadowBg != null) {
                popupInfo.hasShadowBg = hasShadowBg;
            }
            return this;
        }

        /** enableDrag (popups here have no drag gesture, so false changes nothing). */
        public Builder b(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        /** offsetX */
        public Builder c(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        /** offsetY */
        public Builder d(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /** atView */
        public Builder a(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** popupPosition */
        public Builder a(com.lxj.xpopup.e.d_2 popupPosition) {
            return popupPosition(popupPosition == null ? null : PopupPosition.valueOf(popupPosition.name()));
        }

        /** popupAnimation */
        public Builder a(com.lxj.xpopup.e.c_2 popupAnimation) {
            return popupAnimation(popupAnimation == null ? null : PopupAnimation.valueOf(popupAnimation.name()));
        }

        /** setPopupCallback, callback mapping e.i */
        public Builder a(final com.lxj.xpopup.e.i callback) {
            popupInfo.xPopupCallback = callback == null ? null : new XPopupCallback() {
                @Override
                public void onCreated() {
                    callback.a();
                }

                @Override
                public void beforeShow() {
                    callback.b();
                }

                @Override
                public void onShow() {
                    callback.c();
                }

                @Override
                public void onDismiss() {
                    callback.d();
                }

                @Override
                public boolean onBackPressed() {
                    return callback.e();
                }
            };
            return this;
        }

        /** setPopupCallback, callback mapping g.i_2 */
        public Builder a(final com.lxj.xpopup.g.i_2 callback) {
            popupInfo.xPopupCallback = callback == null ? null : new XPopupCallback() {
                @Override
                public void onCreated() {
                    callback.a();
                }

                @Override
                public void beforeShow() {
                    callback.b();
                }

                @Override
                public void onShow() {
                    callback.d();
                }

                @Override
                public void onDismiss() {
                    callback.onDismiss();
                }

                @Override
                public boolean onBackPressed() {
                    return callback.c();
                }
            };
            return this;
        }

        /** asCustom */
        public <T extends BasePopupView> T a(T popupView) {
            return asCustom(popupView);
        }
    }
}
