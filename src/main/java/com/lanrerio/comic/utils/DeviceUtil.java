/*
 * Reads device and app details through the static EApplication.mContext, which must be set before
 * any call. The lookups that catch exceptions return an empty string on failure instead of
 * throwing.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanrerio.comic.application.EApplication;

import java.lang.reflect.Method;

/**
 * 设备工具类
 */
public class DeviceUtil {

    public static String getImei() {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) EApplication.mContext.
                    getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> classz = telephonyManager.getClass();
            // getImei(int) is found by reflection and called for slot 0. Any failure, such as a
            // missing method or a refused permission, yields an empty string, while a null result
            // is returned as null.
            Method method = classz.getMethod("getImei", int.class);
            imei = (String) method.invoke(telephonyManager, 0);
            return imei;
        } catch (Exception e) {
        }
        return "";
    }


    public static String getPackageName() {
        return EApplication.mContext.getPackageName();
    }

    /**
     * 获取系统版本
     */
    public static String getOsVersion() {
        String osVersion = "";
        try {
            osVersion = Build.VERSION.RELEASE;
            // Returns RELEASE as is, or an empty string when it is null.
            if (osVersion != null) {
                return osVersion;
            } else {
                return osVersion = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return osVersion;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName() {
        try {
            // Returns this package's versionName from the package manager, or an empty string on
            // failure.
            PackageInfo info = EApplication.mContext.getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
