/*
 * Checks how AdInfo's status gates its price queries. With STATUS_OK, hasPrices and hasNoPrices
 * split on whether the bid price map holds any entries. Every other status tried, including the
 * unlisted 7, answers false to both, even for a null map.
 */
package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;

/**
 * AdInfo's status and price checks.
 */
public class AdInfoTest {

    private static AdInfo build(int status, java.util.Map<String, Double> prices) {
        return AdInfo.newBuilder().setStatus(status).setBidPrices(prices).build();
    }

    @Test
    public void pricesCountOnlyInStatusOk() {
        AdInfo priced = build(AdInfo.STATUS_OK, Collections.singletonMap("s", 1.5));
        assertTrue(priced.isStatusOk());
        assertTrue(priced.hasPrices());
        assertFalse(priced.hasNoPrices());

        // Under STATUS_OK, a null map and an empty map both count as having no prices.
        assertTrue(build(AdInfo.STATUS_OK, null).hasNoPrices());
        assertTrue(build(AdInfo.STATUS_OK, new HashMap<>()).hasNoPrices());
        assertFalse(build(AdInfo.STATUS_OK, new HashMap<>()).hasPrices());

        // Covers the three named statuses other than OK, plus a value outside them.
        for (int status : new int[]{AdInfo.STATUS_IDLE, AdInfo.STATUS_LOADING, AdInfo.STATUS_DONE, 7}) {
            AdInfo other = build(status, Collections.singletonMap("s", 1.5));
            assertFalse(other.hasPrices());
            assertFalse(other.hasNoPrices());
            assertFalse(build(status, null).hasNoPrices());
        }
        assertTrue(AdInfo.isOkStatus(AdInfo.STATUS_OK));
        assertFalse(AdInfo.isOkStatus(AdInfo.STATUS_DONE));
    }
}
