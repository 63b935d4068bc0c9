package com.xm.ark.debug;

import android.text.TextUtils;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugRecordFile {
    private static final String keyValueSeparator = StringDecryptor.decrypt("");
    public static final String valueSeparator = StringDecryptor.decrypt("");
    public static final String sourceFileName = StringDecryptor.decrypt("");
    public static final String recordFileName = StringDecryptor.decrypt("");

    /**
     * 新增保存信息
     */
    public static void saveRecord(String adKey, String values) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!CoreContext.isDebugMode()) {
            // logs the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695811673854L) {
                System.out.println(elapsed + StringDecryptor.decrypt(""));
            }
            return;
        }
        String record = adKey + valueSeparator + values;
        upsertRecord(record, recordFileName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673854L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }

    /**
     * 追加或覆盖
     */
    private static void upsertRecord(String record, String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(record)) {
            String key = CoreContext.getProductId() + keyValueSeparator;
            //查询 Key 是否存在
            String oldContent = FileUtil.read(CoreContext.getApplication(), fileName);
            if (TextUtils.isEmpty(oldContent) || !oldContent.contains(key)) {
                FileUtil.writeAppend(CoreContext.getApplication(), fileName, key + record, "\n");
            } else {
                String newContent = oldContent.replaceAll(StringDecryptor.decrypt("") + key
                        + StringDecryptor.decrypt(""), Matcher.quoteReplacement(key + record + "\n"));
                FileUtil.write(CoreContext.getApplication(), fileName, newContent);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673854L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }


    /**
     * 查询保存信息
     * @param adKey 如 加载ID
     * @return 保存的参数
     */
    public static String[] readRecordValues(String adKey) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!CoreContext.isDebugMode()) {
            //不是调试环境
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695811673854L) {
                System.out.println(elapsed + StringDecryptor.decrypt(""));
            }
            return null;
        }

        String key = adKey + keyValueSeparator;
        String record = null;
        String recordData = FileUtil.read(CoreContext.getApplication(), recordFileName);
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt("") + key
                + StringDecryptor.decrypt(""));
        Matcher matcher = pattern.matcher(recordData);
        if (matcher.find()) {
            String suffix = matcher.group();
            if (!TextUtils.isEmpty(suffix)) {
                String[] splits = suffix.replace("\n", "").split(keyValueSeparator);
                if (splits.length >= 2) {
                    record = splits[1];
                    String[] values = record.split(valueSeparator);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1695811673854L) {
                        System.out.println(elapsed + StringDecryptor.decrypt(""));
                    }
                    return values;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673854L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
        return null;
    }

    /**
     * 保存数据到数据源配置文件
     */
    public static void saveToSourceFile(String record) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!CoreContext.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695811673854L) {
                System.out.println(elapsed + StringDecryptor.decrypt(""));
            }
            return;
        }
        upsertRecord(record, sourceFileName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695811673854L) {
            System.out.println(elapsed + StringDecryptor.decrypt(""));
        }
    }
}
