package unnamed

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.ChannelUtils
import com.tools.base.utils.DeviceInfoUtils
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.utils.AppForegroundChecker
import com.obraren.tool.utils.PreferenceStore

object AppConfig {

    @JvmStatic
    fun getLoginUrl(): String {
        return StringDecryptor.decryptText("")
    }

    @JvmStatic
    fun getRegisterUrl(): String {
        return StringDecryptor.decryptText("")
    }

    @JvmStatic
    fun getForgotUrl(): String {
        return StringDecryptor.decryptText("")
    }

    var baseUrl = StringDecryptor.decryptText("")
    var shareUrl = StringDecryptor.decryptText("")
    var logUrl = StringDecryptor.decryptText("")
    var adUrl = StringDecryptor.decryptText("")
    var privacyUrl = StringDecryptor.decryptText("")
    var termsUrl = StringDecryptor.decryptText("")
    var helpUrl = StringDecryptor.decryptText("")
    var feedbackUrl = StringDecryptor.decryptText("")
    var vipUrl = StringDecryptor.decryptText("")
    var splashUrl = StringDecryptor.decryptText("")
    var configUrl = StringDecryptor.decryptText("")
    var pushUrl = StringDecryptor.decryptText("")
    var updateUrl = StringDecryptor.decryptText("")
    var searchUrl = StringDecryptor.decryptText("")
    var cdnUrl = StringDecryptor.decryptText("")
    var downloadUrl = StringDecryptor.decryptText("")
    var bannerUrl = StringDecryptor.decryptText("")
    var rewardUrl = StringDecryptor.decryptText("")
    var reportUrl = StringDecryptor.decryptText("")
    var uploadUrl = StringDecryptor.decryptText("")
    var commentUrl = StringDecryptor.decryptText("")
    var statUrl = StringDecryptor.decryptText("")


    @JvmStatic
    fun getWallpaperUrl(): String {
        return if (AppForegroundChecker.isForeground()) {
            StringDecryptor.decryptText("")
        }else{
            StringDecryptor.decryptText("")
        }
    }

    @JvmStatic
    fun getAgreementUrl():String{
        return StringDecryptor.decryptText("")
    }


    fun getDeviceInfo(): String { //获取设备信息
        val os = StringDecryptor.decryptText("")

        return os + com.obraren.tool.bucket.AppConfig.getInstance().getProductId() +
                StringDecryptor.decryptText("") + DeviceInfoUtils.getDeviceInfo(
            Utils.getApp())
    }

    fun getShareLink(channelId: String,shareInnerInfo: WallPaperSourceBean.RecordsBean?): String {
        if (ChannelInfo.isChannelBuild()) {
            return getShareLinkForChannel(channelId,shareInnerInfo)
        }
        return UrlHelper.buildUrl(StringBuilder().append(StringDecryptor.decryptText(""))
            .append(AppUtils.getAppName())
            .append(StringDecryptor.decryptText(""))
            .append(channelId)
            .append(StringDecryptor.decryptText(""))
            .append(channelId)
            .append(StringDecryptor.decryptText("")).append(shareInnerInfo?.id).append(StringDecryptor.decryptText("")).append(shareInnerInfo?.title).toString())
    }

    fun getShareLinkForChannel(channelId: String,shareInnerInfo: WallPaperSourceBean.RecordsBean?): String {
        val baseUrl: String
        if (AppForegroundChecker.isForeground()) {
            baseUrl = StringDecryptor.decryptText("")
        } else {
            baseUrl = StringDecryptor.decryptText("")
        }

        val dst: String
        if (ChannelUtils.isBaidu()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isAround()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isQihoo360()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isXiaomi()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isOppo()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isVivo()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isKuan()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isWeixin()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isYingyonghui()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isLenovo()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isHai()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isQins()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isJish()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isGg()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isQq()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isQihoo360Home()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isGuan()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else if (ChannelUtils.isSo()) {
            dst = baseUrl + StringDecryptor.decryptText("")
        } else { // 其他渠道使用默认分享链接
            dst = UrlHelper.buildUrl(
                StringBuilder().append(StringDecryptor.decryptText(""))
                    .append(AppUtils.getAppName())
                    .append(StringDecryptor.decryptText(""))
                    .append(channelId)
                    .append(StringDecryptor.decryptText(""))
                    .append(channelId)
                    .append(StringDecryptor.decryptText("")).append(shareInnerInfo?.id).append(StringDecryptor.decryptText("")).append(shareInnerInfo?.title).toString())
        }
        return dst
    }

    fun buildApiUrl(path: String): String {
        return UrlHelper.buildUrl(StringDecryptor.decryptText("")) + StringDecryptor.decryptText("") + path
    }

    fun buildCdnUrl(path: String): String {
        return UrlHelper.buildUrl(StringDecryptor.decryptText("")) + StringDecryptor.decryptText("") + path
    }

    fun getAboutUrl(): String {

       return UrlHelper.buildUrl(StringDecryptor.decryptText(""))
    }


    fun isFirstRun(): Boolean {
        val isFirstRun =
            PreferenceStore.getBoolean(StringDecryptor.decryptText(""), true)
        return isFirstRun && !ChannelInfo.isChannelBuild()
    }

}
