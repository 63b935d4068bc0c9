/*
 * Stand-in for com.xm.ark.adcore.ad.listener.AdListener of the ad SDK (no registry serves it):
 * the app's listener of an ad. AdInfo only carries it; the stand-in SDK shows no ads, so it
 * declares no callbacks.
 */
package com.xm.ark.adcore.ad.listener;

public interface AdListener {
}
