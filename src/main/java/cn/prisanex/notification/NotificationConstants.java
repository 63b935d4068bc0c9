package cn.prisanex.notification;

/**
 * Description : 通知相关的常量
 *
 */

public class NotificationConstants {

  /**
   * 常驻通知Channel ID
   */
  public static final String WALLPAPER_CHANNEL_ID = "WALLPAPER_NOTIFICATION";

  /**
   * 常驻通知Channel Label
   */
  public static final String RESIDENT_LABEL = "壁纸常驻通知";


  /**
   * 推送通知Channel ID
   */
  public static final String PUSH_CHANNEL_ID = "PUSH_MESSAGE";

  /**
   * 推送通知Channel Label
   */
  public static final String PUSH_MESSAGE_LABEL = "推送消息";

}
