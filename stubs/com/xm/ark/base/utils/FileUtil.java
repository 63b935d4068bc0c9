/*
 * Stand-in for com.xm.ark.base.utils.FileUtil of the ad SDK (no registry serves it): reads and
 * writes a named text file in the app's files directory. A file that cannot be read reads as "";
 * a write that fails leaves the file as it was.
 */
package com.xm.ark.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class FileUtil {

    private FileUtil() {
    }

    public static String read(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        String text = file.isFile() ? FileIOUtils.readFile2String(file, "UTF-8") : null;
        return text == null ? "" : text;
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
        FileIOUtils.writeFileFromBytesByStream(new File(context.getFilesDir(), fileName),
                text.getBytes(StandardCharsets.UTF_8), append);
    }
}
