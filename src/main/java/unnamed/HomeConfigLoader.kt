package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.quavafen.template.StringDecryptor
import com.quavafen.template.module.main.WrapperTabBean
import com.quavafen.template.module.main.bean.MainTabBean
import com.tools.base.bean.NameBean
import com.tools.base.bean.RedPacketInfoBottom
import com.tools.base.utils.AppFlavor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.PreferenceStore

class HomeConfigLoader {
    fun fetchRedPacketBottom(
        successCallback: (RedPacketInfoBottom) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        RequestBuilder.create(UrlHelper.buildUrl(ServerUrls.redPacketBottomUrl()))
            .addParam(StringDecryptor.decryptText(""), DeviceInfo.getDeviceId())
            .addParam(StringDecryptor.decryptText(""), 2)
            .execute(object : IResponse<RedPacketInfoBottom> {
                override fun onSuccess(t: RedPacketInfoBottom) {
                    successCallback(t)
                }

                override fun onFailure(code: String?, msg: String) {
                    errorCallback(msg)
                }
            })
    }

    fun loadNameList() {
        val cachedJson =
            PreferenceStore.getString(StringDecryptor.decryptText(""))
        if (cachedJson.isNullOrEmpty()) {
            RequestBuilder.create(UrlHelper.buildUrl(StringDecryptor.decryptText("")))
                .execute(object : IResponse<List<NameBean>> {
                    override fun onSuccess(t: List<NameBean>?) {
                        if (t != null) {
                            AppCache.nameList = t
                            PreferenceStore.putString(
                                StringDecryptor.decryptText(""),
                                JSON.toJSONString(t)
                            )
                        }
                    }

                    override fun onFailure(code: String?, msg: String?) {
                    }
                })
        } else {
            AppCache.nameList = JSON.parseArray(cachedJson, NameBean::class.java)
        }
    }

    fun fetchMainTabs(
        successCallback: (List<MainTabBean>) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        if (AppFlavor.usesWrappedTabs()) {
            RequestBuilder.create(UrlHelper.buildUrl(StringDecryptor.decryptText("")))
                .execute(object : IResponse<WrapperTabBean> {
                    override fun onSuccess(t: WrapperTabBean?) {
                        var tabs = mutableListOf<MainTabBean>()
                        if (t != null && t.getList() != null) {
                            tabs = t.getList()
                            // 按下发的加密配置，把指定下标的标签设为默认展示
                            if (!TextUtils.isEmpty(t.getPlanBusiness())) {
                                try {
                                    val decoded =
                                        EncodeUtils.aDe1(t.getPlanBusiness())
                                    StringDecryptor.decryptText("")
                                    val planBusinessList = JSON.parseArray(
                                        decoded,
                                        WrapperTabBean.PlanBusinessBean::class.java
                                    )
                                    if (planBusinessList != null) {
                                        for (planBean in planBusinessList) {
                                            if (StringDecryptor.decryptText("") == planBean.getKey()) {
                                                val index = planBean.getValue().toInt()
                                                if (index >= 0 && index < tabs.size) {
                                                    tabs[index].setShowDefault(true)
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    StringDecryptor.decryptText("") + e.message

                                }
                            }
                            var index = 0
                            for (tab in tabs) {
                                tab.setIndex(index++)
                            }
                            val json = JSON.toJSONString(tabs)
                            WallpaperCache.putCache(json)
                        } else {
                            if (!TextUtils.isEmpty(WallpaperCache.getCache())) {
                                tabs = JSON.parseArray(
                                    WallpaperCache.getCache(),
                                    MainTabBean::class.java
                                )
                            }
                        }
                        tabs?.let { if (it.isNotEmpty()) successCallback(it) else errorCallback(StringDecryptor.decryptText("")) }
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        errorCallback(StringDecryptor.decryptText(""))
                    }
                })
        } else {
            RequestBuilder.create(UrlHelper.buildUrl(StringDecryptor.decryptText("")))
                .execute(object : IResponse<List<MainTabBean>> {
                    override fun onSuccess(t: List<MainTabBean>?) {
                        var tabs = t
                        if (t != null) {
                            if (AppFlavor.allowsDefaultTab()) {
                                for (tab in tabs!!) {
                                    if (tab.getId() == 385) {
                                        if (PreferenceStore.getBoolean(
                                                StringDecryptor.decryptText(""),
                                                true
                                            )
                                        ) {
                                            tab.setShowDefault(true)
                                            PreferenceStore.putBoolean(
                                                StringDecryptor.decryptText(""),
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                            val json = JSON.toJSONString(tabs)
                            WallpaperCache.putCache(json)
                        } else {
                            if (!TextUtils.isEmpty(WallpaperCache.getCache())) {
                                tabs = JSON.parseArray(
                                    WallpaperCache.getCache(),
                                    MainTabBean::class.java
                                )
                            }
                        }
                        tabs?.let {
                            successCallback(it)
                        } ?: errorCallback(StringDecryptor.decryptText(""))
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        errorCallback(StringDecryptor.decryptText(""))
                    }
                })
        }
    }
}
