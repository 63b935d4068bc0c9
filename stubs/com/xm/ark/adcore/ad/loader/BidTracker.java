/*
 * Stand-in for com.xm.ark.adcore.ad.loader.BidTracker of the ad SDK (no registry serves it):
 * the listener BaseAdLoader gives the bidding sources when CoreContext tracks bids.
 */
package com.xm.ark.adcore.ad.loader;

public class BidTracker implements LoadListener {
}
