/*
 * Drives the resident wallpaper notification through Robolectric against StubServer and checks
 * what NotificationManager ends up holding. setUp starts the server, releases any manager left
 * from an earlier test and clears the singleton field, so each test gets a manager built for its
 * own application. Tests call loadWallpapers, updateNotification, the private onTick, the refresh
 * broadcast or startTimer. They then poll with Await.until until a notification appears under the
 * product-id tag or the stub's wallpaperList hit count moves. servedTitles and collect fetch the
 * same list directly through WallpaperModel, giving the expected titles and a failure marker.
 */
package cn.prisanex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Await;
import server.StubServer;
import unnamed.WallpaperModel;

/**
 * The resident wallpaper notification, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperNotificationManagerTest {

    /**
     * Title views in slot order. The check indexes this array by record position, so it covers at
     * most four served records.
     */
    private static final int[] TITLE_IDS = {R.id.notification_title_1, R.id.notification_title_2,
            R.id.notification_title_3, R.id.notification_title_4};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager posts under this tag, so every lookup below uses the (tag, id) pair.
     */
    private final String tag = AppConfig.getInstance().getProductId();
    /**
     * Base id. onTick moves the shown notification to id + 1.
     */
    private final int id = WallpaperNotificationManager.notificationId;
    private StubServer server;
    private NotificationManager systemManager;
    private ShadowNotificationManager shadowManager;
    private WallpaperNotificationManager manager;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        systemManager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        shadowManager = shadowOf(systemManager);
        // one singleton per process: the one built for an earlier test's application is let go
        WallpaperNotificationManager.getInstance().release();
        // Setting the private static field to null makes the getInstance call below create a new
        // manager.
        Field instance = WallpaperNotificationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = WallpaperNotificationManager.getInstance();
    }

    @Test
    public void loadWallpapersPostsOngoingNotificationWithServedTitles() {
        // loadWallpapers fetches asynchronously, so the notification is awaited rather than read
        // at once.
        manager.loadWallpapers(id, true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);

        Notification notification = shadowManager.getNotification(tag, id);
        // Ongoing plus no-clear means the user cannot swipe or clear the notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        // RemoteViews are applied into a real view tree so their TextView texts can be read.
        View views = notification.contentView.apply(app, new FrameLayout(app));
        List<String> served = servedTitles();
        assertFalse(served.isEmpty());
        for (int i = 0; i < served.size(); i++) {
            assertEquals(served.get(i), ((TextView) views.findViewById(TITLE_IDS[i])).getText().toString());
        }
        // The shadow gives back the Intent wrapped in the PendingIntent, so its target and extras
        // can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("/launch/mainActivity", open.getStringExtra("targetUrl"));
    }

    @Test
    public void tickReplacesTheShownNotificationUnderTheNextId() throws Exception {
        manager.loadWallpapers(id, true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);

        // onTick takes a boxed Long, so the lookup needs Long.class, not long.class. 0L is
        // autoboxed by invoke.
        Method onTick = WallpaperNotificationManager.class.getDeclaredMethod("onTick", Long.class);
        onTick.setAccessible(true);
        onTick.invoke(manager, 0L);
        Await.until(() -> shadowManager.getNotification(tag, id + 1) != null);
        // A size of one shows the notification under the old id was removed, not just joined by a
        // second one.
        assertEquals(1, shadowManager.size());
    }

    @Test
    public void disabledNotificationsMakeNoRequest() {
        // This is a baseline, so only requests made below are compared. Disabled notifications
        // must cost no request, and the enabled call one: N before gives N + 1.
        int before = server.hits("wallpaperList");
        shadowManager.setNotificationsEnabled(false);
        manager.loadWallpapers(id, true);
        shadowManager.setNotificationsEnabled(true);
        manager.loadWallpapers(id, true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);
        assertEquals(before + 1, server.hits("wallpaperList"));
    }

    @Test
    public void updateReusesRecordsUnlessForcedAndFailureKeepsNotification() throws Exception {
        manager.updateNotification(true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);
        int hits = server.hits("wallpaperList");

        systemManager.cancelAll();
        // With force false the manager reposts from the records it already holds. The notification
        // is back straight after cancelAll, with no wait, and the hit count is unchanged.
        manager.updateNotification(false);
        assertNotNull(shadowManager.getNotification(tag, id));
        assertEquals(hits, server.hits("wallpaperList"));

        systemManager.cancelAll();
        // Forcing fetches again, adding exactly one request.
        manager.updateNotification(true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);
        assertEquals(hits + 1, server.hits("wallpaperList"));

        // a host under which wallpaper/list answers 404
        Notification shown = shadowManager.getNotification(tag, id);
        // The private host of the shared config is repointed, so later list requests from the
        // manager and WallpaperModel go to a path the stub answers with 404.
        Field host = BucketConfig.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(AppConfig.getInstance().getConfig(), server.url() + "missing/");
        manager.updateNotification(true);
        List<String> failed = new ArrayList<>();
        // A parallel request on the same host is awaited until it fails. The 300 ms of real time
        // after it lets the manager's own failed request finish too.
        new WallpaperModel().requestWallpaperList(false, "244", 0, 1, 1, 1, 4, collect(failed));
        Await.until(() -> failed.contains("failure"));
        long settle = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > settle);
        // assertSame requires the very same Notification object, so a failed refresh must not
        // repost anything.
        assertSame(shown, shadowManager.getNotification(tag, id));
    }

    @Test
    public void refreshBroadcastReloadsAndReleaseCancelsAndUnregisters() {
        manager.updateNotification(true);
        Await.until(() -> shadowManager.getNotification(tag, id) != null);
        int hits = server.hits("wallpaperList");

        // The action the manager's receiver listens for.
        Intent refresh = new Intent("com.xm.wallpaper.notification.KEY_CLICK_REFRESH");
        app.sendBroadcast(refresh);
        Await.until(() -> server.hits("wallpaperList") == hits + 1);

        manager.release();
        assertNull(shadowManager.getNotification(tag, id));
        // After release, no receiver registered for the refresh action may be a
        // NotificationReceiver.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(refresh)) {
            assertFalse(receiver instanceof NotificationReceiver);
        }
    }

    @Test
    public void releaseStopsTheTimerAndALaterStartRunsItAgain() {
        manager.startTimer();
        int hits = server.hits("wallpaperList");
        // Advancing the main looper's clock by ten minutes runs the timer's posted work once. Its
        // request is then awaited on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Await.until(() -> server.hits("wallpaperList") == hits + 1);

        manager.release();
        // Twenty more minutes of looper time after release must add nothing. The real-time settle
        // lets a background request arrive before the count is compared with hits + 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        long settle = System.currentTimeMillis() + 300;
        Await.until(() -> System.currentTimeMillis() > settle);
        assertEquals(hits + 1, server.hits("wallpaperList"));
    }

    /**
     * Fetches the list with the same fixed arguments and returns the titles in served order. An
     * answer with no records leaves the list empty, so the wait is never met.
     */
    private List<String> servedTitles() {
        List<String> titles = new ArrayList<>();
        new WallpaperModel().requestWallpaperList(false, "244", 0, 1, 1, 1, 4, collect(titles));
        Await.until(() -> !titles.isEmpty());
        return titles;
    }

    /**
     * Success appends each record's title. Failure appends the literal "failure", which the 404
     * part of the update test waits for.
     */
    private static IResponse<WallPaperSourceBean> collect(List<String> out) {
        return new IResponse<WallPaperSourceBean>() {
            @Override
            public void onSuccess(WallPaperSourceBean bean) {
                for (WallPaperSourceBean.RecordsBean record : bean.getRecords()) {
                    out.add(record.getTitle());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                out.add("failure");
            }
        };
    }
}
