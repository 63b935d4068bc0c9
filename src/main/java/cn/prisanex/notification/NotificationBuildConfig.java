/*
 * Build flags for the notification component: release build type, debugging off, and a fixed
 * application id.
 */
package cn.prisanex.notification;

/**
 * Description : 通知组件 BuildConfig
 *
 */

public final class NotificationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.prisanex.notification";
  public static final String BUILD_TYPE = "release";
}
