/*
 * Holds one snapshot of identity, channel, reporting and network settings for the bucket module.
 * Values are collected on a Builder through chained setters. build copies them into a new
 * BucketConfig, pushes the enabled flag into two static switches and fills an empty bundle name
 * from the brand. Readers then use the getters; after building, only extraData, dataProvider and
 * retryCount can change, through the three setters. build takes a snapshot, so every builder
 * setter must be called before build, and later builder changes do not reach a config already
 * built.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.AppForegroundChecker;
import com.obraren.tool.utils.ToolUtils;

import java.util.List;

import unnamed.DataProvider;
import unnamed.NetworkClient;

/**
 * Fields are private and are filled by Builder.build, which as a nested class writes them
 * directly. A config made with new keeps only the field initializers.
 */
public class BucketConfig {
    /**
     * 客户端运行环境
     */
    private String environment = "";
    /**
     * 区域
     */
    private String region = "";
    /**
     * 包名
     */
    private String bundleName = "";
    /**
     * 应用名
     */
    private String appName;
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 应用版本
     */
    private String appVersion = "";
    /**
     * 品牌名
     */
    private String brand = "";
    /**
     * 渠道码
     */
    private String channelCode = "";
    /**
     * 渠道名
     */
    private String channelName = "";
    /**
     * oaid
     */
    private String oaid = "";
    /**
     * 设备号
     */
    private String deviceId;
    /**
     * 渠道号
     */
    private String company;
    /**
     * 平台
     */
    private String platform = "";
    /**
     * flavor
     */
    private String flavor;
    /**
     * 密钥
     */
    private String secret = "";
    /**
     * 客户端主题
     */
    private int themeId = 0;
    /**
     * 协议版本号
     */
    private String protocolVersion = "1";
    /**
     * userAgent
     */
    private String userAgent = "";
    /**
     * Copied from the builder. build also forwards the same value to AppForegroundChecker and
     * ToolUtils, so those static switches follow the last config built.
     */
    private boolean enabled;
    /**
     * 是否开启日志
     */
    private boolean logEnabled;
    /**
     * api host
     */
    private String host;
    /**
     * 正式环境api
     */
    private String primaryHost = "https://api.tool.example/";
    /**
     * 正式环境备用api
     */
    private String secondaryHost = "https://api.tool.example/";
    /**
     * 测试环境api
     */
    private String testHost = "https://test-api.tool.example/";
    /**
     * 测试环境备用api
     */
    private String testSecondaryHost = "https://test-api.tool.example/";
    /**
     * 备用api
     */
    private String fallbackHost = "http://fallback.example/";
    /**
     * 标识
     */
    private String subject = "";
    /**
     * token
     */
    private String token = "";
    /**
     * 请求超时时间
     */
    private String timeoutMillis = "200000";
    /**
     * 自动上报
     */
    private boolean autoReport;
    /**
     * 上报地址
     */
    private String reportUrl = "https://sensors.report.example:4006/sa?project=default";
    /**
     * 测试上报地址
     */
    private String testReportUrl = "http://sensorstest.report.example/sa?project=default_test";
    /**
     * 配置来源
     */
    private String source = "";
    /**
     * Tag
     */
    @NonNull
    private String tag = "";
    /**
     * 上报数据源提供者
     */
    private DataProvider dataProvider;
    /**
     * 母包启动页Activity.class
     */
    @NonNull
    private Class<?> splashActivity;
    /**
     * 排除的界面
     */
    private List<Class<?>> excludedActivities;
    /**
     * 网络框架实现
     */
    private NetworkClient networkClient;
    /**
     * 重试次数
     */
    private int retryCount;
    /**
     * 额外附加参数
     */
    private Object extraData;
    /**
     * Marked NonNull, but build copies it without a check, so it stays null unless the Builder's
     * mainActivity setter was called.
     */
    @NonNull
    private Class<?> mainActivity;
    /**
     * Copied as given. It is null when the builder setter was never called, since neither class
     * gives it an initializer.
     */
    private String channelId;
    /**
     * 极致通知配置
     */
    private NotificationConfig notificationConfig;
    /**
     * 是否开启测试模式
     */
    private boolean testMode = false;
    /**
     * Defaults to false here and in the Builder; build always overwrites it with the builder's
     * value.
     */
    private boolean legacy = false;

    /**
     * 采样率
     */
    private int sampleRate;
    /**
     * The initializer 1 never survives build. The Builder's sdkVersion starts at 0, so a config
     * from a builder whose deprecated setter was never called reports 0.
     */
    private int sdkVersion = 1;


    /**
     * Both classes start it with the same prefix, so the value is the same whether or not the
     * builder setter was used.
     */
    private String productPrefix = "17305_prdid_";
    /**
     * Defaults to false; its only source is the Builder's production setter.
     */
    private boolean production;


    /**
     * Each setter stores its argument unchanged and returns this for chaining, with no validation.
     * Null and empty strings pass straight through to build.
     */
    public static final class Builder {
        /**
         * Has no initializer, so it is 0 unless the deprecated setter is called; build copies it
         * over the config's default of 1.
         */
        private int sdkVersion;
        private String region = "";
        private String subject = "";
        /**
         * Left null by default; build copies it as is, so getHost returns null when host was never
         * set.
         */
        private String host;
        private String testReportUrl = "http://sensorstest.report.example/sa?project=default_test";


        private String bundleName = "";
        private String channelCode = "";
        private String channelName = "";
        /**
         * False until set. build forwards this value to the static switches as well as to the
         * config.
         */
        private boolean enabled;
        private String oaid = "";
        /**
         * Kept as a String, not a number, and copied to the config without parsing.
         */
        private String timeoutMillis = "200000";
        private String appId;

        private String appName;
        private int themeId = 0;
        /**
         * Not derived from environment or testMode anywhere in build; only the production setter
         * changes it.
         */
        private boolean production;
        private String appVersion = "";
        private String brand = "";
        private String platform = "";
        private String flavor;
        private String secret = "";
        private String token = "";
        private String userAgent = "";
        private String productPrefix = "17305_prdid_";
        /**
         * 上报地址
         */
        private String reportUrl = "https://sensors.report.example:4006/sa?project=default";
        private String defaultCompany = "bbznet";
        /**
         * Null until set; build copies this field as it is.
         */
        private String company;
        private boolean autoReport;
        /**
         * 协议版本号
         */
        private String protocolVersion = "1";
        private String environment = "";
        private String source = "";
        @NonNull
        private String tag = "";
        /**
         * 是否开启日志
         */
        private boolean logEnabled = true;
        /**
         * Held by reference and passed to the config. build does not create one, so
         * getNetworkClient returns null unless a client was set here.
         */
        private NetworkClient networkClient;
        /**
         * 额外附加参数
         */
        private Object extraData;
        /**
         * 重试次数
         */
        private int retryCount;
        /**
         * 采样率
         */
        private int sampleRate = 1;
        /**
         * 上报数据源提供者
         */
        private DataProvider dataProvider;
        /**
         * 排除的界面
         */
        private List<Class<?>> excludedActivities;
        /**
         * 母包启动页Activity.class
         */
        @NonNull
        private Class<?> splashActivity;
        /**
         * Like splashActivity, this is not checked at build time, so the NonNull annotation holds
         * only if the setter was called.
         */
        @NonNull
        private Class<?> mainActivity;
        /**
         * 极致通知配置
         */
        private NotificationConfig notificationConfig;
        /**
         * Null until set; build copies it directly into the config.
         */
        private String channelId;
        /**
         * 是否开启测试模式
         */
        private boolean testMode = false;

        /**
         * False unless set; copied into the config by build.
         */
        private boolean legacy = false;
        /**
         * 设备标识
         */
        private String deviceId;

        /**
         * Returns a fresh builder on each call; builders share no state with each other.
         */
        public static Builder create() {
            return new Builder();
        }

        /**
         * This is the only input for isProduction on the built config.
         */
        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        /**
         * Defaults to the empty string, so an unset tag reaches the config as empty rather than
         * null.
         */
        public Builder tag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public Builder legacy(boolean legacy) {
            this.legacy = legacy;
            return this;
        }

        /**
         * The builder default is 1 while the config field starts at 0. build overwrites the config
         * value, so a rate that is never set ends up as 1.
         */
        public Builder sampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        /**
         * Only stored here; a missing value is not detected until something reads
         * getSplashActivity.
         */
        public Builder splashActivity(@NonNull Class<?> splashActivity) {
            this.splashActivity = splashActivity;
            return this;
        }

        /**
         * The value reaches AppForegroundChecker and ToolUtils only when build runs, not when this
         * setter is called.
         */
        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder notificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * A null or empty value here is replaced by brand during build.
         */
        public Builder bundleName(String bundleName) {
            this.bundleName = bundleName;
            return this;
        }

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder channelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder flavor(String flavor) {
            this.flavor = flavor;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder environment(String environment) {
            this.environment = environment;
            return this;
        }

        /**
         * Has no empty-string default, so the built config returns null when this is never called.
         */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Accepts any string; no parsing or range check happens here or in build.
         */
        public Builder timeoutMillis(String timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder autoReport(boolean autoReport) {
            this.autoReport = autoReport;
            return this;
        }

        public Builder themeId(int themeId) {
            this.themeId = themeId;
            return this;
        }


        /**
         * 上报地址
         *
         * @param reportUrl 上报地址
         * @return Builder
         */
        public Builder reportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        /**
         * 协议版本号
         *
         * @param protocolVersion 协议版本号
         * @return Builder
         */
        public Builder protocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        /**
         * 主页面Activity
         *
         * @param activityClass 主页面Activity.class
         * @return Builder
         */
        public Builder mainActivity(@NonNull Class<?> activityClass) {
            this.mainActivity = activityClass;
            return this;
        }

        /**
         * 产品前缀
         *
         * @param productPrefix 前缀
         * @return Builder
         */
        public Builder productPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        /**
         * 渠道号
         *
         * @param company 渠道号
         * @return Builder
         */
        public Builder company(String company) {
            this.company = company;
            return this;
        }

        /**
         * @deprecated 已过期
         */
        @Deprecated
        public Builder sdkVersion(int sdkVersion) {
            // Still copied by build, so calling it changes getSdkVersion on the built config.
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * 渠道名
         *
         * @param channelName 渠道名
         * @return Builder
         */
        public Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * 请求重试次数
         *
         * @param retryCount 重试次数
         * @return Builder
         */
        public Builder retryCount(int retryCount) {
            // Has no range check, so zero or negative counts pass through. A built config can
            // still change the count with setRetryCount.
            this.retryCount = retryCount;
            return this;
        }

        /**
         * api host
         *
         * @param host api host
         * @return Builder
         */
        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * 网络框架实现
         *
         * @param networkClient 网络框架实现
         * @return Builder
         */
        public Builder networkClient(NetworkClient networkClient) {
            this.networkClient = networkClient;
            return this;
        }

        /**
         * 默认渠道号
         *
         * @param defaultCompany 默认渠道号
         * @return Builder
         */
        public Builder defaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        /**
         * 渠道ID
         *
         * @param channelId 渠道ID
         * @return Builder
         */
        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }


        /**
         * 测试上报地址
         */
        public Builder testReportUrl(String testReportUrl) {
            this.testReportUrl = testReportUrl;
            return this;
        }


        /**
         * 设置业务层数据源提供者
         */
        public Builder dataProvider(DataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }


        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * 排除的界面
         */
        public Builder excludedActivities(@NonNull List<Class<?>> excludedActivities) {
            // Stores the caller's list reference itself, and build passes the same reference on,
            // so later changes to that list show through getExcludedActivities.
            this.excludedActivities = excludedActivities;
            return this;
        }

        /**
         * Also becomes the bundle name when bundleName is null or empty at build time.
         */
        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }


        /**
         * Creates a new config on each call and copies builder fields one by one, so one builder
         * can produce several configs. Fields not assigned here keep BucketConfig's own
         * initializers.
         */
        public BucketConfig build() {
            BucketConfig config = new BucketConfig();
            config.oaid = oaid;
            config.secret = secret;
            config.subject = subject;
            config.brand = brand;
            config.productPrefix = productPrefix;
            config.reportUrl = reportUrl;
            config.channelCode = channelCode;
            config.source = source;
            config.timeoutMillis = timeoutMillis;
            config.token = token;
            config.userAgent = userAgent;
            config.region = region;
            config.protocolVersion = protocolVersion;
            config.testReportUrl = testReportUrl;
            config.bundleName = bundleName;
            config.environment = environment;
            config.channelName = channelName;
            config.platform=platform;
            config.appVersion=appVersion;
            config.themeId = themeId;
            config.enabled = enabled;
            config.sampleRate = sampleRate;
            config.notificationConfig=notificationConfig;
            config.logEnabled = logEnabled;
            config.company = company;
            config.channelId = channelId;
            config.autoReport = autoReport;
            config.dataProvider = dataProvider;
            config.mainActivity = mainActivity;
            config.splashActivity = splashActivity;
            config.tag = tag;
            config.retryCount = retryCount;
            config.extraData = extraData;
            config.excludedActivities = excludedActivities;
            config.flavor = flavor;
            config.appId = appId;
            config.testMode = testMode;
            config.legacy = legacy;
            config.networkClient = networkClient;
            config.host = host;
            config.deviceId = deviceId;
            config.appName = appName;
            config.production = production;
            config.sdkVersion = sdkVersion;

            // A static side effect on every build call: the last build in the process decides the
            // state of both switches.
            AppForegroundChecker.setEnabled(enabled);

            ToolUtils.setEnabled(enabled);

            // 如果bundle为空，则使用brand作为bundle
            if (TextUtils.isEmpty(bundleName)) {
                // TextUtils.isEmpty is true for both null and an empty string. For example,
                // bundleName null with brand acme gives getBundleName acme. If brand is empty as
                // well, the bundle name stays empty.
                config.bundleName = brand;
            }
            return config;
        }

        /**
         * UA
         *
         * @param userAgent userAgent
         * @return Builder
         */
        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * 平台
         *
         * @param platform 平台
         * @return Builder
         */
        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * 额外附加参数
         *
         * @param extraData 额外附加参数
         * @return Builder
         */
        public Builder extraData(Object extraData) {
            this.extraData = extraData;
            return this;
        }

        /**
         * 开启日志
         *
         * @param logEnabled 是否开启
         * @return Builder
         */
        public Builder logEnabled(boolean logEnabled) {
            // The builder default is true, unlike the config field's false, so a built config logs
            // unless this is set to false.
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * 应用ID
         *
         * @param appId 应用ID
         * @return Builder
         */
        public Builder appId(String appId) {
            // Neither class gives it a default, so an unset appId is null.
            this.appId = appId;
            return this;
        }

        /**
         * 配置来源
         *
         * @param source 配置来源
         * @return Builder
         */
        public Builder source(String source) {
            // Copied into the config and read back through getSource; the default is empty.
            this.source = source;
            return this;
        }

        /*
         * Set by BucketInitializer and held by the builder only: build does not copy them.
         */
        private boolean debug;
        private int versionCode;
        private String huaweiAppId;
        private String huaweiAppKey;
        private String xiaomiAppId;
        private String xiaomiAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;
        private String baiduAppId;
        private String baiduAppKey;
        private int appIcon;
        private String ttAppId;
        private String ttAppName;
        private String qqAppId;
        private String gdtAppId;
        private String userAgreementUrl;
        private String statisticsAppKey;
        private String complianceAgreementUrl;
        private List<Class<?>> launchActivities;
        private String staticServerUrl;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder huaweiAppId(String huaweiAppId) {
            this.huaweiAppId = huaweiAppId;
            return this;
        }

        public Builder huaweiAppKey(String huaweiAppKey) {
            this.huaweiAppKey = huaweiAppKey;
            return this;
        }

        public Builder xiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public Builder xiaomiAppKey(String xiaomiAppKey) {
            this.xiaomiAppKey = xiaomiAppKey;
            return this;
        }

        public Builder oppoAppKey(String oppoAppKey) {
            this.oppoAppKey = oppoAppKey;
            return this;
        }

        public Builder oppoAppSecret(String oppoAppSecret) {
            this.oppoAppSecret = oppoAppSecret;
            return this;
        }

        public Builder baiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            return this;
        }

        public Builder baiduAppKey(String baiduAppKey) {
            this.baiduAppKey = baiduAppKey;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder ttAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public Builder ttAppName(String ttAppName) {
            this.ttAppName = ttAppName;
            return this;
        }

        public Builder qqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder gdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        public Builder userAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        public Builder statisticsAppKey(String statisticsAppKey) {
            this.statisticsAppKey = statisticsAppKey;
            return this;
        }

        public Builder complianceAgreementUrl(String complianceAgreementUrl) {
            this.complianceAgreementUrl = complianceAgreementUrl;
            return this;
        }

        /**
         * Stores the list reference as given, without a copy.
         */
        public Builder launchActivities(List<Class<?>> launchActivities) {
            this.launchActivities = launchActivities;
            return this;
        }

        public Builder staticServerUrl(String staticServerUrl) {
            this.staticServerUrl = staticServerUrl;
            return this;
        }
    }


    public String getProductPrefix() {
        return productPrefix;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * May return null when the builder never set it, despite the field's NonNull annotation.
     */
    public Class<?> getSplashActivity() {
        return splashActivity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the brand when the builder's bundle name was null or empty.
     */
    public String getBundleName() {
        return bundleName;
    }

    public String getSubject() {
        return subject;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOaid() {
        return oaid;
    }

    public String getFlavor() {
        return flavor;
    }

    public String getSecret() {
        return secret;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Null unless set; unlike most string fields, it has no empty-string default.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Returns the stored text with no conversion; by default this is 200000.
     */
    public String getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isAutoReport() {
        return autoReport;
    }

    public int getThemeId() {
        return themeId;
    }

    public boolean isProduction() {
        return production;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSource() {
        return source;
    }

    public String getBrand() {
        return brand;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getRegion() {
        return region;
    }

    public Class<?> getMainActivity() {
        return mainActivity;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Returns 0 for a config from a builder that never called sdkVersion, not the field
     * initializer 1.
     */
    @Deprecated
    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns the builder's host, which may be null. The fixed primary, secondary, test and
     * fallback addresses come from separate getters.
     */
    public String getHost() {
        return host;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTestReportUrl() {
        return testReportUrl;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the same list object the builder received, or null if none was set.
     */
    public List<Class<?>> getExcludedActivities() {
        return excludedActivities;
    }

    /**
     * One of three mutators on a built config. It is a plain field write with no synchronization,
     * so other threads have no guarantee of seeing the new value.
     */
    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Replaces the count copied by build; no range check is applied.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * True by default for built configs, because the Builder starts logEnabled at true.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Object getExtraData() {
        return extraData;
    }

    /**
     * build assigns no value to this field or to the other three host fields below it, so these
     * getters return their field initializers.
     */
    public String getPrimaryHost() {
        return primaryHost;
    }

    public String getSecondaryHost() {
        return secondaryHost;
    }

    public String getTestHost() {
        return testHost;
    }

    public String getTestSecondaryHost() {
        return testSecondaryHost;
    }

    public String getFallbackHost() {
        return fallbackHost;
    }

    /**
     * Null unless the builder's appId setter was called.
     */
    public String getAppId() {
        return appId;
    }
}
