/*
 * Holds one process-wide flag that starts false; volatile makes a write from any thread visible to
 * later reads.
 */
package com.obraren.tool.utils;

/**
 * 工具开关：enabled 由 BucketConfig.Builder.build 写入，最后一次 build 的值生效。
 */
public final class ToolUtils {

    private static volatile boolean enabled;

    private ToolUtils() {
    }

    public static void setEnabled(boolean enabled) {
        ToolUtils.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
