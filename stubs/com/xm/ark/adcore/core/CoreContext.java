/*
 * Stand-in for com.xm.ark.adcore.core.CoreContext of the ad SDK (no registry serves it): the
 * SDK's process-wide context. The app's start hands it the application, the product id and the
 * debug flag through init(...); bid tracking is switched by setBidTrackingEnabled.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

public final class CoreContext {

    private static Application application;

    private static String productId;

    private static boolean debugMode;

    private static boolean bidTrackingEnabled;

    private CoreContext() {
    }

    /**
     * Called once by the app's Application.onCreate.
     */
    public static void init(Application app, String product, boolean debug) {
        application = app;
        productId = product;
        debugMode = debug;
    }

    public static void setBidTrackingEnabled(boolean enabled) {
        bidTrackingEnabled = enabled;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static String getProductId() {
        return productId;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isBidTrackingEnabled() {
        return bidTrackingEnabled;
    }
}
