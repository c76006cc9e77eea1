/*
 * Watches every global layout of this view to detect the soft keyboard. Each pass reads the
 * window's visible frame, compares its bottom with the cached screen height, and treats a gap
 * above one fifth of the screen and below 1050 px as the keyboard being shown. It then updates the
 * showing flag and the stored height, and calls the listener with the raw gap whether the keyboard
 * is up or down. The view's context must be an Activity, since the listener casts it to reach the
 * window.
 */
package com.lanrerio.comic.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class KeyboardLayout extends LinearLayout {

    private KeyboardListener keyboardListener;
    /**
     * Updated on every global layout pass; read through isKeyboardShowing.
     */
    private boolean keyboardShowing = false;
    /**
     * Holds the last gap that counted as a keyboard; a later pass with no keyboard leaves it
     * unchanged.
     */
    private int keyboardHeight = 0;

    public KeyboardLayout(Context context) {
        this(context, null, 0);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered once per instance in the constructor; it stays for the life of the view tree
        // observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayout.GlobalLayoutListener());
    }

    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isShow, int keyboardHeight);
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Cached after the first lookup, so later passes skip the display query.
         */
        int screenHeight = 0;

        private int getScreenHeight() {
            if (screenHeight > 0) {
                return screenHeight;
            }
            screenHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getHeight();
            return screenHeight;
        }

        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect lastContentFrame = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(lastContentFrame);
            //获取屏幕的高度
            int screenHeight = getScreenHeight();
            // E.g. screen 2000 px with visible bottom 1200 gives 800, above 400 and below 1050, so
            // the keyboard counts as shown.
            int heightDifference = screenHeight - lastContentFrame.bottom;
            boolean isShow = false;
            if (Math.abs(heightDifference) > screenHeight / 5 && Math.abs(heightDifference) < 1050) {
                isShow = true;  //超过屏幕五分之一则表示弹出了输入法
                keyboardHeight = heightDifference;
            }
            keyboardShowing = isShow;

            if (keyboardListener != null) {//不论软键盘是弹起还是关闭都会回调
                // The raw difference is passed even when isShow is false, so it can be small or
                // zero.
                keyboardListener.onKeyboardStateChanged(isShow, heightDifference);
            }
        }
    }
}
