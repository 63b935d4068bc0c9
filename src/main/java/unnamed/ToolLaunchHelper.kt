/*
 * Sends two tool-launch requests. Each goes to a fixed path built by UrlHelper, with the device id
 * as its only parameter. initData turns the status reply into LaunchStatusCache before running the
 * caller's block.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse

/**
 * 工具启动配置与状态的请求
 */
class ToolLaunchHelper private constructor() {

    companion object {
        /**
         * Created eagerly when the companion is initialised.
         */
        private val INSTANCE = ToolLaunchHelper()

        @JvmStatic
        fun getInstance(): ToolLaunchHelper = INSTANCE
    }

    fun requestConfig(response: IResponse<JSONObject>) {
        RequestBuilder.create(UrlHelper.buildUrl("toollaunch/config"))
            .addParam("deviceId", DeviceInfo.getDeviceId())
            .execute(response)
    }

    fun requestStatus(response: IResponse<Boolean>) {
        RequestBuilder.create(UrlHelper.buildUrl("toollaunch/status"))
            .addParam("deviceId", DeviceInfo.getDeviceId())
            .execute(response)
    }

    /**
     * 取一次启动状态存入 LaunchStatusCache，成功或失败后都调用 block
     */
    fun initData(context: Context, block: () -> Unit) {
        requestStatus(object : IResponse<Boolean> {
            override fun onSuccess(t: Boolean?) {
                // A null reply counts as false. block runs on both success and failure, so callers
                // go on either way; on failure the cached status keeps its previous value.
                LaunchStatusCache.setStatus(t == true)
                block()
            }

            override fun onFailure(code: String?, msg: String?) {
                block()
            }
        })
    }
}
