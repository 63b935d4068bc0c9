package unnamed

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.KeywordBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import org.json.JSONArray

/**
 * 壁纸相关的网络请求
 */
class WallpaperRepository : BaseModel() {
    // 请求壁纸源列表，每页固定 20 条
    fun loadWallpaperSources(key: String, type: Int, page: Int, ids: List<Int>, onResult: (WallPaperSourceBean) -> Unit) {
        val liveRequest = RequestBuilder.create(UrlHelper.buildUrl(ApiPaths.wallpaperSourcePath()))
        liveRequest.addParam(StringDecryptor.decryptText(""), key)
        liveRequest.addParam(StringDecryptor.decryptText(""), page)
        liveRequest.addParam(StringDecryptor.decryptText(""), 20)
        liveRequest.addParam(StringDecryptor.decryptText(""), type)
        if (ids.isNotEmpty()) {
            val jsonArray = JSONArray()
            ids.forEach { jsonArray.put(it) }
            liveRequest.addParam(StringDecryptor.decryptText(""), jsonArray)
        }
        liveRequest.execute(WallpaperSourceResponse(onResult))
    }

    // 请求关键词
    fun loadKeywords(onSuccess: (KeywordBean) -> Unit, onFailure: () -> Unit) {
        val request = RequestBuilder.create(UrlHelper.buildUrl(ApiPaths.keywordPath()))
        request.execute(KeywordResponse(onSuccess, onFailure))
    }
}
