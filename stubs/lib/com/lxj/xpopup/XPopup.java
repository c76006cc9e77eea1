/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * XPopup.Builder collects settings and hands them to the popup it returns.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Builder writes its settings into one PopupInfo, and asCustom hands that same object to the popup
 * it returns; in this stub the popup never reads popupAnimation, so nothing is animated, unlike
 * XPopup, which plays the chosen animation on show and dismiss.
 */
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
            return asCustom(new LoadingPopupView(context));
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            if (dismissOnBackPressed != null) {
                popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            }
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            if (hasShadowBg != null) {
                popupInfo.hasShadowBg = hasShadowBg;
            }
            return this;
        }

        /** Popups here have no drag gesture, so false changes nothing. */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }
    }
}
