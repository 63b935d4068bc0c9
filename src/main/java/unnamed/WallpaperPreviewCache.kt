package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.Preview4dData
import com.quavafen.wallpaper.utils.FileDownloadUtil
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.TaskRunner

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * 壁纸预览缓存管理类
 *
 */
class WallpaperPreviewCache {
    companion object {

        private val cacheDir = Utils.getApp().cacheDir.absolutePath + File.separator + StringDecryptor.decryptText("")

        private fun downloadLayers(data: Preview4dData?, onResult: (Boolean) -> Unit) {
            val totalCount = data?.layerUrl?.size
            val downloadedCount = Ref.IntRef()
            // An empty url or a failed download counts as a layer done and makes the result false.
            val failed = Ref.BooleanRef()
            data?.layerUrl?.withIndex()!!.forEach { (_, url) ->
                if (url.isNullOrEmpty()) {
                    synchronized(downloadedCount) {
                        failed.element = true
                        downloadedCount.element++
                        if (totalCount == downloadedCount.element) {
                            onResult(false)
                        }
                    }
                    return@forEach
                }
                val fileName = url.substring(url.lastIndexOf(StringDecryptor.decryptText("")) + 1)

                val filePath = File("${cacheDir}${File.separator}${data.sourceId}")
                if (!filePath.exists()) {
                    filePath.mkdirs()
                }
                val file = File(filePath, fileName)
                if (file.exists() && file.length() > 0) {
                    StringDecryptor.decryptText("")
                    StringDecryptor.decryptText("") + file.absolutePath
                    synchronized(downloadedCount) {
                        downloadedCount.element++
                        if (totalCount == downloadedCount.element) {
                            onResult(!failed.element)
                        }
                    }

                } else {
                    FileDownloadUtil.download(url, file.absolutePath) {
                        StringDecryptor.decryptText("")
                        StringDecryptor.decryptText("") + it?.absolutePath
                        synchronized(downloadedCount) {
                            if (it == null) {
                                failed.element = true
                            }
                            downloadedCount.element++
                            if (totalCount == downloadedCount.element) {
                                onResult(!failed.element)
                            }
                        }
                    }
                }
            }
        }


        /**
         * 获取缓存根路径，其下子目录以sourceId命名
         */
        fun getCacheDir(): String {
            return cacheDir
        }
    }


    private val previews = HashMap<String, Preview4dData>()

    fun preloadPreview(data: Preview4dData?, onResult: (Boolean) -> Unit) {
        TaskRunner.execute {
            downloadLayers(data, onResult)
        }
    }


    fun getPreviews(): HashMap<String, Preview4dData> {
        return previews
    }


    fun fetchPreview(
        key: String,
        useCachedVersion: Int,
        sourceId: String,
        needLike: Boolean,
        downloadTimes: Long,
        success: (Preview4dData) -> Unit,
        error: (String) -> Unit
    ) {
        StringDecryptor.decryptText("")
        StringDecryptor.decryptText("") + downloadTimes
        StringDecryptor.decryptText("")
        StringDecryptor.decryptText("") + key
        RequestBuilder.create(UrlHelper.buildUrl(ApiConfig.getPreviewPath()))
            .addParam(StringDecryptor.decryptText(""), downloadTimes)
            .execute(object : IResponse<String> {
                override fun onSuccess(data: String?) {
                    StringDecryptor.decryptText("")
                    StringDecryptor.decryptText("") + data
                    TaskRunner.execute {
                        val decodeData = EncodeUtils.aDe1(data)
                        StringDecryptor.decryptText("")
                        StringDecryptor.decryptText("") + decodeData
                        if (decodeData.isNullOrEmpty() || StringDecryptor.decryptText("") == decodeData) {
                            error(StringDecryptor.decryptText(""))
                            return@execute
                        }
                        val preview4dData = try {
                            JSON.parseObject(decodeData, Preview4dData::class.java)
                        } catch (e: Exception) {
                            error(StringDecryptor.decryptText(""))
                            return@execute
                        }
                        previews.put(key, preview4dData)
                        success(preview4dData)
                    }

                }

                override fun onFailure(code: String?, msg: String?) {
                    error(StringDecryptor.decryptText(""))
                }


            })
    }

    fun getPreview(key: String): Preview4dData? {
        return previews[key]
    }


}
