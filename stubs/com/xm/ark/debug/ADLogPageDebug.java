/*
 * Stand-in for com.xm.ark.debug.ADLogPageDebug of the ad SDK (no registry serves it): the ad log page of the debug
 * panel. The stand-in SDK loads no ads, so the page has no items to list.
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.xm.ark.debugtools.DebugPage;

public class ADLogPageDebug extends DebugPage {

    public ADLogPageDebug(Activity activity) {
        super(activity);
    }
}
