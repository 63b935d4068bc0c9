/*
 * Stand-in for com.xm.ark.adcore.ad.loader.LoadItemFactory of the ad SDK (no registry serves
 * it): makes the loader of one config item. An item without an ad id gets no loader and a
 * message; a bidding item reports hasBid and is followed by the bid observer when one is given.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public final class LoadItemFactory {

    private LoadItemFactory() {
    }

    public static LoadResult createResult(LoadParams params, PositionConfigBean.PositionConfigItem configItem,
                                          GlobalConfigBean.LoadConfig config, LoadListener observer) {
        LoadResult result = new LoadResult();
        if (TextUtils.isEmpty(configItem.getAdId())) {
            result.message = "no ad id for source " + configItem.getAdSource();
            return result;
        }
        AdLoader loader = new AdLoader(configItem);
        loader.setTimeoutMs(params.timeoutMs > 0 ? params.timeoutMs : config.getTimeoutMs());
        result.hasBid = configItem.isBidding();
        if (result.hasBid && observer != null) {
            loader.setLoadListener(observer);
        }
        result.loader = loader;
        return result;
    }

    public static class LoadResult {
        public AdLoader loader;
        public String message;
        public boolean hasBid;
    }

    public static class LoadParams {
        public Context context;
        public boolean bidMode;
        public String adSource;
        public PositionConfigBean positionConfig;
        public LoadStrategy strategy;
        public long delayMs;
        public long timeoutMs;
    }
}
