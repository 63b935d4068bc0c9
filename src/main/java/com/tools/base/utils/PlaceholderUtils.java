/*
 * Loads the f_placeholder drawable from the application resources through ResourceUtils whenever
 * getPlaceholder is called.
 */
package com.tools.base.utils;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ResourceUtils;
import com.quavafen.wallpaper.R;

/**
 * 图片加载时和加载失败时显示的占位图：与布局里图片的占位图相同。
 */
public final class PlaceholderUtils {

    private PlaceholderUtils() {
    }

    public static Drawable getPlaceholder() {
        return ResourceUtils.getDrawable(R.drawable.f_placeholder);
    }
}
