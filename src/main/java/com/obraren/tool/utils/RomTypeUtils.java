/*
 * Maps the device's ROM vendor, as RomUtils detects it, to a small int code that callers compare
 * against the constants.
 */
package com.obraren.tool.utils;

import com.blankj.utilcode.util.RomUtils;

/**
 * 按设备厂商（utilcode 的 RomUtils）给出 ROM 类型：
 * 1 华为，2 小米，3 OPPO，4 vivo，5 魅族，0 其他。
 */
public final class RomTypeUtils {

    public static final int ROM_OTHER = 0;
    public static final int ROM_HUAWEI = 1;
    public static final int ROM_XIAOMI = 2;
    public static final int ROM_OPPO = 3;
    public static final int ROM_VIVO = 4;
    public static final int ROM_MEIZU = 5;

    private RomTypeUtils() {
    }

    public static int getRomType() {
        // Checks run in a fixed order and the first match wins, so order matters only if more than
        // one answers true; no match gives ROM_OTHER (0).
        if (RomUtils.isHuawei()) {
            return ROM_HUAWEI;
        }
        if (RomUtils.isXiaomi()) {
            return ROM_XIAOMI;
        }
        if (RomUtils.isOppo()) {
            return ROM_OPPO;
        }
        if (RomUtils.isVivo()) {
            return ROM_VIVO;
        }
        if (RomUtils.isMeizu()) {
            return ROM_MEIZU;
        }
        return ROM_OTHER;
    }
}
