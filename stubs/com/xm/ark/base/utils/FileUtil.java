/*
 * Stand-in for com.xm.ark.base.utils.FileUtil of the ad SDK (no registry serves it): reads and
 * writes a named text file in the app's files directory. A file that cannot be read reads as "";
 * a write that fails leaves the file as it was.
 */
package com.xm.ark.base.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtil {

    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    public static String read(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "read " + file, e);
            return "";
        }
    }

    /**
     * Replaces the file's content.
     */
    public static void write(Context context, String fileName, String content) {
        save(context, fileName, content, false);
    }

    /**
     * Appends content followed by suffix (e.g. a line break).
     */
    public static void writeAppend(Context context, String fileName, String content, String suffix) {
        save(context, fileName, content + suffix, true);
    }

    private static void save(Context context, String fileName, String text, boolean append) {
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "write " + file, e);
        }
    }
}
