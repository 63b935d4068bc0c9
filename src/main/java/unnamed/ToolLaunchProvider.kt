/*
 * Declares the three calls the service exposes, each of which reports back through a block instead
 * of a return value.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

/**
 * 工具启动服务（ARouter 服务，实现见 ToolLaunchService）
 */
interface ToolLaunchProvider : IProvider {

    fun fetchData(block: (jsonObject: JSONObject?) -> Unit)

    fun refreshIfExpired(block: (Boolean) -> Unit)

    fun initData(context: Context, block: () -> Unit)
}
