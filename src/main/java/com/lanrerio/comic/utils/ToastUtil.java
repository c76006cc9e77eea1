/*
 * Shows a custom toast through the DToast library using the layout_toast view with its tv_content
 * text set. The toast is placed at the bottom, with a vertical offset of DisplayUtil.dip2px
 * applied to 80.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dovar.dtoast.DToast;
import com.lanrerio.comic.R;

public class ToastUtil {

    @SuppressLint("WrongConstant")
    public static void showToast(Context context, String text) {
        // Inflation and display use the application context, so no activity context is passed on.
        Context appContext = context.getApplicationContext();
        View view = View.inflate(appContext, R.layout.layout_toast, null);
        DToast.make(appContext).setView(view).setText(R.id.tv_content,text).setGravity(Gravity.BOTTOM, 0, DisplayUtil.dip2px(appContext,80)).setDuration(1000).show();
    }
}
