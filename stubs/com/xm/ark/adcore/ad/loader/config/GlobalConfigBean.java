/*
 * Stand-in for com.xm.ark.adcore.ad.loader.config.GlobalConfigBean of the ad SDK (no registry
 * serves it): the SDK's global config; BaseAdLoader reads its load settings.
 */
package com.xm.ark.adcore.ad.loader.config;

public class GlobalConfigBean {

    private LoadConfig loadConfig = new LoadConfig();

    public LoadConfig getLoadConfig() {
        return loadConfig;
    }

    public void setLoadConfig(LoadConfig loadConfig) {
        this.loadConfig = loadConfig;
    }

    /**
     * Load settings: the timeout of one ad source when the request sets none (0 = none).
     */
    public static class LoadConfig {

        private long timeoutMs;

        public long getTimeoutMs() {
            return timeoutMs;
        }

        public void setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }
}
