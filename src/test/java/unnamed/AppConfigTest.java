/*
 * Tests the app's share links and first-run flag across channel codes. Each case re-initialises
 * the bucket config with a fixed host and the channel under test before calling the code.
 * defaultLink rebuilds the expected default link by plain concatenation. Each test compares what
 * getShareLink, getShareLinkForChannel and isFirstRun return for store, empty and unlisted
 * channels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.utils.PreferenceStore;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.utils.ChannelUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Share links and the first-run flag. The store links' base urls and suffixes are hidden
 * (blank), so a store channel gives "" and the tests check which branch the code takes and what
 * it composes around the blanks (host, app name, channel id, record id and title).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    private static final String HOST = "https://share.test/";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    /**
     * Re-initialises the shared bucket AppConfig, so the most recent call decides which channel
     * the code under test sees.
     */
    private void initWithChannel(String channel) {
        com.obraren.tool.bucket.AppConfig.init(app,
                BucketConfig.Builder.create().host(HOST).channelCode(channel).build());
    }

    private static WallPaperSourceBean.RecordsBean record() {
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(12);
        record.setTitle("Sea");
        return record;
    }

    private static String defaultLink() {
        // For record 12 titled Sea and channel id ch7, the link is HOST, the app name, ch7, ch7,
        // 12 and Sea joined with no separators.
        return HOST + AppUtils.getAppName() + "ch7" + "ch7" + "12" + "Sea";
    }

    @Test
    public void shareLinkTakesStoreBranchOnlyForChannelBuild() {
        // An empty channel code takes the default branch and gives the full composed link.
        initWithChannel("");
        assertEquals(defaultLink(), AppConfig.INSTANCE.getShareLink("ch7", record()));

        initWithChannel(ChannelUtils.BAIDU);
        assertEquals("", AppConfig.INSTANCE.getShareLink("ch7", record()));
    }

    @Test
    public void shareLinkForChannelPerStoreElseDefault() {
        initWithChannel(ChannelUtils.XIAOMI);
        assertEquals("", AppConfig.INSTANCE.getShareLinkForChannel("ch7", record()));
        initWithChannel(ChannelUtils.VIVO);
        assertEquals("", AppConfig.INSTANCE.getShareLinkForChannel("ch7", record()));

        // A channel missing from the store list falls through to the default link.
        initWithChannel("unlisted-store");
        assertEquals(defaultLink(), AppConfig.INSTANCE.getShareLinkForChannel("ch7", record()));
    }

    @Test
    public void isFirstRunUntilFlagClearedOutsideChannelBuild() {
        initWithChannel("");
        assertTrue(AppConfig.INSTANCE.isFirstRun());

        initWithChannel(ChannelUtils.BAIDU);
        // The channel build reports false here even though the flag was never cleared.
        assertFalse(AppConfig.INSTANCE.isFirstRun());

        initWithChannel("");
        // Clearing the flag in PreferenceStore ends the first run for a build without a channel.
        PreferenceStore.putBoolean(StringDecryptor.decryptText(""), false);
        assertFalse(AppConfig.INSTANCE.isFirstRun());
    }

    @Test
    public void luckyStarMarketUrlCarriesItsProductId() {
        initWithChannel("");
        Uri url = Uri.parse(UrlHelper.buildUrl(UrlConstants.luckyStarMarketUrl));
        // The built market url must carry product id 18503 as its prdid query parameter.
        assertEquals("18503", url.getQueryParameter("prdid"));
    }
}
