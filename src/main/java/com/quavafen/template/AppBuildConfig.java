package com.quavafen.template;

/**
 * Fixed values. DEBUG is passed to CoreContext.init when the app starts.
 */
public final class AppBuildConfig {

    /**
     * Version name, the manifest's android:versionName
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
