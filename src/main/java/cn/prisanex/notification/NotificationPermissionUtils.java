/*
 * Reports whether the user lets this app post notifications, by asking NotificationManagerCompat
 * for the given context.
 */
package cn.prisanex.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Description : 通知权限工具
 *
 */

public class NotificationPermissionUtils {

  /**
   * 应用的通知是否已开启
   */
  public static boolean isNotificationEnabled(Context context) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
