/*
 * Stand-in for com.xm.ark.adcore.ad.loader.LoadRequest of the ad SDK (no registry serves it):
 * what a loader node loads for: placement, mode, strategy, priority, bidding, timeout.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

public class LoadRequest {

    private final Context context;

    private final String placementKey;

    private final int mode;

    private final LoadStrategy strategy;

    private String adSource;

    private int priority;

    private boolean bidEnabled;

    private long timeoutMs;

    public LoadRequest(Context context, String placementKey, int mode, LoadStrategy strategy) {
        this.context = context;
        this.placementKey = placementKey;
        this.mode = mode;
        this.strategy = strategy;
    }

    public LoadRequest copy() {
        LoadRequest copy = new LoadRequest(context, placementKey, mode, strategy);
        copy.adSource = adSource;
        copy.priority = priority;
        copy.bidEnabled = bidEnabled;
        copy.timeoutMs = timeoutMs;
        return copy;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public int getMode() {
        return mode;
    }

    public LoadStrategy getStrategy() {
        return strategy;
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

    public boolean isBidEnabled() {
        return bidEnabled;
    }

    public void setBidEnabled(boolean bidEnabled) {
        this.bidEnabled = bidEnabled;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
