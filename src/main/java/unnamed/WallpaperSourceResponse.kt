package unnamed

import com.alibaba.fastjson.JSON
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.base.utils.thread.ThreadUtils
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse

class WallpaperSourceResponse(
    private val callback: (WallPaperSourceBean) -> Unit
) : IResponse<String> {

    override fun onSuccess(body: String?) {
        if (body == null) {
            callback(WallPaperSourceBean())
        } else {
            // 在工作线程中解密并解析，结果直接在该线程回调
            ThreadUtils.runInGlobalWorkThread { decodeWallpaperSource(body, callback) }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        callback(WallPaperSourceBean())
    }

    private fun decodeWallpaperSource(body: String, onDecoded: (WallPaperSourceBean) -> Unit) {
        val fullJson = EncodeUtils.aDe1(body)
        val bean: WallPaperSourceBean? = JSON.parseObject(fullJson, WallPaperSourceBean::class.java)
        if (bean == null) {
            onDecoded(WallPaperSourceBean())
        } else {
            onDecoded(bean)
        }
    }
}
