/*
 * Checks PreferenceStore's string, long and boolean round trips, the defaults returned for absent
 * keys, and that remove brings a key back to its default. setUp hands the application to the
 * utility library's Utils before each test.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripAndMissingKeysGiveDefaults() {
        // Absent keys give null for a string without a default, 0 for a long without one, and the
        // given default otherwise.
        assertNull(PreferenceStore.getString("s"));
        assertEquals("d", PreferenceStore.getString("s", "d"));
        assertEquals(0L, PreferenceStore.getLong("l"));
        assertTrue(PreferenceStore.getBoolean("b", true));

        PreferenceStore.putString("s", "v");
        PreferenceStore.putLong("l", 7L);
        PreferenceStore.putBoolean("b", false);

        assertEquals("v", PreferenceStore.getString("s", "d"));
        assertEquals(7L, PreferenceStore.getLong("l"));
        assertFalse(PreferenceStore.getBoolean("b", true));

        PreferenceStore.remove("l");
        // After remove, the supplied 3 comes back rather than the earlier 7.
        assertEquals(3L, PreferenceStore.getLong("l", 3L));
    }
}
