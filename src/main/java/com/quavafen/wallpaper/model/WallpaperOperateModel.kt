/*
 * Sends two wallpaper requests through RequestBuilder, each to a path that UrlHelper resolves,
 * with the wallpaper id, type and device id as params. setWallpaper hands the caller's response
 * straight to execute. recordOperation wraps the response, so the caller may pass null.
 */
package com.quavafen.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse

/**
 * 壁纸操作接口: 设置壁纸、记录设置操作
 */
object WallpaperOperateModel {
    private const val SET_WALLPAPER_PATH = "wallpaper/set"
    private const val RECORD_OPERATION_PATH = "wallpaper/operate/record"

    /**
     * 请求服务端设置壁纸
     */
    fun setWallpaper(id: Int, type: Int, deviceId: String?, isModel: Boolean, response: IResponse<JSONObject>) {
        // isModel is sent only on this request, not on recordOperation.
        RequestBuilder.create(UrlHelper.buildUrl(SET_WALLPAPER_PATH))
            .addParam("id", id)
            .addParam("type", type)
            .addParam("deviceId", deviceId)
            .addParam("isModel", isModel)
            .execute(response)
    }

    /**
     * 上报一次设置壁纸操作, response 可为空
     */
    fun recordOperation(id: Int, type: Int, deviceId: String?, response: IResponse<JSONObject>?) {
        RequestBuilder.create(UrlHelper.buildUrl(RECORD_OPERATION_PATH))
            .addParam("id", id)
            .addParam("type", type)
            .addParam("deviceId", deviceId)
            .execute(object : IResponse<JSONObject> {
                override fun onSuccess(t: JSONObject) {
                    response?.onSuccess(t)
                }

                override fun onFailure(code: String?, msg: String?) {
                    response?.onFailure(code, msg)
                }
            })
    }
}
