/*
 * Runs the app's loaders under Robolectric against a local StubServer, checking what reaches their
 * callbacks and what they leave in the caches. Each callback stores its result in an
 * AtomicReference that the test polls with await. server.hits counts requests per answer name,
 * which shows when a second call was answered from a cache. setUp configures the app and picks the
 * "tabs" answer; a test that needs another config calls useConfig again, which starts a fresh
 * server.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketConfig
import com.quavafen.template.module.main.bean.MainTabBean
import com.quavafen.wallpaper.bean.KeywordBean
import com.quavafen.wallpaper.bean.Preview4dData
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.AppFlavor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Await
import server.StubServer
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/**
 * The data requests against the stub server, through RequestBuilder/UrlHelper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRequestsTest {

    /**
     * Assigned in useConfig, which setUp runs before every test.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        useConfig(BucketConfig.Builder.create())
        server.serveAtBlankPath("tabs")
    }

    private fun useConfig(builder: BucketConfig.Builder) {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppConfig.init(app, builder.build())
        server = StubServer.startForApp()
    }

    /** Waits until the value arrives. */
    private fun <T> await(get: () -> T?): T {
        // The getter is read again after the wait, so the !! holds only if the value stays set
        // once it appears.
        Await.until { get() != null }
        return get()!!
    }

    private fun <T> await(ref: AtomicReference<T>): T = await { ref.get() }

    @Test
    fun redPacketAndNameListFetchedOnceThenReadFromCache() {
        val packet = AtomicReference<Any>()
        HomeConfigLoader().fetchRedPacketBottom({ packet.set(it) }, { packet.set("error $it") })
        // The error callback stores a string, so the type check tells a decoded
        // RedPacketInfoBottom from a failure.
        assertTrue(await(packet) is com.tools.base.bean.RedPacketInfoBottom)

        server.serveAtBlankPath("names")
        val before = server.hits("names")
        AppCache.nameList = null
        HomeConfigLoader().loadNameList()
        assertEquals("Chen", await { AppCache.nameList }[1].name)

        AppCache.nameList = null
        HomeConfigLoader().loadNameList()
        // The second load is read without waiting, because nameList is already filled; the names
        // answer was requested only once across both loads.
        assertEquals(3, AppCache.nameList.size)
        assertEquals(before + 1, server.hits("names"))
    }

    @Test
    fun mainTabsMarkTab385DefaultAndAreCached() {
        val tabs = AtomicReference<List<MainTabBean>>()
        HomeConfigLoader().fetchMainTabs({ tabs.set(it) }, { throw AssertionError(it) })
        val got = await(tabs)
        // Only the tab with id 385, second in the answer, is flagged as the default, and the
        // cached JSON keeps the answer's order.
        assertEquals(listOf(false, true, false), got.map { it.isShowDefault })
        assertEquals(listOf(101, 385, 102), JSON.parseArray(WallpaperCache.getCache(), MainTabBean::class.java).map { it.id })
    }

    @Test
    fun wrappedTabsAreIndexedAndAnErrorAnswerReachesTheErrorCallback() {
        useConfig(BucketConfig.Builder.create().flavor(AppFlavor.WRAPPED))
        server.serveAtBlankPath("wrappedTabs")
        val tabs = AtomicReference<List<MainTabBean>>()
        HomeConfigLoader().fetchMainTabs({ tabs.set(it) }, { throw AssertionError(it) })
        // Under the WRAPPED flavor, the tabs come from another answer and get indices 0, 1 and 2
        // in order.
        assertEquals(listOf(0, 1, 2), await(tabs).map { it.index })

        // With no answer at the blank path the request fails, and the test waits for the error
        // callback.
        server.serveAtBlankPath(null)
        val error = AtomicReference<String>()
        HomeConfigLoader().fetchMainTabs({ throw AssertionError("answered") }, { error.set(it) })
        await(error)
    }

    @Test
    fun categoriesAnswerWithoutTheLoadersKeyGivesOnError() {
        server.serveAtBlankPath("categories")
        val result = AtomicReference<Any>()
        WallPaperCategoryLoader().requestCategories(4, { result.set(it) }, { result.set("error") })
        // The answer lacks the key the loader reads, so onError runs after a single request.
        assertEquals("error", await(result))
        assertEquals(1, server.hits("categories"))
    }

    @Test
    fun sourcesDecodedOnAWorkerThreadKeywordsAndFailureGivesEmptyBean() {
        val source = AtomicReference<WallPaperSourceBean>()
        val thread = AtomicReference<Thread>()
        WallpaperRepository().loadWallpaperSources("", 1, 1, listOf(3)) { thread.set(Thread.currentThread()); source.set(it) }
        val bean = await(source)
        // The sources callback runs off the main looper's thread.
        assertNotSame(Looper.getMainLooper().thread, thread.get())
        assertEquals(21, bean.total)
        // Image URLs begin with the stub server's base URL.
        assertEquals(server.url() + "files/img/3.png", bean.records[2].sourceUrlSmall)

        val keywords = AtomicReference<Any>()
        WallpaperRepository().loadKeywords({ keywords.set(it) }, { keywords.set("failure") })
        assertEquals(listOf("lake", "forest", "night", "space"), (await(keywords) as KeywordBean).keywords)

        // ServerSocket(0) binds a free port and use closes it at once, so the new host refuses
        // connections.
        val closedPort = ServerSocket(0).use { it.localPort }
        AppConfig.init(RuntimeEnvironment.getApplication(), BucketConfig.Builder.create().host("http://127.0.0.1:$closedPort/").build())
        AtomicReference<WallPaperSourceBean>().let { failed ->
            WallpaperRepository().loadWallpaperSources("", 1, 1, emptyList()) { failed.set(it) }
            // A failed source load still calls back, with a bean whose records are null.
            assertNull(await(failed).records)
        }
    }

    @Test
    fun fetchPreviewDecodesAndCaches() {
        val preview = AtomicReference<Preview4dData>()
        val cache = WallpaperPreviewCache()
        cache.fetchPreview("4d", 0, "4d-201", false, 1L, { preview.set(it) }, { throw AssertionError(it) })
        val data = await(preview)
        assertEquals("4d-201", data.sourceId)
        assertEquals(server.url() + "files/4d/4d-201/layer_fg.png", data.layerUrl[2])
        // The preview is cached under the first argument, "4d", and getPreview returns the very
        // object that was delivered.
        assertSame(data, cache.getPreview("4d"))
    }

    @Test
    fun preloadWithAnEmptyLayerUrlReportsFailure() {
        val result = AtomicReference<Boolean>()
        val data = Preview4dData().apply { sourceId = "4d-201"; layerUrl = listOf("") }
        WallpaperPreviewCache().preloadPreview(data) { result.set(it) }
        // A layer URL that is an empty string makes the preload report false.
        assertFalse(await(result))
    }

    @Test
    fun refreshIfExpiredAnswersFromTheCacheWithin15s() {
        val service = ToolLaunchService()
        val config = AtomicReference<JSONObject>()
        service.fetchData { config.set(it) }
        assertEquals(15, await(config).getIntValue("interval"))

        val first = AtomicReference<Boolean>()
        service.refreshIfExpired { first.set(it) }
        assertTrue(await(first))
        val hits = server.hits("toolLaunchStatus")
        LaunchStatusCache.setStatus(false)
        val second = AtomicReference<Boolean>()
        service.refreshIfExpired { second.set(it) }
        // The cleared status comes back at once as false with no new toolLaunchStatus hit, since
        // the first refresh is still within the interval.
        assertFalse(second.get())
        assertEquals(hits, server.hits("toolLaunchStatus"))
    }

    @Test
    fun templateNetControllerRequestJsonGetsTheAnswer() {
        val answer = AtomicReference<org.json.JSONObject>()
        TemplateNetController(RuntimeEnvironment.getApplication())
            .requestJson("toollaunch/status", { answer.set(it) }, { throw AssertionError(it) })
        // The raw org.json answer reaches the success callback with data set to true.
        assertTrue(await(answer).getBoolean("data"))
    }
}
