package unnamed

import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.tool.utils.PreferenceStore

object WallpaperCache {
    private val cacheKey = StringDecryptor.decryptText("")

    fun putCache(caches: String) {
        if (caches == StringDecryptor.decryptText("")) {
            return
        }
        PreferenceStore.putString(cacheKey, caches)
    }

    fun getCache(): String {
        return PreferenceStore.getString(cacheKey, "")
    }

    private var cachedRecord: WallPaperSourceBean.RecordsBean? = null

    fun getCachedRecord(): WallPaperSourceBean.RecordsBean? = cachedRecord

    fun setCachedRecord(record: WallPaperSourceBean.RecordsBean) {
        cachedRecord = record
    }
}
