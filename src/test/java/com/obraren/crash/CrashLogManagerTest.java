/*
 * Tests CrashLogManager's singleton under Robolectric. showCrashActivity must open CrashActivity
 * showing the stored message. restartIfNeeded must start the restart intent from the top activity,
 * or from the application when none is left. It must report the crash message through EventTracker
 * at most once per two minutes, timed by LAST_CRASH_TIME_KEY in PreferenceStore, and empty the log
 * folder once it holds ten files. uploadCrashLogs must not let shell characters in the message
 * run.
 */
package com.obraren.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.tool.base.R;
import com.obraren.tool.utils.PreferenceStore;
import com.quavafen.template.StringDecryptor;
import com.quavafen.template.module.launch.LaunchActivity;
import com.tools.base.utils.EventTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Crash capture. handleCrash, the one setter of the restart intent, stops at CrashHandler's
 * hidden property name, so the restart tests put the intent in place by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogManagerTest {

    /**
     * Gives each test a fresh log folder, deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showCrashActivityOpensCrashPageWithMessage() {
        CrashLogManager.INSTANCE.setCrashMessage("java.lang.IllegalStateException: boom");
        CrashLogManager.INSTANCE.showCrashActivity(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        // started from the application context, so it needs its own task
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Building CrashActivity from the captured intent checks that the message travels in that
        // intent to the crash_message view.
        CrashActivity page = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        assertEquals("java.lang.IllegalStateException: boom",
                ((TextView) page.findViewById(R.id.crash_message)).getText().toString());
    }

    @Test
    public void restartStartsIntentAndReportsAtMostOnceInTwoMinutes() throws Exception {
        // A live activity gives restartIfNeeded a top activity, so the start shows up on this
        // activity's shadow, not the application's.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Intent restart = new Intent(app, LaunchActivity.class);
        setRestartIntent(restart);
        CrashLogManager.INSTANCE.setLogDir(tmp.getRoot().getAbsolutePath());
        CrashLogManager.INSTANCE.setCrashMessage("crash-report-1");
        // With no stored time, the first call falls outside any window and reports.
        PreferenceStore.remove(CrashConstants.LAST_CRASH_TIME_KEY);

        CrashLogManager.INSTANCE.restartIfNeeded();
        assertEquals(restart.getComponent(), shadowOf(top).getNextStartedActivity().getComponent());
        assertEquals(1, reportsOf("crash-report-1"));

        // Within two minutes a second call still restarts but does not report, so the count stays
        // at 1.
        CrashLogManager.INSTANCE.restartIfNeeded();
        assertEquals(restart.getComponent(), shadowOf(top).getNextStartedActivity().getComponent());
        assertEquals(1, reportsOf("crash-report-1"));

        // Now minus 120000 ms minus 1000 ms puts the last report just past the two-minute window,
        // so the next call reports again, giving 2.
        PreferenceStore.putLong(CrashConstants.LAST_CRASH_TIME_KEY, System.currentTimeMillis() - 2 * 60 * 1000 - 1000);
        CrashLogManager.INSTANCE.restartIfNeeded();
        assertEquals(2, reportsOf("crash-report-1"));
    }

    @Test
    public void restartWithNoActivityLeftStartsFromTheApplicationAndReports() throws Exception {
        // With no activity left, the start falls back to the application and needs
        // FLAG_ACTIVITY_NEW_TASK.
        ActivityUtils.finishAllActivities();
        Intent restart = new Intent(app, LaunchActivity.class);
        setRestartIntent(restart);
        CrashLogManager.INSTANCE.setLogDir(tmp.getRoot().getAbsolutePath());
        CrashLogManager.INSTANCE.setCrashMessage("crash-report-3");
        PreferenceStore.remove(CrashConstants.LAST_CRASH_TIME_KEY);

        CrashLogManager.INSTANCE.restartIfNeeded();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(restart.getComponent(), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, reportsOf("crash-report-3"));
    }

    @Test
    public void cleanupDeletesTodaysLogsOnlyFromTenOn() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // With no restart intent set, this test looks only at the log folder.
        setRestartIntent(null);
        File dir = tmp.newFolder("crash");
        CrashLogManager.INSTANCE.setLogDir(dir.getAbsolutePath());
        CrashLogManager.INSTANCE.setCrashMessage("crash-report-2");
        // Nine files, each named with the StringDecryptor prefix plus an index 0 to 8 and ".txt".
        for (int i = 0; i < 9; i++) {
            assertTrue(new File(dir, StringDecryptor.decryptString("") + i + ".txt").createNewFile());
        }

        CrashLogManager.INSTANCE.restartIfNeeded();
        // Nine files are below the threshold and are left in place.
        assertEquals(9, dir.listFiles().length);

        // A tenth file, index 9, makes the next call delete all of them.
        assertTrue(new File(dir, StringDecryptor.decryptString("") + 9 + ".txt").createNewFile());
        CrashLogManager.INSTANCE.restartIfNeeded();
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void uploadQuotesTheMessageForTheShell() throws Exception {
        File marker = new File(tmp.getRoot(), "injected");
        String path = marker.getAbsolutePath();
        // The message closes a quote and chains a command with ";" and with "$(...)". Either would
        // create the marker if the message reached a shell unquoted, so the marker's absence shows
        // neither ran.
        CrashLogManager.INSTANCE.setCrashMessage("x'; touch " + path + "; echo '$(touch " + path + ")");

        CrashLogManager.INSTANCE.uploadCrashLogs();

        assertFalse(marker.exists());
    }

    /**
     * The field is static, hence null as the target.
     */
    private static void setRestartIntent(Intent intent) throws Exception {
        Field field = CrashLogManager.class.getDeclaredField("restartIntent");
        field.setAccessible(true);
        field.set(null, intent);
    }

    /**
     * Counts recorded events that contain the message as one of their elements.
     */
    private static int reportsOf(String message) {
        int count = 0;
        for (List<Object> event : EventTracker.getEvents()) {
            if (event.contains(message)) {
                count++;
            }
        }
        return count;
    }
}
