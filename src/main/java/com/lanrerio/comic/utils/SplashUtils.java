/*
 * Delegates to FileUtils.initFolders, which creates the download folder before the splash reads
 * from it.
 */
package com.lanrerio.comic.utils;

/**
 * Prepares the splash: the folder its downloaded image is read from.
 */
public class SplashUtils {

    public static void init() {
        FileUtils.initFolders();
    }
}
