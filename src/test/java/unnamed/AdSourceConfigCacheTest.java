/*
 * Checks the life cycle of the AdSourceConfigCache singleton. getInstance throws before initialize
 * is called. initialize loads the per-placement configs from the JSON config file. reset reloads
 * them from the file as it stands at that moment. The test first clears the static instance field
 * by reflection, so an instance left by an earlier test cannot hide the uninitialised case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.xm.ark.adcore.ad.loader.cache.AdSourceConfigLoader;
import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.base.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The ad source config cache, loaded from the SDK's config file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSourceConfigCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initializeGetConfigAndResetReloads() throws Exception {
        Field instance = AdSourceConfigCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertThrows(IllegalStateException.class, AdSourceConfigCache::getInstance);

        CoreContext.init(app, "1", false);
        // The file is written after CoreContext.init and before initialize, so the cache finds the
        // splash entry when it is built.
        FileUtil.write(app, AdSourceConfigLoader.CONFIG_FILE, "{\"splash\":{\"adSource\":\"CSJ\",\"appId\":\"5001\"}}");
        AdSourceConfigCache.initialize(app);
        AdSourceConfigCache cache = AdSourceConfigCache.getInstance();
        assertEquals("5001", cache.getConfig("splash").getAppId());
        // A placement missing from the file gives null rather than an exception.
        assertNull(cache.getConfig("unknown"));

        FileUtil.write(app, AdSourceConfigLoader.CONFIG_FILE, "{\"feed\":{\"adSource\":\"GDT\",\"appId\":\"7\"}}");
        // The file is rewritten before reset, so the old splash entry is gone and only the new
        // feed entry is found.
        AdSourceConfigCache.reset();
        assertNull(AdSourceConfigCache.getInstance().getConfig("splash"));
        assertEquals("GDT", AdSourceConfigCache.getInstance().getConfig("feed").getAdSource());
    }
}
