/*
 * Copies the asset stream into memory in 4 KB chunks and decodes all the bytes once at the end, so
 * a multi-byte character split across two chunks still decodes correctly. Any read failure is
 * printed and turned into an empty string.
 */
package com.lanrerio.comic.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file of the app's assets as UTF-8 text.
 */
public class AssetReader {

    /**
     * The whole file, or "" when it cannot be read.
     */
    public String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which the > 0 test also treats as the end.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
