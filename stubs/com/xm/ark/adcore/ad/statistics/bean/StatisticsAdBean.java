/*
 * Stand-in for com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean of the ad SDK (no registry
 * serves it): the statistics record of an ad loader (placement, source, priority, bidding).
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class StatisticsAdBean extends StatisticsBean {

    @JSONField(name = "placement_key")
    private String placementKey;

    @JSONField(name = "ad_source")
    private String adSource;

    @JSONField(name = "priority")
    private int priority;

    @JSONField(name = "bid_mode")
    private boolean bidMode;

    public String getPlacementKey() {
        return placementKey;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isBidMode() {
        return bidMode;
    }

    public void setBidMode(boolean bidMode) {
        this.bidMode = bidMode;
    }
}
