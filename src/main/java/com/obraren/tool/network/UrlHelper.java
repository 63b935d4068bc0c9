/*
 * Joins the configured host and a path into a request url, treating a null host or path as empty.
 */
package com.obraren.tool.network;

import com.obraren.tool.bucket.AppConfig;

/**
 * 拼接接口地址：host 取自 SDK 配置（BucketConfig.getHost）。
 */
public final class UrlHelper {

    private UrlHelper() {
    }

    public static String buildUrl(String path) {
        String host = AppConfig.getInstance().getConfig().getHost();
        if (host == null) {
            host = "";
        }
        if (path == null) {
            path = "";
        }
        // Only a doubled slash is collapsed: "host/" + "/api" gives "host/api", while "host" +
        // "api" gives "hostapi" with no slash added.
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        return host + path;
    }
}
