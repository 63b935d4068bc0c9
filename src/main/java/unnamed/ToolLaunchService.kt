package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.network.response.IResponse

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchService : ToolLaunchProvider {
    companion object {
        private const val TIMEOUT_MS = 15000
        private var lastRequestTime = 0L
    }

    override fun init(context: Context?) {

    }

    override fun fetchData(block: (jsonObject: JSONObject?) -> Unit) {
        ToolLaunchHelper.getInstance().requestConfig(object : IResponse<JSONObject> {
            override fun onFailure(code: String?, msg: String?) {
                block(null)
            }

            override fun onSuccess(t: JSONObject?) {
                block(t)
            }
        })
    }

    override fun refreshIfExpired(block: (Boolean) -> Unit) {
        val nowTime = TimeUtils.getNowMills()
        val deltaTime = nowTime - lastRequestTime
        if (deltaTime > TIMEOUT_MS) {
            val message = StringDecryptor.decryptText("") + lastRequestTime + StringDecryptor.decryptText("") + deltaTime
            ToolLaunchHelper.getInstance().requestStatus(object : IResponse<Boolean> {
                override fun onFailure(code: String, msg: String) {
                    block(true)
                    LaunchStatusCache.setStatus(true)
                }

                override fun onSuccess(result: Boolean) {
                    lastRequestTime = nowTime
                    LaunchStatusCache.setStatus(result)
                    block(result)
                }
            })
        } else {
            val message = StringDecryptor.decryptText("") + lastRequestTime + StringDecryptor.decryptText("") + deltaTime
            block(LaunchStatusCache.getStatus())
        }
    }

    override fun initData(context: Context, block: () -> Unit) {
        ToolLaunchHelper.getInstance().initData(context, block)
    }
}
