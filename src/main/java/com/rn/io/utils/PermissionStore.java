/*
 * Keeps two preference values for each permission, keyed by a prefix plus the permission name: a
 * request count and the time of the last request. record updates both values, and remove deletes
 * both. The getters read them with 0 as the value for "never recorded".
 */
package com.rn.io.utils;

import com.obraren.tool.utils.PreferenceStore;

/**
 * 记录每个权限被申请过几次、最后一次申请的时间，供页面决定是再次申请还是引导用户去设置页。
 */
public final class PermissionStore {

    private static final String KEY_COUNT = "permission_request_count_";
    private static final String KEY_TIME = "permission_request_time_";

    private PermissionStore() {
    }

    /**
     * 该权限被记录过的申请次数，从未记录为 0。
     */
    public static int getRequestCount(String permission) {
        // The count is stored as a long and narrowed to int here.
        return (int) PreferenceStore.getLong(KEY_COUNT + permission, 0L);
    }

    /**
     * 该权限最后一次记录申请的时间（毫秒）；大于 0 表示申请过，应引导去设置页，从未记录为 0。
     */
    public static long getNeedGoSetting(String permission) {
        return PreferenceStore.getLong(KEY_TIME + permission, 0L);
    }

    /**
     * 记录一次申请：次数加一，时间记为现在。
     */
    public static void record(String permission) {
        // Example: a stored count of 2 becomes 3, and the time becomes the current wall-clock
        // milliseconds.
        PreferenceStore.putLong(KEY_COUNT + permission, getRequestCount(permission) + 1);
        PreferenceStore.putLong(KEY_TIME + permission, System.currentTimeMillis());
    }

    /**
     * 清除该权限的申请记录。
     */
    public static void remove(String permission) {
        PreferenceStore.remove(KEY_COUNT + permission);
        PreferenceStore.remove(KEY_TIME + permission);
    }
}
