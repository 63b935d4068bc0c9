/*
 * Stand-in for com.xm.ark.adcore.ad.loader.WaterfallLoader of the ad SDK (no registry serves
 * it): the loader node of one priority in waterfall mode.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class WaterfallLoader extends BaseAdLoader {

    public WaterfallLoader(LoadRequest request, PositionConfigBean config) {
        super(request);
        positionConfig = config;
    }
}
