/*
 * Reads the channel code from AppConfig on each call. isChannelBuild treats both null and empty as
 * no channel.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.tool.bucket.AppConfig;

/**
 * 渠道信息：渠道号取自 BucketConfig 的渠道码（BucketConfig.Builder.channelCode）。
 */
public final class ChannelInfo {

    private ChannelInfo() {
    }

    public static String getChannel() {
        return AppConfig.getInstance().getConfig().getChannelCode();
    }

    /**
     * 带渠道号打出的包（渠道码非空）。
     */
    public static boolean isChannelBuild() {
        return !TextUtils.isEmpty(getChannel());
    }
}
