package com.tools.base.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片加载时和加载失败时显示的占位图：一块纯浅灰色。
 */
public final class PlaceholderUtils {

    private PlaceholderUtils() {
    }

    public static Drawable getPlaceholder() {
        return new ColorDrawable(Color.LTGRAY);
    }
}
