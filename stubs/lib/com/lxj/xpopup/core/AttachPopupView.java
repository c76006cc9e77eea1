/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * A popup placed against popupInfo.atView: above it (Top) or below it (Bottom; also the choice
 * when no position is given, unless it does not fit below). Horizontally it lines up with the
 * atView's left edge, or with its right edge when the atView's centre is in the right half; then
 * offsetX is added and the result is kept on screen. offsetY is the vertical gap to the atView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** Background of the content container; null keeps the content's own. */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void onContentAdded() {
        Drawable background = getPopupBackground();
        if (background != null) {
            getPopupContentView().setBackground(background);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        FrameLayout content = getPopupContentView();
        if (atView == null || content.getParent() != this) {
            return;
        }
        int[] at = new int[2];
        int[] own = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(own);
        int atLeft = at[0] - own[0];
        int atTop = at[1] - own[1];
        int atBottom = atTop + atView.getHeight();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int x = atLeft + atView.getWidth() / 2 > getWidth() / 2 ? atLeft + atView.getWidth() - width : atLeft;
        x = clamp(x + popupInfo.offsetX, getWidth() - width);

        boolean above;
        if (popupInfo.popupPosition != null) {
            above = popupInfo.popupPosition == PopupPosition.Top;
        } else {
            above = atBottom + popupInfo.offsetY + height > getHeight() && atTop - popupInfo.offsetY - height >= 0;
        }
        int y = above ? atTop - popupInfo.offsetY - height : atBottom + popupInfo.offsetY;
        y = clamp(y, getHeight() - height);
        content.layout(x, y, x + width, y + height);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
