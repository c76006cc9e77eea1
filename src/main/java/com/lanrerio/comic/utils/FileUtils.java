/*
 * Builds paths under the app's files directory, creates the download folder, and checks or empties
 * paths on disk. Paths from getExternalFilesPath end in a slash, so callers append a bare name.
 */
package com.lanrerio.comic.utils;

import android.content.Context;

import com.lanrerio.comic.application.EApplication;

import java.io.File;

/**
 * The app's folders under its external files directory (the internal files directory when no
 * external storage is mounted).
 */
public class FileUtils {

    public static String getExternalFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable; falling back keeps
        // the returned path usable.
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Creates the download folder that the splash image is saved to.
     */
    public static void initFolders() {
        new File(getExternalFilesPath(EApplication.mContext) + "download/").mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes the files and folders below path; path itself stays.
     */
    public static void deleteDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return;
        for (File file : files) {
            // Children are emptied first because File.delete fails on a folder that is not empty.
            if (file.isDirectory()) deleteDir(file.getAbsolutePath());
            file.delete();
        }
    }
}
