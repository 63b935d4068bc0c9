/*
 * Tests BucketConfig.Builder.build and the product id AppConfig derives from a config. The tests
 * cover the bundle name's fallback to the brand, the enabled flag that build hands to
 * AppForegroundChecker and ToolUtils, and the leading number taken from the product prefix.
 */
package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.utils.AppForegroundChecker;
import com.obraren.tool.utils.ToolUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BucketConfig.Builder.build and the product id the bucket AppConfig derives from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BucketConfigTest {

    @Test
    public void bundleNameFallsBackToBrandOnlyWhenEmpty() {
        // With no bundleName set, the brand "acme" is used.
        assertEquals("acme", BucketConfig.Builder.create().brand("acme").build().getBundleName());
        assertEquals("com.pkg", BucketConfig.Builder.create().brand("acme").bundleName("com.pkg").build()
                .getBundleName());
    }

    @Test
    public void lastBuiltConfigSetsTheEnabledFlag() {
        // Each build overwrites both flags, so the last build decides. enabled(true) then a
        // default build leaves both false.
        BucketConfig.Builder.create().enabled(true).build();
        assertTrue(AppForegroundChecker.isEnabled());
        assertTrue(ToolUtils.isEnabled());

        BucketConfig.Builder.create().build();
        assertFalse(AppForegroundChecker.isEnabled());
        assertFalse(ToolUtils.isEnabled());
    }

    @Test
    public void productIdIsTheNumberThePrefixStartsWith() {
        AppConfig.init(null, null);
        // before init (static initialisers read it): BucketConfig's default prefix
        assertEquals("17305", AppConfig.getInstance().getProductId());

        AppConfig.init(null, BucketConfig.Builder.create().productPrefix("42_prdid_").build());
        // "42_prdid_" starts with 42, so the product id is "42".
        assertEquals("42", AppConfig.getInstance().getProductId());
    }
}
