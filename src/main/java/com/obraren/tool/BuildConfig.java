package com.obraren.tool;

public final class BuildConfig {

    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.obraren.tool";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Version name
     */
    public static final String VERSION_NAME = "3.0.2";

    /**
     * Version code
     */
    public static final int VERSION_CODE = 302;

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
