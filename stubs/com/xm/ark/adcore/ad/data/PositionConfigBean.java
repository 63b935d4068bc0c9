/*
 * Stand-in for com.xm.ark.adcore.ad.data.PositionConfigBean of the ad SDK (no registry serves
 * it): the config of one ad position, its ad source items and whether it bids.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {

    private List<PositionConfigItem> adConfig;

    private boolean bidStrategy;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    /**
     * One ad source of the position.
     */
    public static class PositionConfigItem {

        private String adSource;

        private String adId;

        private int priorityS;

        private boolean bidding;

        private boolean supportCache;

        public String getAdSource() {
            return adSource;
        }

        public void setAdSource(String adSource) {
            this.adSource = adSource;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }

        public boolean isSupportCache() {
            return supportCache;
        }

        public void setSupportCache(boolean supportCache) {
            this.supportCache = supportCache;
        }
    }
}
