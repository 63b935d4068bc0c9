/*
 * Stand-in for com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig of the ad SDK (no registry
 * serves it): the ids one ad source is registered with.
 */
package com.xm.ark.adcore.ad.loader.config;

public class AdSourceIDConfig {

    private String adSource;

    private String appId;

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return adSource + ":" + appId;
    }
}
