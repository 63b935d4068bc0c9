package com.xm.ark.debug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.debugtools.DebugPage;
import com.xm.ark.debugtools.DebugPageFactory;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugPanel {
    private final Activity activity;
    private DebugPage panel;

    public DebugPanel(Activity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.R)
    private static void requestManageStoragePermission(Activity activity, PermissionUtils.SimpleCallback simpleCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Environment.isExternalStorageManager()) {
            if (null != simpleCallback) {
                simpleCallback.onGranted();
            }
        } else {
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            intent.setData(Uri.parse(StringDecryptor.decrypt("") + activity.getPackageName()));
            activity.startActivityForResult(intent, 99);
        }
        // logs the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    private void buildPanel() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugModel displayDebugModel = InformationDisplay.createDebugModel(activity);
        DebugModel editDebugModel = InformationEdit.createDebugModel(activity);

        this.panel = DebugPageFactory.create(CoreContext.getApplication())
                .addItem(DebugModel.newDebugModel(activity, StringDecryptor.decrypt(""), () -> showAdLogPageDebug()))
                .addItem(displayDebugModel)
                .addItem(editDebugModel)
                .addItem(DebugModel.newDebugModel(activity, StringDecryptor.decrypt(""), () -> showAdDebug()))
                .addItem(DebugModel.newDebugModel(activity, StringDecryptor.decrypt(""), () -> showCheckShowDebug()))
                .addItem(DebugModel.newDebugModel(activity, StringDecryptor.decrypt(""), () -> showAdSourceInterceptDebug()));
        panel.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    private void showCheckShowDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        new CheckShowDebug(activity).show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }


    private void showAdDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        new AdShowDebug(activity).show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    /**
     * 请求对外公共空间读写权限
     */
    public static void requestStoragePermission(Activity activity, PermissionUtils.SimpleCallback simpleCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestManageStoragePermission(activity, simpleCallback);
        } else {
            PermissionUtils.permission(StringDecryptor.decrypt(""))
                    .callback(simpleCallback)
                    .request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }


    private void showAdSourceInterceptDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        new ADSourceInterceptDebug(activity).show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    private void showAdLogPageDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        new ADLogPageDebug(activity).show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    public void showDebugPanel() {
        long currentTimeMillis = System.currentTimeMillis();
        requestStoragePermission(activity, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                long currentTimeMillis = System.currentTimeMillis();
                buildPanel();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695811673850L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(""));
                }
            }

            @Override
            public void onDenied() {
                long currentTimeMillis = System.currentTimeMillis();
                ToastUtils.showSingleToast(activity, StringDecryptor.decrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695811673850L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673850L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

}
