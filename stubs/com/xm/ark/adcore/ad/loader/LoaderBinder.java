/*
 * Stand-in for com.xm.ark.adcore.ad.loader.LoaderBinder of the ad SDK (no registry serves it):
 * binds an ad source loader to the request of the node it joins.
 */
package com.xm.ark.adcore.ad.loader;

public class LoaderBinder {

    private final LoadRequest request;

    public LoaderBinder(LoadRequest request) {
        this.request = request;
    }

    public void bind(AdLoader adLoader) {
        adLoader.bind(request);
    }
}
