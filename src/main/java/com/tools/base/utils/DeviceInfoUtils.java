/*
 * Builds one readable device line from Build fields and the display metrics.
 */
package com.tools.base.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 设备信息串：厂商、型号、系统版本、SDK 版本和屏幕像素尺寸。
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Shape: MANUFACTURER MODEL Android RELEASE (API SDK_INT) WIDTHxHEIGHT, with the pixel
        // sizes taken from the resources' display metrics at call time.
        return Build.MANUFACTURER + " " + Build.MODEL
                + " Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") "
                + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
