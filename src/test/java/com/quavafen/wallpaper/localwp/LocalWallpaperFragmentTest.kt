/*
 * Robolectric tests of the local wallpaper fragment's permission flow. Each test hosts the
 * fragment, fetched through ARouter, in a bare activity, clicks an entry and walks through the
 * confirm dialogs it shows. The request count in the shared PermissionStore decides which dialog
 * appears first, so setUp clears it before every test. The helpers read the latest shown dialog,
 * press its confirm view and check the settings intent that is started.
 */
package com.quavafen.wallpaper.localwp

import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.dialog.FakeConfirmDialog
import com.rn.io.utils.PermissionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * LocalWallpaperFragment under the app's own Application (ARouter routes registered).
 * Its permission name is hidden (blank), so it is never granted and the preview route is never reached.
 */
@RunWith(RobolectricTestRunner::class)
class LocalWallpaperFragmentTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: LocalWallpaperFragment

    @Before
    fun setUp() {
        // Clears any request count left by an earlier test, because the first test relies on the
        // count starting at 0, as it asserts after the first click.
        PermissionStore.remove("")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = ARouter.getInstance().build("/fake/localWP").navigation() as LocalWallpaperFragment
        // commitNow attaches the fragment synchronously, so its binding exists before any test
        // clicks an entry.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun shownDialog(): FakeConfirmDialog {
        val dialog = ShadowDialog.getLatestDialog() as FakeConfirmDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun confirm(dialog: FakeConfirmDialog) = dialog.findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()

    /**
     * Confirming the settings dialog must start the app-details screen for this package, with
     * request code 666, through startActivityForResult.
     */
    private fun assertOpensAppSettings(dialog: FakeConfirmDialog) {
        confirm(dialog)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        assertEquals("package:" + activity.packageName, started.intent.dataString)
        assertEquals(666, started.requestCode)
    }

    @Test
    fun notYetAskedShowsTheConfirmDialogWhoseDenialLeadsToTheSettingsDialog() {
        fragment.binding.firstEntry.performClick()
        val ask = shownDialog()
        // Showing the confirm dialog records nothing. The count rises to 1 only once the confirm
        // button sends the request.
        assertEquals(0, PermissionStore.getRequestCount(""))

        // the storage permission is not in the manifest: utilcode reports it denied
        confirm(ask)
        assertEquals(1, PermissionStore.getRequestCount(""))
        val settings = shownDialog()
        assertNotSame(ask, settings)
        assertOpensAppSettings(settings)
    }

    @Test
    fun onceAskedEitherEntryShowsTheSettingsDialog() {
        // With the permission already marked as requested, the second entry goes straight to the
        // settings dialog. The count stays at 1, so no new request is recorded.
        PermissionStore.record("")
        fragment.binding.secondEntry.performClick()
        assertOpensAppSettings(shownDialog())
        assertEquals(1, PermissionStore.getRequestCount(""))
    }
}
