/*
 * Reads display dimensions, converts between px, dp and sp, and sizes ConstraintLayout children of
 * a CoordinatorLayout. getDpi gives the full physical height, and getScreenHeight the height
 * available to the app. Their difference, from getBottomStatusHeight, together with the aspect
 * test in isProportion, decides whether commentHeight and homeDesignHeight add the status bar
 * height back after subtracting a fixed dp offset. Most methods run reflection or system services
 * on every call, with no cached values.
 */
package com.lanrerio.comic.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Method;

/**
 * 关于系统显示相关的工具类
 */
public class DisplayUtil {

    /**
     * 得到设备分辨率高度
     */
    public static int getDpi(Context context) {
        int dpi = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // Display.getRealMetrics is called through reflection, and it fills in the full
            // physical size, system bars included. Any reflection failure leaves the result at 0.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getBottomStatusHeight(Context context) {
        // For example, a real height of 2340 and a usable height of 2214 give 126. If getDpi fails
        // and returns 0, the result is negative.
        return getDpi(context) - getScreenHeight(context);
    }

    /**
     * 获取标题栏高度, 即内容区域的 top
     */
    public static int getTitleHeight(Activity act) {
        int top;
        Window window = act.getWindow();
        View content = window.findViewById(Window.ID_ANDROID_CONTENT);
        // This is the content view's top in pixels, so it is only meaningful after the window has
        // been laid out.
        top = content.getTop();
        return top;
    }

    /**
     * 获取状态栏高度, 失败时返回 -1
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads the status_bar_height dimension id from the internal resource class by
            // reflection, then turns it into pixels with this context's resources. Any failure
            // returns -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 根据手机的分辨率从 px(像素或绝对像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive value to the nearest int. For example, 100
        // px at density 2.75 gives 36.36 + 0.5, which truncates to 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 20 dp at density 3.0 gives 60.5, which truncates to 60 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素或绝对像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the user's font-size setting changes the result along with screen
        // density.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static void commentHeight(Context context, ConstraintLayout constraintLayout) {
        int screenHeight = DisplayUtil.getScreenHeight(context);
        // The layout's params must be CoordinatorLayout.LayoutParams, or the cast throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) constraintLayout.getLayoutParams();
        // 有底部nav的 且是全面屏的手机 去掉 无实体键的手机高度也为0
        if (getBottomStatusHeight(context) > 0 && isProportion(context)) {
            // For example, with a screen height of 2214 at density 3.0, 70 dp is 210 px, giving
            // 2004. Adding a 72 px status bar raises it to 2076. If getStatusHeight fails, its -1
            // is added instead.
            params.height = screenHeight - DisplayUtil.dip2px(context, 70)
                    + DisplayUtil.getStatusHeight(context);
        } else {
            params.height = screenHeight - DisplayUtil.dip2px(context, 70);
        }

        constraintLayout.setLayoutParams(params);
    }

    public static void homeDesignHeight(Context context, ConstraintLayout constraintLayout) {
        int screenHeight = DisplayUtil.getScreenHeight(context);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) constraintLayout.getLayoutParams();
        // 有底部nav的 且是全面屏的手机 去掉 无实体键的手机高度也为0
        if (getBottomStatusHeight(context) > 0 && isProportion(context)) {
            // The same rule as commentHeight, with a 215 dp offset; at density 3.0 that is 645 px.
            params.height = screenHeight - DisplayUtil.dip2px(context, 215)
                    + DisplayUtil.getStatusHeight(context);
        } else {
            params.height = screenHeight - DisplayUtil.dip2px(context, 215);
        }
        constraintLayout.setLayoutParams(params);
    }


    /**
     * 是不是大于 1.88 的宽高比
     */
    public static boolean isProportion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int h = dm.widthPixels;
        int w = dm.heightPixels;
        // Divides heightPixels by widthPixels. A 1080 by 2340 portrait screen gives about 2.17 and
        // passes, while 1080 by 1920 gives about 1.78 and fails. In landscape the ratio drops
        // below 1, so the result is false.
        float heightAndWidth = (float) w / h;
        return heightAndWidth > 1.88 ;
    }

}
