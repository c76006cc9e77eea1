/*
 * Measures and empties the app's internal and external cache folders through the one shared
 * INSTANCE. getCacheSize adds sizeOf over both trees and scales the total into a unit; clearCache
 * runs deleteContents on each tree. Either folder may be null when external storage is missing,
 * and then it counts as zero or is skipped.
 */
package com.lanrerio.comic.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: the files under its internal and external cache folders.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Size of both cache folders: bytes under 1 KB ("0.0Byte" when empty), else KB, MB or GB with
     * two decimals.
     */
    public String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            // Below 1024 the double prints with its decimal, so an empty cache reads "0.0Byte" and
            // 512 bytes read "512.0Byte".
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        size /= 1024;
        // Dividing stops at GB: 1,572,864 bytes gives 1536 KB, then 1.5, so "1.50MB"; totals past
        // 1024 GB stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (!f.isDirectory()) return f.length();
        long total = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
