/*
 * Stand-in for com.xm.ark.adcore.ad.loader.AdLoader of the ad SDK (no registry serves it): the
 * loader of one ad source of a position. The stand-in loads no ads; it keeps its config item,
 * the request it is bound to, its statistics and its place in a node's chain.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdLoader {

    private final PositionConfigBean.PositionConfigItem configItem;

    private final StatisticsAdBean statistics = new StatisticsAdBean();

    private LoadRequest request;

    private LoadListener loadListener;

    private long timeoutMs;

    private AdLoader nextLoader;

    public AdLoader(PositionConfigBean.PositionConfigItem configItem) {
        this.configItem = configItem;
        statistics.setAdSource(configItem.getAdSource());
        statistics.setPriority(configItem.getPriorityS());
    }

    public boolean isSupportCache() {
        return configItem.isSupportCache();
    }

    /**
     * Takes the bidding settings of the node the loader joins into its own statistics.
     */
    public void fixBidAlgorithmStatistics(StatisticsAdBean nodeStatistics) {
        statistics.setBidMode(nodeStatistics.isBidMode());
        statistics.setPriority(nodeStatistics.getPriority());
    }

    void bind(LoadRequest loadRequest) {
        request = loadRequest;
        statistics.setPlacementKey(loadRequest.getPlacementKey());
    }

    public LoadRequest getRequest() {
        return request;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public StatisticsAdBean getStatistics() {
        return statistics;
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    AdLoader getNextLoader() {
        return nextLoader;
    }

    void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    @Override
    public String toString() {
        return configItem.getAdSource() + "/" + configItem.getAdId();
    }
}
