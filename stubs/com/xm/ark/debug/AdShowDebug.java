/*
 * Stand-in for com.xm.ark.debug.AdShowDebug of the ad SDK (no registry serves it): the ad show page of the debug
 * panel. The stand-in SDK loads no ads, so the page has no items to list.
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.xm.ark.debugtools.DebugPage;

public class AdShowDebug extends DebugPage {

    public AdShowDebug(Activity activity) {
        super(activity);
    }
}
