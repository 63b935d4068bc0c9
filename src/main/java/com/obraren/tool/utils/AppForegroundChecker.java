package com.obraren.tool.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 前后台判断。是否在前台取自 utilcode 对本应用已启动（onStart 未 onStop）Activity 的计数；
 * enabled 由 BucketConfig.Builder.build 写入，最后一次 build 的值生效。
 */
public final class AppForegroundChecker {

    /**
     * False until a build writes it. Volatile, so the write is seen on other threads.
     */
    private static volatile boolean enabled;

    private AppForegroundChecker() {
    }

    public static void setEnabled(boolean enabled) {
        AppForegroundChecker.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 至少有一个本应用的 Activity 处于 started 状态时返回 true。
     */
    public static boolean isForeground() {
        return AppUtils.isAppForeground();
    }
}
