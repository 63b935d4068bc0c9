/*
 * Drives the chosen-detail fragment's paged wallpaper list against a local stub server. The
 * refresh layout's listeners are pulled out by reflection and stand in for the user pulling up and
 * down. setUp initialises the utility and bucket configs, starts the server, adds the fragment and
 * waits until the first page of 20 items has reached the adapter. The tests then compare the view
 * model's current page and records LiveData with the adapter count and with the per-endpoint
 * request counter the server keeps.
 */
package com.quavafen.wallpaper.realpage.chosen.fragment

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketConfig
import com.quavafen.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.quavafen.wallpaper.utils.WallpaperListCache
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Await
import server.StubServer
import java.net.ServerSocket
import java.time.Duration

/**
 * ChosenDetailFragment's paged list against the stub server (21 wallpapers served, 20 a page).
 * The activity is not made visible: a layout pass runs the AppBar listener, whose colours are hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChosenDetailFragmentTest {

    private lateinit var server: StubServer
    private lateinit var fragment: ChosenDetailFragment
    private lateinit var viewModel: ChosenDetailViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppConfig.init(app, BucketConfig.Builder.create().build())
        // The server starts after AppConfig.init. The failure test re-runs both in the same order
        // at its end to restore this setup.
        server = StubServer.startForApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        fragment = ChosenDetailFragment.newInstance("chosen", 3, 7, "tag", "", "Title", "Subtitle")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        viewModel = ViewModelProvider(fragment).get(ChosenDetailViewModel::class.java)
        // Idles the main looper until the first page of 20 has been bound, so every test starts
        // from that state.
        Await.until { count() == 20 }
    }

    private fun count() = fragment.binding.recyclerView.adapter!!.itemCount

    /**
     * Reads a private SmartRefreshLayout field by reflection: the registered load-more and refresh
     * listeners, or the no-more-data footer flag.
     */
    private fun field(name: String): Any? = SmartRefreshLayout::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(fragment.binding.refreshLayout)

    // what the layout calls when the user pulls up / pulls down
    private fun loadMore() = (field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(fragment.binding.refreshLayout)

    private fun refresh() = (field("mRefreshListener") as OnRefreshListener).onRefresh(fragment.binding.refreshLayout)

    @Test
    fun loadMoreAppendsThenAnEmptyPageEndsLoadingAndRefreshStartsAgainAtPage1() {
        assertEquals("Morning Lake", viewModel.getRecordsLiveData().value!![0].title)
        // After the first page the counter already points at the next page to request, which is 2.
        assertEquals(2, viewModel.getCurrentPage())

        // Baseline of list requests so far. The final assert checks that exactly three more
        // reached the server: two load-mores and one refresh.
        val requests = server.hits("wallpaperList")
        val inserted = mutableListOf<Pair<Int, Int>>()
        fragment.binding.recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(positionStart to itemCount)
            }
        })
        loadMore()
        Await.until { count() == 21 }
        // The 21st item arrives as a single insertion at position 20 rather than a full reset, and
        // the page advances to 3.
        assertEquals(listOf(20 to 1), inserted)
        assertEquals(3, viewModel.getCurrentPage())
        loadMore()
        Await.until { viewModel.getRecordsLiveData().value!!.isEmpty() }
        // The empty page shows up as an empty records value. Idling one more second lets delayed
        // main-looper work run before the count and the footer flag are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(21, count())
        assertEquals(3, viewModel.getCurrentPage())
        // An empty page leaves the 21 items and page 3 untouched and sets the no-more-data flag.
        assertEquals(true, field("mFooterNoMoreData"))

        // Refresh replaces the list with the first page again, 20 items, and the counter goes back
        // to 2.
        refresh()
        Await.until { viewModel.getRecordsLiveData().value!!.size == 20 }
        assertEquals(20, count())
        assertEquals(2, viewModel.getCurrentPage())
        assertEquals(requests + 3, server.hits("wallpaperList"))
    }

    @Test
    fun failedLoadKeepsTheListAndPageAndFinishesLoading() {
        // Binding port 0 and closing the socket at once yields a port nothing listens on, so the
        // next load cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        AppConfig.init(RuntimeEnvironment.getApplication(),
            BucketConfig.Builder.create().host("http://127.0.0.1:$closedPort/").build())
        loadMore()
        // A failed load shows up as a null records value.
        Await.until { viewModel.getRecordsLiveData().value == null }
        // The list of 20, page 2 and the cleared footer flag all stay as they were, so the user
        // can pull up again.
        assertEquals(20, count())
        assertEquals(2, viewModel.getCurrentPage())
        assertFalse(field("mFooterNoMoreData") as Boolean)
        // Restores the default config and a running server, because the bucket AppConfig is a
        // shared singleton that later tests read.
        AppConfig.init(RuntimeEnvironment.getApplication(), BucketConfig.Builder.create().build())
        StubServer.startForApp()
    }

    @Test
    fun itemClickCachesTheShownListForThePreviewPage() {
        val list = fragment.binding.recyclerView
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val holder = (adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>)
            .onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 4)
        // then ARouter is asked for the hidden (blank) preview route, which it cannot find
        val error = runCatching { holder.itemView.performClick() }.exceptionOrNull()
        assertTrue(error.toString(), error.toString().contains("ARouter"))
        assertEquals(20, WallpaperListCache.getList().size)
        assertEquals("Rain Window", WallpaperListCache.getList()[4].title)
    }
}
