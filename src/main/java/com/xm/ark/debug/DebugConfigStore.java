package com.xm.ark.debug;

import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugConfigStore {
    private static final String configFileName = StringDecryptor.decrypt("");
    public static final String separator = StringDecryptor.decrypt("");
    private static volatile DebugConfigStore instance;

    private DebugConfigStore() {
    }

    public static DebugConfigStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DebugConfigStore.class) {
                if (instance == null) {
                    instance = new DebugConfigStore();
                }
            }
        }
        DebugConfigStore result = instance;
        // logs the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673855L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
        return result;
    }

    public synchronized String getValue(String configName, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!CoreContext.isDebugMode()
                || !PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            //不是调试环境
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695811673855L) {
                System.out.println(elapsed + StringDecryptor.decrypt(""));
            }
            return defaultValue;
        }

        String key = configName + CoreContext.getProductId() + separator;
        String valuePart = null;
        String configData = FileUtil.read(CoreContext.getApplication(), configFileName);
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt("") + key
                + StringDecryptor.decrypt(""));
        Matcher matcher = pattern.matcher(configData);
        if (matcher.find()) {
            String suffix = matcher.group();
            if (!TextUtils.isEmpty(suffix)) {
                String[] splits = suffix.replace("\n", "").split(separator);
                if (splits.length > 1) {
                    valuePart = splits[1];
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695811673855L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(""));
                    }
                    return valuePart;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673855L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
        return defaultValue;
    }


    public synchronized void putValue(String name, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        if(!CoreContext.isDebugMode()
                || !PermissionUtils.isGranted(StringDecryptor.decrypt(""))){
            //不是调试环境
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695811673855L) {
                System.out.println(elapsed + StringDecryptor.decrypt(""));
            }
            return;
        }

        String key = name + CoreContext.getProductId() + separator;
        //查询 Key 是否存在
        String oldConfigData = FileUtil.read(CoreContext.getApplication(),configFileName);
        if (TextUtils.isEmpty(oldConfigData) || !oldConfigData.contains(key)) {
            FileUtil.writeAppend(CoreContext.getApplication(), configFileName, key + value, "\n");
        } else {
            String newConfig = oldConfigData.replaceAll(StringDecryptor.decrypt("") + key
                    + StringDecryptor.decrypt(""), Matcher.quoteReplacement(key + value + "\n"));
            FileUtil.write(CoreContext.getApplication(), configFileName, newConfig);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673855L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    public interface ConfigKeys {
        String keyName = StringDecryptor.decrypt("");
        String valueName = StringDecryptor.decrypt("");
    }
}
