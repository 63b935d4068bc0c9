/*
 * Describes a notification channel to create: the caller gives the id and the visible name, while
 * importance is always low and lockscreen visibility is always public, since both are fixed field
 * initialisers.
 */
package cn.prisanex.notification;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Description : 通知Channel信息
 *
 */

public class NotificationChannelInfo {

  /**
   * Channel ID
   */
  public final String id;

  /**
   * Channel Label
   */
  public final String name;

  /**
   * 重要程度
   */
  public final int importance = NotificationManager.IMPORTANCE_LOW;

  /**
   * 锁屏可见性
   */
  public final int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;

  public NotificationChannelInfo(String id, String name) {
    this.id = id;
    this.name = name;
  }
}
