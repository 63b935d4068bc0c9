// Stand-in for sensorsdata's PushAutoTrackHelper (SensorsAnalyticsSDK push auto-tracking), which the
// served SensorsAnalyticsSDK versions lack. Analytics hooks only: they observe, and change nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    /**
     * Empty here, unlike the SDK's helper, which records the notification for push tracking.
     */
    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }
}
