package com.quavafen.template;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.blankj.utilcode.util.Utils;
import com.obraren.crash.CrashHandler;
import com.obraren.tool.bucket.AppConfig;
import com.quavafen.template.module.launch.LaunchActivity;

import java.util.HashMap;
import java.util.Map;

import com.xm.ark.adcore.core.CoreContext;

import cn.prisanex.notification.WallpaperNotificationManager;
import unnamed.BucketInitializer;

/**
 * Starts the app: utilcode, the routes, the SDK settings, the ad SDK's context, the crash handler
 * and the resident wallpaper notification.
 */
public class WallpaperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the prefs store, AppConfig.prepare and the notification code all read
        // Utils.getApp.
        Utils.init(this);
        ARouter.init(this);
        registerRoutes();
        // Must run before getProductId is read on the next line. Until then AppConfig answers with
        // default settings.
        BucketInitializer.INSTANCE.initBucket(this);
        CoreContext.init(this, AppConfig.getInstance().getProductId(), AppBuildConfig.DEBUG);
        try {
            CrashHandler.INSTANCE.installWithRestart(this, new Intent(this, LaunchActivity.class));
        } catch (Throwable e) {
            // The crash handler's first field reads a hidden property name; start-up goes on without it.
            e.printStackTrace();
        }
        WallpaperNotificationManager notification = WallpaperNotificationManager.getInstance();
        notification.updateNotification(false);
        notification.startTimer();
    }

    /**
     * Hands ARouter the route groups that its annotation processor generated, as its build plugin
     * would: its own scan reads the app's dex files, which a JVM host does not have.
     */
    private void registerRoutes() {
        // A group that cannot be created stops start-up with IllegalStateException rather than
        // leaving its routes missing.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                // newInstance needs an accessible constructor that takes no arguments.
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
