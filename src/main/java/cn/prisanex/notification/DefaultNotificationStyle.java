/*
 * Supplies the notification_wallpaper layout and fills its RemoteViews for the caller. Each title
 * slot is either set from the list or hidden, and the refresh view gets a broadcast PendingIntent
 * handled by NotificationReceiver. The callback runs only after that. isOngoing reports true for
 * this style.
 */
package cn.prisanex.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/**
 * The resident style: shows the titles of up to four loaded wallpapers and a refresh button, and
 * posts at once through the callback when they are bound.
 */
public class DefaultNotificationStyle extends NotificationStyle {

    /**
     * Slots are filled in this order; any wallpapers past the fourth are not shown.
     */
    private static final int[] TITLE_IDS = {R.id.notification_title_1, R.id.notification_title_2,
            R.id.notification_title_3, R.id.notification_title_4};

    @Override
    int getLayoutId() {
        return R.layout.notification_wallpaper;
    }

    @Override
    void bindContent(RemoteViews remoteViews, List<WallPaperSourceBean.RecordsBean> wallpaperInfoList, Runnable callback) {
        // A null list counts as empty, so every slot is hidden; e.g. two wallpapers fill slots 1
        // and 2 and hide 3 and 4.
        int count = wallpaperInfoList == null ? 0 : wallpaperInfoList.size();
        for (int i = 0; i < TITLE_IDS.length; i++) {
            if (i < count) {
                remoteViews.setTextViewText(TITLE_IDS[i], wallpaperInfoList.get(i).getTitle());
                remoteViews.setViewVisibility(TITLE_IDS[i], View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(TITLE_IDS[i], View.GONE);
            }
        }
        // 刷新按钮: 发送刷新广播给 NotificationReceiver
        Intent refresh = new Intent(NotificationReceiver.ACTION_CLICK_REFRESH).setPackage(Utils.getApp().getPackageName());
        // A fixed request code of 1 with FLAG_UPDATE_CURRENT makes each rebind update the same
        // pending intent rather than add another one.
        remoteViews.setOnClickPendingIntent(R.id.notification_refresh, PendingIntent.getBroadcast(Utils.getApp(), 1, refresh,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The callback runs synchronously, once every view is set, so the caller posts a finished
        // layout.
        callback.run();
    }

    @Override
    boolean isOngoing() {
        return true;
    }
}
