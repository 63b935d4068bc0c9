/*
 * Stand-in for com.xm.ark.adcore.ad.statistics.bean.StatisticsBean of the ad SDK (no registry
 * serves it): the base of the SDK's statistics records, which JsonFieldFilter serialises by
 * their @JSONField names.
 */
package com.xm.ark.adcore.ad.statistics.bean;

public class StatisticsBean {
}
