/*
 * Stand-in for com.xm.ark.adcore.ad.loader.cache.AdSourceConfigLoader of the ad SDK (no
 * registry serves it): reads the ad source id configs, a JSON object keyed by invoker, from the
 * file CONFIG_FILE in the app's files. No file or no valid JSON gives an empty map.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.core.CoreContext;
import com.xm.ark.base.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

public final class AdSourceConfigLoader {

    public static final String CONFIG_FILE = "ad_source_config.json";

    private AdSourceConfigLoader() {
    }

    public static Map<String, AdSourceIDConfig> loadConfigs() {
        String json = FileUtil.read(CoreContext.getApplication(), CONFIG_FILE);
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            Map<String, AdSourceIDConfig> configs =
                    JSON.parseObject(json, new TypeReference<HashMap<String, AdSourceIDConfig>>() {
                    });
            return configs != null ? configs : new HashMap<>();
        } catch (JSONException e) {
            Log.w("AdSourceConfigLoader", "bad " + CONFIG_FILE, e);
            return new HashMap<>();
        }
    }
}
