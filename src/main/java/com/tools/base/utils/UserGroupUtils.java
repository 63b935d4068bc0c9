/*
 * Reads the stored group number from PreferenceStore on every call, so a new value saved under
 * KEY_USER_GROUP takes effect at the next check. Each check compares that number with fixed
 * values. Those values are all different, so at most one check is true at a time.
 */
package com.tools.base.utils;

import com.obraren.tool.utils.PreferenceStore;

/**
 * 用户分组判断。分组值只有一个：PreferenceStore 里 KEY_USER_GROUP 下保存的分组号（未保存时为 0，
 * 不属于任何组）；每个 inGroupNNN 判断它是否等于 NNN。
 */
public final class UserGroupUtils {

    public static final String KEY_USER_GROUP = "user_group";

    private UserGroupUtils() {
    }

    private static long group() {
        // A missing value reads as 0, which matches none of the checks.
        return PreferenceStore.getLong(KEY_USER_GROUP, 0L);
    }

    public static boolean inGroup133() {
        return group() == 133;
    }

    public static boolean inGroup244() {
        return group() == 244;
    }

    public static boolean inGroup569() {
        return group() == 569;
    }

    public static boolean inGroup638Or671() {
        // Reads the value once into a local, so both comparisons see the same number. Example: a
        // stored 671 makes this check true and every other check false.
        long group = group();
        return group == 638 || group == 671;
    }

    public static boolean inGroup781() {
        return group() == 781;
    }

    public static boolean inGroup1420() {
        return group() == 1420;
    }

    public static boolean inGroup1644() {
        return group() == 1644;
    }

    public static boolean inGroup1863() {
        return group() == 1863;
    }

    public static boolean inGroup2086() {
        return group() == 2086;
    }

    public static boolean inGroup2197() {
        return group() == 2197;
    }

    public static boolean inGroup2354() {
        return group() == 2354;
    }

    public static boolean inGroup2409() {
        return group() == 2409;
    }

    public static boolean inGroup2520() {
        return group() == 2520;
    }

    public static boolean inGroup2747() {
        return group() == 2747;
    }

    public static boolean inGroup2855() {
        return group() == 2855;
    }

    public static boolean inGroup2966() {
        return group() == 2966;
    }

    public static boolean inGroup3120() {
        return group() == 3120;
    }

    public static boolean inGroup3228() {
        return group() == 3228;
    }
}
