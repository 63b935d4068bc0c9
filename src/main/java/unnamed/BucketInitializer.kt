package unnamed

import android.app.Application
import com.quavafen.template.AppBuildConfig
import com.quavafen.template.StringDecryptor
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.xm.ark.R
import com.obraren.tool.bucket.BucketConfig

object BucketInitializer {

    fun initBucket(application: Application?) {
        com.obraren.tool.bucket.AppConfig.init(application, buildConfig(application))
    }

    private fun buildConfig(application: Application?): BucketConfig {
        val launchActivities = ArrayList<Class<*>>()
        launchActivities.add(LaunchActivity::class.java)
        launchActivities.add(MainActivity::class.java)

        return BucketConfig.Builder()
                .appId(StringDecryptor.decryptText(""))
                .debug(AppBuildConfig.DEBUG)
                .versionCode(1)
                .appVersion(AppBuildConfig.VERSION_NAME)

                .huaweiAppId(StringDecryptor.decryptText(""))
                .huaweiAppKey(StringDecryptor.decryptText(""))
                .xiaomiAppId(StringDecryptor.decryptText(""))
                .xiaomiAppKey(StringDecryptor.decryptText(""))
                .oppoAppKey(StringDecryptor.decryptText(""))
                .oppoAppSecret(StringDecryptor.decryptText(""))

                .baiduAppId("")
                .baiduAppKey("")
                .appIcon(R.mipmap.ic_launcher)
                .ttAppId(StringDecryptor.decryptText(""))
                .ttAppName(StringDecryptor.decryptText(""))
                .qqAppId("")
                .gdtAppId("")

                .userAgreementUrl("")
                .statisticsAppKey("")
                .complianceAgreementUrl("")
                .secret(StringDecryptor.decryptText(""))

                .launchActivities(launchActivities)
                .splashActivity(LaunchActivity::class.java)
                .splashActivity(LaunchActivity::class.java)
                .staticServerUrl(StringDecryptor.decryptText(""))

                .logEnabled(true)
                .host(StringDecryptor.decryptText(""))

                .build()
    }
}
