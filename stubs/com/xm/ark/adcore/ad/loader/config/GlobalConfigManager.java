/*
 * Stand-in for com.xm.ark.adcore.ad.loader.config.GlobalConfigManager of the ad SDK (no
 * registry serves it): holds the global config. The stand-in fetches none from a server, so it
 * holds the default one.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.content.Context;

public final class GlobalConfigManager {

    private static final GlobalConfigManager INSTANCE = new GlobalConfigManager();

    private final GlobalConfigBean globalConfig = new GlobalConfigBean();

    private GlobalConfigManager() {
    }

    public static GlobalConfigManager getInstance() {
        return INSTANCE;
    }

    public GlobalConfigBean.LoadConfig getLoadConfig(Context context) {
        return globalConfig.getLoadConfig();
    }
}
