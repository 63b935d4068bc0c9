/*
 * Fetches the wallpapers recorded for this device from the wallpaper/mine path, sending
 * DeviceInfo's device id, and publishes them through recordsLiveData.
 */
package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import unnamed.DeviceInfo

/**
 * 我的页面: 本设备设置过的壁纸
 */
class MineViewModel : ViewModel() {
    private val minePath = "wallpaper/mine"

    val recordsLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()

    /**
     * 重新拉取本设备设置过的壁纸
     */
    fun refresh() {
        RequestBuilder.create(UrlHelper.buildUrl(minePath))
            .addParam("deviceId", DeviceInfo.getDeviceId())
            .execute(object : IResponse<List<WallPaperSourceBean.RecordsBean>> {
                override fun onSuccess(t: List<WallPaperSourceBean.RecordsBean>?) {
                    // postValue works from any thread; a null body becomes an empty list, so
                    // observers never get null from here.
                    recordsLiveData.postValue(t ?: emptyList())
                }

                // A failure posts nothing, so observers keep the last list.
                override fun onFailure(code: String?, msg: String?) {
                }
            })
    }
}
