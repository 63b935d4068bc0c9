/*
 * Stand-in for com.xm.ark.adcore.ad.loader.BiddingLoader of the ad SDK (no registry serves it):
 * the loader node of one priority in bidding mode.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class BiddingLoader extends BaseAdLoader {

    public BiddingLoader(LoadRequest request, PositionConfigBean config) {
        super(request);
        positionConfig = config;
        bidMode = true;
    }
}
