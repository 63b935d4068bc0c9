/*
 * Exercises WallpaperController against image files on the stub server and reads the results back
 * from Robolectric's shadow WallpaperManager for the home and lock screens. setUp starts the
 * server, builds a resumed activity and calls init on a fresh controller before each test. Results
 * arrive on the main looper, so the tests wait with Await. The permission path is steered either
 * by granting the permission to the shadow application or by recording it in PermissionStore as
 * already requested.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.rn.io.utils.PermissionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import server.Await
import server.StubServer
import unnamed.ResultCallback
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperControllerTest {

    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity
    private lateinit var controller: WallpaperController

    /** The permission the controller asks for (its name is a hidden string). */
    private val permission = StringDecryptor.decodeText("")

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        controller = WallpaperController(activity)
        controller.init(1L, 1, 0, 0)
    }

    /**
     * Both urls point at the same server file, so whichever size the controller downloads, the
     * same image comes back.
     */
    private fun record(id: Int, type: Int, file: String) = WallPaperSourceBean.RecordsBean().apply {
        this.id = id
        this.type = type
        sourceUrl = server.url() + file
        sourceUrlSmall = sourceUrl
    }

    /**
     * Returns the bitmap the shadow manager holds for one screen flag; null means nothing was set
     * there.
     */
    private fun wallpaper(which: Int) =
        Shadow.extract<ShadowWallpaperManager>(WallpaperManager.getInstance(activity)).getBitmap(which)

    @Test
    fun refreshAdSetsStaticRecordAndNothingWithoutRecord() {
        // Without a record, refreshAd sets nothing.
        controller.refreshAd()
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))

        controller.setRecordAndRefreshAd(record(1, 1, "files/img/1.png"))
        Await.until { wallpaper(WallpaperManager.FLAG_SYSTEM) != null }
        // default settings: the lock screen too
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun setAndApplyWallpaperSkipsFinishingActivity() {
        // A finished activity stands for a page that is already closing.
        val finishing = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        finishing.finish()
        val skipped = record(2, 1, "files/img/2.png")
        WallpaperController(finishing).setAndApplyWallpaper(skipped)
        // downloads run one by one: once the live page's wallpaper is set, a download of the skipped one would be done
        controller.setAndApplyWallpaper(record(7, 1, "files/img/7.png"))
        Await.until { wallpaper(WallpaperManager.FLAG_SYSTEM) != null }
        // The wallpaper/<id> path under cacheDir is where a download of record 2 would have been
        // written.
        assertFalse(File(activity.cacheDir, "wallpaper/2").exists())
    }

    @Test
    fun applyWallpaperWithPermissionSetsAndRecords() {
        // Granting the permission lets applyWallpaper go straight to the download without asking
        // first.
        shadowOf(activity.application).grantPermissions(permission)
        controller.applyWallpaper(record(4, 1, "files/img/4.png"))
        Await.until { wallpaper(WallpaperManager.FLAG_SYSTEM) != null && wallpaper(WallpaperManager.FLAG_LOCK) != null }

        val mine = MineViewModel()
        // The loop refreshes the records, gives background work time, then drains the main looper,
        // until record 4 is the first record.
        Await.until {
            mine.refresh()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            mine.recordsLiveData.value?.firstOrNull()?.id == 4
        }
        // After applying, the ad prompt dialog is the latest dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() is AdAskDialog)
    }

    @Test
    fun failuresShowToasts() {
        val toasts = ShadowToast.shownToastCount()
        shadowOf(activity.application).grantPermissions(permission)
        // A missing file makes the download fail, so exactly one toast appears and no wallpaper is
        // set.
        controller.applyWallpaper(record(9, 1, "files/img/missing.png"))
        Await.until { ShadowToast.shownToastCount() == toasts + 1 }
        assertEquals(StringDecryptor.decodeText(""), ShadowToast.getTextOfLatestToast())
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))

        // the server knows no wallpaper 404: error toast, a false result
        val results = mutableListOf<Boolean>()
        controller.setWallpaperWithCallback(record(404, 1, "files/img/1.png"), false, object : ResultCallback {
            override fun onResult(result: Boolean) {
                results.add(result)
            }
        })
        Await.until { ShadowToast.shownToastCount() == toasts + 2 }
        // Exactly one result is delivered, and it is false.
        assertEquals(listOf(false), results)
    }

    @Test
    fun deniedBeforeShowsSettingsDialog() {
        // Recording the permission as already requested, without granting it, makes the controller
        // show the settings dialog instead of asking again.
        PermissionStore.record(permission)
        controller.applyWallpaper(record(1, 1, "files/img/1.png"))
        // Idling lets the dialog show before its confirm view is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The flow ends at the settings screen, and no wallpaper is set.
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
    }
}
