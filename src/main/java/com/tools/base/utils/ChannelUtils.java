/*
 * Answers which distribution channel this build belongs to. Each isXxx check passes its constant
 * to is, which compares it with the current ChannelInfo.getChannel value. All the constants
 * differ, so at most one check is true at a time.
 */
package com.tools.base.utils;

import unnamed.ChannelInfo;

/**
 * 每个应用商店渠道一个判断，比较的是 ChannelInfo.getChannel() 给出的渠道号。
 * 代码里没有渠道号清单，渠道号取各判断自身的名字（小写）。
 */
public final class ChannelUtils {

    public static final String BAIDU = "baidu";
    public static final String AROUND = "around";
    public static final String QIHOO360 = "qihoo360";
    public static final String XIAOMI = "xiaomi";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String KUAN = "kuan";
    public static final String WEIXIN = "weixin";
    public static final String YINGYONGHUI = "yingyonghui";
    public static final String LENOVO = "lenovo";
    /**
     * Only an exact match counts: a channel such as haix does not satisfy isHai.
     */
    public static final String HAI = "hai";
    public static final String QINS = "qins";
    public static final String JISH = "jish";
    public static final String GG = "gg";
    public static final String QQ = "qq";
    /**
     * Differs from QIHOO360 only by its suffix. The comparison is exact rather than by prefix, so
     * qihoo360home matches only isQihoo360Home.
     */
    public static final String QIHOO360_HOME = "qihoo360home";
    public static final String GUAN = "guan";
    public static final String SO = "so";

    private ChannelUtils() {
    }

    private static boolean is(String channel) {
        // The constant is the receiver of equals, so a null channel code gives false instead of
        // throwing. The match is case-sensitive, so QQ does not match qq.
        return channel.equals(ChannelInfo.getChannel());
    }

    public static boolean isBaidu() {
        return is(BAIDU);
    }

    public static boolean isAround() {
        return is(AROUND);
    }

    public static boolean isQihoo360() {
        return is(QIHOO360);
    }

    public static boolean isXiaomi() {
        return is(XIAOMI);
    }

    public static boolean isOppo() {
        return is(OPPO);
    }

    public static boolean isVivo() {
        return is(VIVO);
    }

    public static boolean isKuan() {
        return is(KUAN);
    }

    public static boolean isWeixin() {
        return is(WEIXIN);
    }

    public static boolean isYingyonghui() {
        return is(YINGYONGHUI);
    }

    public static boolean isLenovo() {
        return is(LENOVO);
    }

    public static boolean isHai() {
        return is(HAI);
    }

    public static boolean isQins() {
        return is(QINS);
    }

    public static boolean isJish() {
        return is(JISH);
    }

    public static boolean isGg() {
        return is(GG);
    }

    public static boolean isQq() {
        return is(QQ);
    }

    public static boolean isQihoo360Home() {
        return is(QIHOO360_HOME);
    }

    public static boolean isGuan() {
        return is(GUAN);
    }

    public static boolean isSo() {
        return is(SO);
    }
}
