package com.obraren.tool.base;

/**
 * Build constants for the base module; all fields are compile-time constants, so callers inline
 * these values at their own compile time.
 */
public final class BaseBuildConfig {

    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.obraren.tool.base";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Version name
     */
    public static final String VERSION_NAME = "3.0.9";

    /**
     * Version code
     */
    public static final int VERSION_CODE = 309;

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
