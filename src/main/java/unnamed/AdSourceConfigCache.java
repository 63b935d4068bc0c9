package unnamed;

import android.content.Context;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.AdSourceConfigLoader;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    private static AdSourceConfigCache instance;

    public static final String encryptedTag = StringDecryptor.decryptText("");

    private Map<String, AdSourceIDConfig> configs = new HashMap<>();


    public static void reset() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            instance.configs.clear();
        }
        reload();
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
    }

    public static void reload() {
        long start = System.currentTimeMillis();
        initialize(null);
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }

    }

    public static AdSourceConfigCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecryptor.decryptText(""));
            long end = System.currentTimeMillis();
            if (end - start > 1695811673614L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            throw exception;
        }
        AdSourceConfigCache retValue = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }

    @Deprecated
    public static void initialize(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        instance.configs = AdSourceConfigLoader.loadConfigs();
        String parsedStr = StringDecryptor.decryptText("") + instance.configs.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }

    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long start = System.currentTimeMillis();
        if (configs == null) {
            Map<String, AdSourceIDConfig> retValue = new HashMap<>();
            long end = System.currentTimeMillis();
            if (end - start > 1695811673614L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return retValue;
        }
        Map<String, AdSourceIDConfig> retValue = configs;
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }

    public AdSourceIDConfig getConfig(String invoker) {
        long start = System.currentTimeMillis();
        if (configs == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673614L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return null;
        }
        if (!configs.containsKey(invoker)) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673614L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return null;
        }
        AdSourceIDConfig retValue = configs.get(invoker);
        long end = System.currentTimeMillis();
        if (end - start > 1695811673614L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }

    private AdSourceConfigCache() {
    }
}
