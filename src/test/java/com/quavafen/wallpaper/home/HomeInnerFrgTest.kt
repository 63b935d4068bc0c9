/*
 * Two Robolectric tests of the home tab against StubServer. setUp initialises Utils and AppConfig
 * with a default BucketConfig, starts the server and builds a plain AppCompatActivity. The first
 * test switches how categories are served, then checks that adding HomeInnerFrg throws from
 * setRoundBackground and that no categories request is made. The second builds a label list with
 * FakeLazyLabelAdapter and a ViewPager2 with FakeHomeInnerAdapter over three categories. It checks
 * the resumed page, one wallpaperList request per page fragment, the label texts and the clicked
 * position.
 */
package com.quavafen.wallpaper.home

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beckonandroid.server.ctseligib.a.R
import com.blankj.utilcode.util.Utils
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketConfig
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Await
import server.StubServer

/** The home tab page (HomeInnerFrg on LazyHomeInnerFrg) and its label bar and category pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeInnerFrgTest {

    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppConfig.init(app, BucketConfig.Builder.create().build())
        server = StubServer.startForApp()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun blankLabelBarColoursStopHomeInnerFrgBeforeCategoriesAreAsked() {
        server.serveAtBlankPath("categories")
        // Baseline, so the final check shows adding the fragment asked for no categories.
        val asked = server.hits("categories")
        try {
            // commitNow creates the fragment and its views synchronously, so an exception from its
            // view setup reaches this try.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, HomeInnerFrg.createFragment(0, 1)).commitNow()
            fail("HomeInnerFrg.initView passes blank colours to setRoundBackground")
        } catch (e: RuntimeException) {
            // Any RuntimeException whose stack passes through setRoundBackground is accepted.
            assertTrue(e.stackTrace.any { it.methodName == "setRoundBackground" })
        } finally {
            // In finally, so tabs is switched whether or not the add threw.
            server.serveAtBlankPath("tabs")
        }
        assertEquals(asked, server.hits("categories"))
    }

    @Test
    fun oneLabelPerCategoryAndOnePagePerCategoryListingItsWallpapers() {
        // Three categories with ids 11 to 13. Page index 2 is therefore category 13.
        val categories = listOf(11 to "Nature", 12 to "City", 13 to "Space").map { (id, name) ->
            WallPaperCategoryBean().apply { this.id = id; this.name = name }
        }
        val labels = FakeLazyLabelAdapter(activity, categories, R.layout.adapter_lazy_label_item_fake)
        var clicked = -1
        // The listener receives the clicked label's adapter position.
        labels.setOnLabelClickListener { clicked = it }
        val labelList = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = labels
        }
        val pager = ViewPager2(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(labelList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // A fixed 600 px height gives the pager a non-zero size to lay out pages in.
            addView(pager, LinearLayout.LayoutParams.MATCH_PARENT, 600)
        })
        // Baseline for counting the requests made by the pages.
        val requests = server.hits("wallpaperList")
        pager.adapter = FakeHomeInnerAdapter(0, categories, activity)
        // false jumps to the page without a smooth scroll.
        pager.setCurrentItem(2, false)

        fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<FakeHomeInnerAdapter.CategoryPageFragment>()
        // Waits until some page's list holds 20 wallpapers from the served list.
        Await.until { pages().any { (it.view as RecyclerView).adapter!!.itemCount == 20 } }
        // single fails unless exactly one page is resumed, and that page must carry id 13.
        assertEquals(13, pages().single { it.isResumed }.requireArguments().getInt("categoryId"))
        // One request per page fragment alive. For example, two pages alive means two requests
        // after the baseline.
        assertEquals(requests + pages().size, server.hits("wallpaperList"))

        assertEquals(listOf("Nature", "City", "Space"),
            (0 until labelList.childCount).map { (labelList.getChildAt(it) as TextView).text.toString() })
        // Clicking the second label must report position 1.
        labelList.getChildAt(1).performClick()
        assertEquals(1, clicked)
    }
}
