/*
 * Runs BucketInitializer.initBucket on the test application and reads the result back through the
 * bucket AppConfig singleton. That config must hold the same application, name LaunchActivity as
 * the splash activity, and carry 17305 as a numeric product id string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.obraren.tool.bucket.AppConfig;
import com.quavafen.template.module.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK settings built at start-up, read back through the bucket AppConfig.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BucketInitializerTest {

    @Test
    public void initBucketHoldsConfigAndProductIdParses() {
        Application app = RuntimeEnvironment.getApplication();
        BucketInitializer.INSTANCE.initBucket(app);

        AppConfig appConfig = AppConfig.getInstance();
        assertSame(app, appConfig.getApplication());
        assertEquals(LaunchActivity.class, appConfig.getConfig().getSplashActivity());
        // WallpaperNotificationManager builds its notification id from this
        assertEquals(17305, Integer.parseInt(appConfig.getProductId()));
    }
}
