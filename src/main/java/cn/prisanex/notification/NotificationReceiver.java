/*
 * Keeps no state: each broadcast is forwarded to the WallpaperNotificationManager singleton from
 * onReceive, on the thread the system delivers it on.
 */
package cn.prisanex.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the four actions that WallpaperNotificationManager registers. Refresh reloads the
 * newest wallpapers; the others are handed to onReceiveEvent.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * DefaultNotificationStyle's refresh intent uses this action with the app's package set, so
     * delivery is limited to this app.
     */
    public static final String ACTION_CLICK_REFRESH = "com.xm.wallpaper.notification.KEY_CLICK_REFRESH";

    public static final String EXTRA         = "extra";
    public static final String IS_OPEN_VOICE = "isOpenVoice";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CLICK_REFRESH.equals(action)) {
            WallpaperNotificationManager.getInstance().refresh();
        } else {
            // A missing EXTRA arrives as null and a missing IS_OPEN_VOICE as false; a null action
            // also ends up in this branch.
            WallpaperNotificationManager.getInstance().onReceiveEvent(action, intent.getStringExtra(EXTRA), intent.getBooleanExtra(IS_OPEN_VOICE, false));
        }
    }
}
