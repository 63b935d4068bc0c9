/*
 * Base notification style with do-nothing defaults: layout id 0, bindContent binds nothing and
 * never runs its callback, and isOngoing returns false. WallpaperNotificationManager assigns a
 * subclass of it.
 */
package cn.prisanex.notification;

import android.widget.RemoteViews;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

public class NotificationStyle {

    public static final String CONTENT_ALERT_TAG  = "内容-预警";
    public static final String STATUS_BAR_TITLE   = "常驻通知栏";

    /**
     * 获取布局id
     */
    int getLayoutId() {
        return 0;
    }

    /**
     * 设置布局内容
     */
    void bindContent(RemoteViews remoteViews, List<WallPaperSourceBean.RecordsBean> wallpaperInfoList, Runnable callback) {
    }

    /**
     * 是否一直持有
     */
    boolean isOngoing() {
        return false;
    }

}
