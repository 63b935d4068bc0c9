/*
 * Stand-in for the load strategy of the ad SDK's loaders (no registry serves the SDK): one of
 * four numbered strategies, as CacheAdLoader tells them apart.
 */
package com.xm.ark.adcore.ad.loader;

public class LoadStrategy {

    private final int type;

    public LoadStrategy(int type) {
        this.type = type;
    }

    public boolean isStrategyOne() {
        return type == 1;
    }

    public boolean isStrategyTwo() {
        return type == 2;
    }

    public boolean isStrategyThree() {
        return type == 3;
    }

    public boolean isStrategyFour() {
        return type == 4;
    }
}
