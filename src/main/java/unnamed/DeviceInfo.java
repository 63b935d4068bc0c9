/*
 * Prefers the configured device id and falls back to the Android ID from DeviceUtils when that id
 * is null or empty. Both are read fresh on each call.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.obraren.tool.bucket.AppConfig;

/**
 * 设备号：BucketConfig 给出的 deviceId（BucketConfig.Builder.deviceId），未给出时为 Android ID。
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceId() {
        String deviceId = AppConfig.getInstance().getConfig().getDeviceId();
        return TextUtils.isEmpty(deviceId) ? DeviceUtils.getAndroidID() : deviceId;
    }
}
