package com.quavafen.template;

public final class AppBuildConfig {

    /**
     * Version code, the manifest's android:versionCode
     */
    public static final int VERSION_CODE = 1;

    /**
     * Version name, the manifest's android:versionName
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
