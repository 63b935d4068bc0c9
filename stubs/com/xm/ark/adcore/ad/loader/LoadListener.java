/*
 * Stand-in for com.xm.ark.adcore.ad.loader.LoadListener of the ad SDK (no registry serves it):
 * the listener a loader node hands its loaders. The stand-in loads no ads, so it declares no
 * callbacks.
 */
package com.xm.ark.adcore.ad.loader;

public interface LoadListener {
}
