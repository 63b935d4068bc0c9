/*
 * Stand-in for com.xm.ark.adcore.ad.loader.LoaderChainNode of the ad SDK (no registry serves
 * it): one node of the loader chain, one per priority.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface LoaderChainNode {

    int getPriority();

    void setNext(AbstractAdLoader next);

    StatisticsAdBean getStatistics();

    void attachLoader(AdLoader adLoader);
}
