package com.obraren.tool.bucket;

/**
 * Build constants for the bucket module; the version code here is not the version name with its
 * dots removed.
 */
public final class BucketBuildConfig {

    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.obraren.tool.bucket";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Version name
     */
    public static final String VERSION_NAME = "6.1.1";

    /**
     * Version code
     */
    public static final int VERSION_CODE = 611000;

    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
