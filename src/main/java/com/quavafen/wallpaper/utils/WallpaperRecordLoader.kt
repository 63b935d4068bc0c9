/*
 * Turns a wallpaper record into a local file. A non-empty file already in the cache is reused
 * unless a download is forced. Otherwise the URL and the target path go to FileDownloadUtil along
 * with the same callback.
 */
package com.quavafen.wallpaper.utils

import com.blankj.utilcode.util.Utils
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import java.io.File

/**
 * 壁纸文件加载: 把壁纸图片下载到缓存目录, 已下载过的直接返回
 */
class WallpaperRecordLoader private constructor() {

    companion object {
        private const val DIR_NAME = "wallpaper"

        private val singleton by lazy { WallpaperRecordLoader() }

        @JvmStatic
        fun getInstance(): WallpaperRecordLoader = singleton
    }

    /**
     * 加载壁纸文件, forceDownload 为 true 时忽略缓存重新下载; 失败时回调 null
     */
    fun loadRecord(record: WallPaperSourceBean.RecordsBean, forceDownload: Boolean, callback: (File?) -> Unit) {
        val url = record.sourceUrl
        if (url.isNullOrEmpty()) {
            callback(null)
            return
        }
        // Example: id 42 maps to cacheDir/wallpaper/42, so each record has one fixed file, and a
        // forced download writes over it.
        val file = File(File(Utils.getApp().cacheDir, DIR_NAME), record.id.toString())
        // A zero-length file counts as missing and is downloaded again.
        if (!forceDownload && file.exists() && file.length() > 0) {
            callback(file)
            return
        }
        FileDownloadUtil.download(url, file.absolutePath, callback)
    }
}
