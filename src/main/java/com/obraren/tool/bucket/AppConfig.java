package com.obraren.tool.bucket;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the application and the BucketConfig given to init. Before init it answers from a
 * config with BucketConfig's field defaults, so static initialisers that read it do not throw.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Field defaults of BucketConfig, used until init is called.
     */
    private static final BucketConfig DEFAULT_CONFIG = new BucketConfig();

    /**
     * Volatile, so values written by init on one thread are seen by readers on other threads.
     */
    private volatile Application application;
    private volatile BucketConfig config;

    private AppConfig() {
    }

    public static void init(Application application, BucketConfig config) {
        INSTANCE.application = application;
        INSTANCE.config = config;
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public BucketConfig getConfig() {
        // Read once into a local so a concurrent init cannot change it between the check and the
        // return.
        BucketConfig held = config;
        return held != null ? held : DEFAULT_CONFIG;
    }

    /**
     * The product id is the number that the product prefix ("17305_prdid_" by default) starts
     * with, so it parses as an int.
     */
    public String getProductId() {
        // For example, "17305_prdid_" gives "17305". A prefix that does not start with a digit
        // gives an empty string.
        return getConfig().getProductPrefix().replaceFirst("^(\\d*).*$", "$1");
    }

    /**
     * Called before notifications are built: when init has not run yet, the running application
     * (utilcode's Utils.getApp) becomes the held application.
     */
    public void prepare() {
        // Only fills a missing application. One given to init is kept.
        if (application == null) {
            application = Utils.getApp();
        }
    }
}
