package com.obraren.tool.auth;

/**
 * Build constants for the auth module; all fields are compile-time constants, so callers inline
 * these values at their own compile time.
 */
public final class AuthBuildConfig {

    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.obraren.tool.auth";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Version name
     */
    public static final String VERSION_NAME = "3.0.4";

    /**
     * Version code
     */
    public static final int VERSION_CODE = 304;

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
