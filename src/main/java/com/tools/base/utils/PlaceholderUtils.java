package com.tools.base.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片加载时和加载失败时显示的占位图：一块纯蓝灰色，与布局里图片的占位图同色。
 */
public final class PlaceholderUtils {

    private PlaceholderUtils() {
    }

    public static Drawable getPlaceholder() {
        return new ColorDrawable(0xFFB0BEC5);
    }
}
