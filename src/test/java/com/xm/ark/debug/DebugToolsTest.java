/*
 * Tests the debug config store, the debug record file and the debug panel, switching CoreContext's
 * debug flag per test. setUp initialises the utility library and grants the storage permission to
 * the shadow application before each test. The store tests check that nothing written can be read
 * back and that the files directory stays empty. The panel tests open the panel on a fresh
 * activity and look for either its dialog or a toast.
 */
package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.CoreContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug stores and panel. Their file names, separators, patterns and the storage
 * permission are hidden (""): the name "" is the files directory itself, so in debug mode the
 * stores write nothing and find nothing; outside it they return before touching files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
        // The grant applies to every test, so the denial test has to reach a request path that
        // ignores it, which it does by lowering the target SDK.
        shadowOf(app).grantPermissions(StringDecryptor.decrypt(""));
    }

    @Test
    public void storesInDebugModeWithThePermissionFindNothingUnderBlankNames() {
        CoreContext.init(app, "1", true);
        DebugConfigStore store = DebugConfigStore.getInstance();
        store.putValue("host", "h");
        // The value put under host is not found again, so the default comes back.
        assertEquals("default", store.getValue("host", "default"));

        DebugRecordFile.saveRecord("ad", "v1");
        DebugRecordFile.saveToSourceFile("source");
        assertNull(DebugRecordFile.readRecordValues("ad"));
        // None of the writes created anything under the files directory.
        assertEquals(0, app.getFilesDir().list().length);
    }

    @Test
    public void storesOutsideDebugModeGiveDefaults() {
        CoreContext.init(app, "1", false);
        DebugConfigStore.getInstance().putValue("host", "h");
        assertEquals("default", DebugConfigStore.getInstance().getValue("host", "default"));
        DebugRecordFile.saveRecord("ad", "v1");
        assertNull(DebugRecordFile.readRecordValues("ad"));
        assertEquals(0, app.getFilesDir().list().length);
    }

    @Test
    public void panelShowsItsSixItemsWhenStorageIsGranted() {
        CoreContext.init(app, "1", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Adds an external storage dir and allows the manage-external-storage app op, so the panel
        // finds storage granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        new DebugPanel(activity).showDebugPanel();

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        ViewGroup content = panel.findViewById(android.R.id.content);
        // The six items sit two ViewGroup levels below the dialog's content view.
        assertEquals(6, ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildCount());
        // No toast means the permission check reported no denial.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void panelShowsTheToastWhenThePermissionIsDenied() {
        CoreContext.init(app, "1", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // below target 30 the panel asks through PermissionUtils, which denies a permission
        // the manifest does not declare
        activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.Q;

        new DebugPanel(activity).showDebugPanel();

        // The denial shows the toast, and no dialog opens.
        assertEquals(StringDecryptor.decrypt(""), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
