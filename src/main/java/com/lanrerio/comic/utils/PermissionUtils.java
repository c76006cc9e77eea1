/*
 * Checks one runtime permission at a time, and asks for read and write storage together under
 * REQUEST_STORAGE, which the activity compares against in its result callback to recognise this
 * request.
 */
package com.lanrerio.comic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks; the answer to the request comes to the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {
    public static final int REQUEST_STORAGE = 100;

    public static boolean hasPermission(String permission, Activity activity) {
        // Any answer other than PERMISSION_GRANTED, a denial included, gives false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }
}
