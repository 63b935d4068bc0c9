/*
 * Stand-in for com.xm.ark.debug.InformationDisplay of the ad SDK (no registry serves it): the
 * debug panel's item that shows the SDK's settings (product id, debug mode, package).
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.debugtools.DebugPage;
import com.xm.ark.debugtools.model.DebugModel;

public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "Information", () -> new DebugPage(activity)
                .addItem(DebugModel.newDebugModel(activity, "productId: " + CoreContext.getProductId(), () -> {
                }))
                .addItem(DebugModel.newDebugModel(activity, "debugMode: " + CoreContext.isDebugMode(), () -> {
                }))
                .addItem(DebugModel.newDebugModel(activity, "package: " + activity.getPackageName(), () -> {
                }))
                .show());
    }
}
