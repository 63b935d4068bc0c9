/*
 * Both checks read the flavor from AppConfig on each call, and they always give opposite answers.
 */
package com.tools.base.utils;

import com.obraren.tool.bucket.AppConfig;

/**
 * 产品风味，取自 BucketConfig 的 flavor（BucketConfig.Builder.flavor）。
 * WRAPPED 风味的首页标签由服务端包在 WrapperTabBean 里下发；其余风味下发标签列表本身，
 * 并允许把指定标签设为默认展示。
 */
public final class AppFlavor {

    public static final String WRAPPED = "wrapped";

    private AppFlavor() {
    }

    public static boolean usesWrappedTabs() {
        // The comparison is exact and case-sensitive, and a null flavor counts as not wrapped.
        return WRAPPED.equals(AppConfig.getInstance().getConfig().getFlavor());
    }

    public static boolean allowsDefaultTab() {
        return !usesWrappedTabs();
    }
}
