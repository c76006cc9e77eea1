/*
 * Replacement for AppUpdater (com.king.app.updater, jenly1314; not served by any registry here):
 * only what the app calls. a() = start(): downloads the URL with HttpURLConnection on a
 * background thread into the app's external files dir (Download) or, without one, its cache
 * dir. Installing the downloaded APK is not done here.
 */
package com.king.app.updater;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

    private static final String TAG = "AppUpdater";

    private final Context context;
    private final String url;
    private volatile File downloadedFile;

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
    }

    public void start() {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no download url");
            return;
        }
        // The download runs on a bare daemon thread with no progress notification, unlike
        // AppUpdater, which by default downloads in its own service and shows a notification.
        Thread thread = new Thread(this::download, "AppUpdater");
        thread.setDaemon(true);
        thread.start();
    }

    public void a() {
        start();
    }

    /** The finished download, or null while none has finished. */
    public File getDownloadedFile() {
        return downloadedFile;
    }

    private File targetDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void download() {
        HttpURLConnection connection = null;
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        File out = new File(targetDir(), name);
        File part = new File(out.getPath() + ".part");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "download failed: HTTP " + code + " for " + url);
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            if (out.exists()) {
                out.delete();
            }
            if (part.renameTo(out)) {
                downloadedFile = out;
                Log.i(TAG, "downloaded " + url + " to " + out);
            }
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + url, e);
            part.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
