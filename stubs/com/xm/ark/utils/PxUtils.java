/*
 * Stand-in for com.xm.ark.utils.PxUtils of the ad SDK (no registry serves it): dp to pixels at
 * the screen's density.
 */
package com.xm.ark.utils;

import com.blankj.utilcode.util.SizeUtils;

public final class PxUtils {

    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
