/*
 * Stand-in for com.xm.ark.debug.CheckShowDebug of the ad SDK (no registry serves it): the show check page of the debug
 * panel. The stand-in SDK loads no ads, so the page has no items to list.
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.xm.ark.debugtools.DebugPage;

public class CheckShowDebug extends DebugPage {

    public CheckShowDebug(Activity activity) {
        super(activity);
    }
}
