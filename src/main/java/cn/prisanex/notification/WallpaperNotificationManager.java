/*
 * Keeps one ongoing wallpaper notification in the status bar and refreshes it. loadWallpapers
 * picks a user-group id and fetches wallpaper records or reuses the cached ones.
 * prepareRemoteViews then binds them into a RemoteViews through a style whose callback calls
 * showNotification, which builds the notification and posts it through notifyWithBuilder.
 * startTimer reloads every ten minutes under the next id, and lastShownId lets each post cancel
 * the notification posted before it. The single instance is built on the application context, and
 * its constructor registers a broadcast receiver that release unregisters after cancelling the
 * notification and stopping the timer.
 */
package cn.prisanex.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.utils.EventTracker;
import com.tools.base.utils.UserGroupUtils;
import com.obraren.tool.bucket.AppConfig;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.AppForegroundChecker;
import com.obraren.tool.utils.RomTypeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.WallpaperModel;

public class WallpaperNotificationManager {

    public static final String TAG                     = WallpaperNotificationManager.class.getSimpleName();
    /**
     * Tag for the posts and cancels in this class. The platform keys a notification by tag and id
     * together, so a cancel with another tag misses it.
     */
    private static final String notificationTag        = AppConfig.getInstance().getProductId();
    /**
     * Requires the product id to parse as an int, otherwise class initialisation throws
     * NumberFormatException. A product id of "12" gives 100012, and currentNotificationId starts
     * from this value.
     */
    public static final int    notificationId          = Integer.parseInt(AppConfig.getInstance().getProductId()) + 100000;

    /**
     * 上次显示的通知id
     */
    private int           lastShownId                  = 0;
    private int           pendingId                    = -1;
    /**
     * 当前通知id
     */
    private int           currentNotificationId        = notificationId;
    /**
     * Always the application context, because getInstance is the only caller of the constructor
     * and passes Utils.getApp().
     */
    private Context       context;
    /**
     * Views from the latest prepareRemoteViews call. Null until the first one, and returned by
     * getRemoteViews.
     */
    private RemoteViews   remoteViews;

    /**
     * 已加载壁纸数据
     */
    private List<WallPaperSourceBean.RecordsBean> records;
    /**
     * Created lazily by the first loadWallpapers call that gets past the permission check.
     */
    private WallpaperModel wallpaperModel;
    private final NotificationManager notificationManager;
    /**
     * Channel that notifyWithBuilder ensures and sets on every post from Android O on, replacing
     * the channel the builder was created with.
     */
    private NotificationChannelInfo channelInfo;
    /**
     * Set once under the class lock in getInstance. It is volatile so the unlocked first read sees
     * a fully built object.
     */
    private static volatile WallpaperNotificationManager instance = null;
    /**
     * Static guard so startTimer subscribes only once, until release or a failed subscribe clears
     * it.
     */
    private static volatile boolean timerStarted                  = false;
    /**
     * The interval subscription that startTimer made; release() disposes it.
     */
    private static Disposable timerDisposable;
    /**
     * Replaced on each prepareRemoteViews call and read by showNotification to build the content
     * intent.
     */
    NotificationStyle style;
    /**
     * Registered in the constructor and unregistered in release.
     */
    private NotificationReceiver receiver;

    /**
     * Private, so callers go through getInstance. Registers the receiver on the application for
     * the click, refresh and voice-change actions.
     */
    private WallpaperNotificationManager(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        channelInfo = new NotificationChannelInfo(NotificationConstants.WALLPAPER_CHANNEL_ID, NotificationConstants.RESIDENT_LABEL);
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER");
        intentFilter.addAction("com.xm.wallpaper.notification.KEY_CLICK_VOICE");
        intentFilter.addAction(NotificationReceiver.ACTION_CLICK_REFRESH);
        intentFilter.addAction("com.xm.wallpaper.notification.VOICE_CHANGE");
        Utils.getApp().registerReceiver(receiver, intentFilter);
    }

    /**
     * 准备通知栏布局
     */
    private void prepareRemoteViews(int id) {
        // Each call makes a new style and a new RemoteViews, so views from an earlier load are
        // dropped rather than updated.
        style = new DefaultNotificationStyle();
        remoteViews = new RemoteViews(context.getPackageName(), style.getLayoutId());
        // Nothing is posted until the style runs this callback. The id is captured, so the post
        // uses the id this load started with even if a tick has advanced currentNotificationId
        // since.
        style.bindContent(remoteViews, records, () -> {
            showNotification(id);
        });
    }

    /**
     * Breadth-first walk over the view tree: nested groups are appended to the queue and each
     * group's TextViews are checked in child order. Returns the colour of the last non-white
     * TextView visited, or 0 when every TextView is white or there is none.
     */
    private int findLastNonWhiteTextColor(ViewGroup group) {
        LinkedList<ViewGroup> deque = new LinkedList<>();
        deque.add(group);
        int color = 0;
        while (deque.size() > 0) {
            ViewGroup first = deque.getFirst();
            for (int i = 0; i < first.getChildCount(); i++) {
                if (first.getChildAt(i) instanceof ViewGroup) {
                    deque.add((ViewGroup) first.getChildAt(i));
                } else if (first.getChildAt(i) instanceof TextView) {
                    // 取最后找到的非白色TextView颜色
                    int textColor = ((TextView) first.getChildAt(i)).getCurrentTextColor();
                    if (textColor != Color.WHITE) {
                        color = textColor;
                    }
                }
            }
            // Removing the head after its children are queued moves the walk forward. The loop
            // ends once no group is left.
            deque.remove(first);
        }
        return color;
    }

    /**
     * Runs from the style's callback after a load. Builds on createBuilder, attaches the bound
     * views and posts under id.
     */
    private void showNotification(int id) {
        NotificationCompat.Builder builder = createBuilder(context, style);
        if (remoteViews != null) {
            // From Android O the same views serve as both collapsed and expanded content. Earlier
            // versions take them through setContent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
            } else {
                builder.setContent(remoteViews);
            }
        }
        NotificationPermissionUtils.isNotificationEnabled(context);
        // Counts a show event on every post, including reposts under the same id.
        EventTracker.track("常驻通知栏", "常驻通知栏_展示");
        notifyWithBuilder(builder, channelInfo, id);
    }

    /**
     * Cancels the notification under lastShownId before posting the new id, so at most one stays
     * visible.
     */
    private void notifyReplacing(Notification.Builder builder, NotificationChannelInfo channelInfo, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, true, false);
            builder.setChannelId(channelInfo.id);
        }
        Notification notification = builder.build();
        // On Oppo the flags from build() are replaced by ongoing alone, before the two ORs below
        // add no-clear.
        if (RomUtils.isOppo()) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        getInstance().notificationManager.cancel(notificationTag, lastShownId);
        // Recorded before notify, so the next call cancels this id.
        lastShownId = id;
        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    /**
     * Same build and flag steps as notifyWithBuilder, but it does not cancel lastShownId, so posts
     * under different ids stay visible side by side.
     */
    private void notifyNormal(Notification.Builder builder, NotificationChannelInfo channelInfo, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, true, false);
            builder.setChannelId(channelInfo.id);
        }
        Notification notification = builder.build();

        // Assigns the flags rather than OR-ing them, dropping any that build() set.
        if (RomTypeUtils.getRomType() == RomTypeUtils.ROM_VIVO) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }

        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    private void onTick(Long tick) throws Exception {
        // Each tick posts under a new id, one above the previous one. The post cancels the older
        // notification.
        currentNotificationId += 1;
        // Forces a fresh request on each tick. When notifications are disabled, loadWallpapers
        // returns at once, yet the id has already moved up by one.
        loadWallpapers(currentNotificationId, true);
    }

    /**
     * Reads the text colour of the system's default notification layout. It builds an empty
     * notification, inflates its standard content layout and takes the colour of
     * android.R.id.title. When that view is absent, it falls back to findLastNonWhiteTextColor.
     */
    private int detectTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        // createContentView exists from Android N. Before that, the built notification's
        // contentView holds the layout.
        RemoteViews remoteViews = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? builder.createContentView() : notification.contentView;
        int layoutId = remoteViews.getLayoutId();
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        //noinspection ConstantConditions
        if (group.findViewById(android.R.id.title) != null) {
            //标准通知栏
            return ((TextView) group.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // 非标准通知栏
            return findLastNonWhiteTextColor(group);
        }
    }

    /**
     * On Android O and later, creates the low-importance "weather" channel and its group. It then
     * returns an ongoing, silent, non-auto-cancel builder whose tap opens the activity from
     * createPendingIntent.
     */
    private NotificationCompat.Builder createBuilder(Context context, NotificationStyle style) {
        AppConfig.getInstance().prepare();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup("group_nor", "group_nor_n");
            notificationManager.createNotificationChannelGroup(group);
            NotificationChannel channel = new NotificationChannel("weather", "notification_nor" + "weather", NotificationManager.IMPORTANCE_LOW);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            channel.setGroup("group_nor");
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The "weather" channel set here is replaced by channelInfo.id when notifyWithBuilder runs
        // on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weather");
        builder.setContentIntent(createPendingIntent(style.isOngoing()))
                .setOngoing(true)
                .setTicker("")
                .setContentTitle("")
                .setDefaults(8)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);

        // Outside Xiaomi ROMs, the notification is marked as the summary of group_nor.
        if (!RomUtils.isXiaomi()) {
            builder.setGroup("group_nor").setGroupSummary(true);
        }

        // Priority matters only before Android O. From O on, the channel's importance applies.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    /**
     * Two colours count as similar when their RGB Euclidean distance is under 180, after alpha is
     * forced to opaque. Black against white gives about 441.7, so not similar; black against (100,
     * 100, 100) gives about 173.2, so similar.
     */
    private boolean isSimilarColor(int color1, int color2) {
        /** 补全不透明度 */
        color1 = (color1 | 0xFF000000);
        /** 补全不透明度 */
        color2 = (color2 | 0xFF000000);
        /** 计算距离 */
        int diff_red = Color.red(color1) - Color.red(color2);
        int diff_green = Color.green(color1) - Color.green(color2);
        int diff_blue = Color.blue(color1) - Color.blue(color2);
        // Each squared difference is at most 255 * 255, so the int sum cannot overflow.
        double distance = Math.sqrt(diff_red * diff_red + diff_green * diff_green + diff_blue * diff_blue);
        /** 判断 */
        return distance < 180;
    }

    /**
     * True when the detected text colour is not close to black. White text, for example, is about
     * 441.7 away from black and gives true.
     */
    private boolean isTextColorInvisible(Context context) {
        // 检查通知栏字体颜色
        int foregroundColor = Color.BLACK;
        int textColor = detectTextColor(context);
        return !isSimilarColor(foregroundColor, textColor);
    }

    /**
     * Double-checked lazy singleton. The instance lives as long as the process and holds the
     * application context.
     */
    public static WallpaperNotificationManager getInstance(){
        if (instance == null){
            synchronized (WallpaperNotificationManager.class){
                if (instance == null){
                    instance = new WallpaperNotificationManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Posting path used by showNotification. It applies the channel, sets the ongoing and no-clear
     * flags, and replaces the previously shown notification.
     */
    private void notifyWithBuilder(NotificationCompat.Builder builder, NotificationChannelInfo channelInfo, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, true, false);
            builder.setChannelId(channelInfo.id);
        }

        Notification notification = builder.build();

        // On vivo the flags from build() are overwritten, so the result is ongoing, auto-cancel
        // and no-clear only.
        if (RomTypeUtils.getRomType() == RomTypeUtils.ROM_VIVO) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }

        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // A repost under the same id, as from refresh, updates the notification in place, while a
        // new id first cancels the old one. On the first post lastShownId is still 0, so the tag
        // with id 0 is cancelled.
        if (lastShownId != id) {
            notificationManager.cancel(notificationTag, lastShownId);
        }
        lastShownId = id;
        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    /**
     * Builds a tap intent for the activity routed at /launch/LaunchAdActivity, with extras naming
     * the main-activity route and the notification source. Returns null when there is no context.
     */
    public PendingIntent createPendingIntent(boolean ongoing) {
        if (context == null) {
            return null;
        }
        Postcard postcard = ARouter.getInstance().build("/launch/LaunchAdActivity");
        // Resolves the route so getDestination returns the activity class that the Intent targets.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context.getApplicationContext(), postcard.getDestination());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("targetUrl", "/launch/mainActivity");
        intent.putExtra("fromNotification", "常驻通知");
        Context applicationContext = context.getApplicationContext();
        PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call returns the same PendingIntent,
        // with its extras replaced by this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    
    /**
     * Cancels by explicit tag and id, so callers must pass notificationTag to reach this class's
     * posts.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * Reposts under the current id with a forced fetch. Because the id is the same, the
     * notification updates in place.
     */
    public void refresh() {
        loadWallpapers(currentNotificationId, true);
    }

    /**
     * From Android O on, creates the channel if it is missing. Otherwise, when updateExisting is
     * set, it rewrites the existing one. Both paths set low importance, no sound and a single zero
     * vibration step.
     */
    public void ensureChannel(NotificationChannelInfo channelInfo, boolean updateExisting, boolean resetVibrate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;
            int importance = channelInfo.importance;
            NotificationChannel existing = notificationManager.getNotificationChannel(channelId);
            if (existing == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.setLockscreenVisibility(channelInfo.lockscreenVisibility);
                // Whatever importance channelInfo carries, the new channel ends at IMPORTANCE_LOW.
                channel.setImportance(NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(channel);
            } else if (updateExisting) {      // 更新Channel
                existing.setImportance(NotificationManager.IMPORTANCE_LOW);
                existing.setLockscreenVisibility(channelInfo.lockscreenVisibility);
                existing.setSound(null, null);
                existing.setVibrationPattern(new long[]{0});
                // Passing an existing channel back to createNotificationChannel is how its changed
                // settings are submitted.
                notificationManager.createNotificationChannel(existing);
            }
        }
    }

    public void onReceiveEvent(String action, String extra, boolean isOpenVoice) {
    }

    /**
     * Null until a load has reached prepareRemoteViews.
     */
    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Entry point for every refresh, and it does nothing when notifications are disabled.
     * Otherwise it picks a group id, then posts under id once the style binds the records.
     */
    public void loadWallpapers(int id, boolean forceReload) {
        if (!NotificationPermissionUtils.isNotificationEnabled(context)) {
            return;
        }
        if (wallpaperModel == null) {
            wallpaperModel = new WallpaperModel();
        }
        // 244 stays when no group check matches.
        int groupId = 244;
        // The checks run in this order and the first match wins, so a user in several groups gets
        // the earliest one.
        if (UserGroupUtils.inGroup569()) {
            groupId = 569;
        } else {
            if (UserGroupUtils.inGroup638Or671()) {
                // The same group maps to 638 while the app is in the foreground and to 671
                // otherwise.
                groupId = AppForegroundChecker.isForeground() ? 638 : 671;
            } else {
                if (UserGroupUtils.inGroup244()) {
                    groupId = 244;
                } else {
                    if (UserGroupUtils.inGroup781()) {
                        groupId = 781;
                    } else {
                        if (UserGroupUtils.inGroup1420()) {
                            groupId = 1420;
                        } else {
                            if (UserGroupUtils.inGroup2409()) {
                                groupId = 2409;
                            } else {
                                if (UserGroupUtils.inGroup133()) {
                                    groupId = 133;
                                } else {
                                    if (UserGroupUtils.inGroup1863()) {
                                        groupId = 1863;
                                    } else {
                                        if (UserGroupUtils.inGroup1644()) {
                                            groupId = 1644;
                                        } else {
                                            if (UserGroupUtils.inGroup2520()) {
                                                groupId = 2520;
                                            } else {
                                                if (UserGroupUtils.inGroup2086()) {
                                                    groupId = 2086;
                                                } else {
                                                    if (UserGroupUtils.inGroup2197()) {
                                                        groupId = 2197;
                                                    } else if (UserGroupUtils.inGroup2354()){
                                                        groupId = 2354;
                                                    } else if (UserGroupUtils.inGroup2747()) {
                                                        groupId = 2747;
                                                    } else if (UserGroupUtils.inGroup2855()) {
                                                        groupId = 2855;
                                                    } else if (UserGroupUtils.inGroup2966()) {
                                                        groupId = 2966;
                                                    } else if (UserGroupUtils.inGroup3120()) {
                                                        groupId = 3120;
                                                    } else if (UserGroupUtils.inGroup3228()) {
                                                        groupId = 3228;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cached records are reused unless forceReload is set. A failed request leaves the notification
        // as it is.
        if (records == null || forceReload){
            // The group id is sent as a decimal string, for example "569".
            wallpaperModel.requestWallpaperList(false, groupId + "", 0, 1, 1, 1, 4, new IResponse<WallPaperSourceBean>() {
                @Override
                public void onSuccess(WallPaperSourceBean wallPaperSourceBean) {
                    // Replaces the cache even with a null list. In that case the next non-forced
                    // call requests again, because records is null.
                    records = wallPaperSourceBean.getRecords();
                    prepareRemoteViews(id);
                }

                @Override
                public void onFailure(String code, String message) {
                }
            });
        } else {
            // Cached path: rebinds the kept records without a network call.
            prepareRemoteViews(id);
        }
    }

    /**
     * Ten-minute refresh on the main thread, so onTick and the post it leads to start on that
     * thread.
     */
    public void startTimer() {
        try {
            // Repeat calls do nothing while the flag is set, so only one interval runs.
            if (!timerStarted) {
                timerStarted = true;
                // The first emission comes after ten minutes, not at once. release() disposes the
                // subscription.
                timerDisposable = Observable.interval(10, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(tick -> {
                    // Each tick bumps the id and forces a reload, as onTick shows.
                    onTick(tick);
                });
            }
        } catch (Exception e) {
            // Clears the guard when subscribing throws, so a later call can try again.
            timerStarted = false;
        }
    }

    /**
     * Like refresh, but the caller decides whether to reuse cached records.
     */
    public void updateNotification(boolean isForce) {
        loadWallpapers(currentNotificationId, isForce);
    }

    public void release() {
        // Cancels currentNotificationId, the id that the last tick asked for. Each post cancels the
        // id posted before it.
        notificationManager.cancel(AppConfig.getInstance().getProductId(), currentNotificationId);
        // Disposing ends the interval. Without it, ticks would keep reposting after release.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        // Cleared so a later startTimer call can start a new interval.
        timerStarted = false;
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, as on a second release. The catch logs the exception.
            Utils.getApp().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
