/*
 * Sets a wallpaper record as the device wallpaper. Each public entry point works out the target
 * screen flags and the wallpaper type, then hands them to applyRecord. applyRecord gets the file
 * through WallpaperRecordLoader, and writeWallpaper passes that file to WallpaperManager. The
 * outcome goes to the DownloadCallback on the UI thread. A null record, a null file, an image that
 * cannot be decoded, a returned id of 0 or an IOException each end in fail.
 */
package com.quavafen.wallpaper.utils

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import unnamed.DownloadCallback
import unnamed.WallpaperSettings
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 壁纸设置: 下载壁纸图片后通过 WallpaperManager 设置到桌面/锁屏
 */
class WallpaperSetter private constructor() {

    companion object {
        /**
         * 默认同时设置桌面和锁屏
         */
        const val DEFAULT_FLAG = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK

        /**
         * 静态壁纸
         */
        const val TYPE_STATIC = 1

        private val singleton by lazy { WallpaperSetter() }

        @JvmStatic
        fun getInstance(): WallpaperSetter = singleton
    }

    /**
     * 下载并设置静态壁纸, which 为目标屏幕
     */
    fun setWallpaperAsync(record: WallPaperSourceBean.RecordsBean?, callback: DownloadCallback?, forceDownload: Boolean, which: Int) {
        // Uses the application context because the caller passes none, and the type is always
        // static.
        applyRecord(Utils.getApp(), record, which, TYPE_STATIC, forceDownload, callback)
    }

    /**
     * 直接设置静态壁纸, which 为目标屏幕
     */
    fun setWallpaperDirect(context: Context, record: WallPaperSourceBean.RecordsBean, which: Int, callback: DownloadCallback?) {
        // Passes false for forceDownload, so a cached file for the record is reused.
        applyRecord(context, record, which, TYPE_STATIC, false, callback)
    }

    /**
     * 按壁纸类型设置, sourceType 为目标屏幕, lockFlag 为 1 时同时设置锁屏
     */
    fun setWallpaperFull(context: Context, record: WallPaperSourceBean.RecordsBean, sourceType: Int, fromType: Int,
                         callback: DownloadCallback?, forceDownload: Boolean, wallpaperType: Int, lockFlag: Int) {
        // Example: a sourceType of FLAG_SYSTEM with lockFlag 1 becomes FLAG_SYSTEM or FLAG_LOCK;
        // any other lockFlag leaves sourceType as it is.
        val which = if (lockFlag == 1) sourceType or WallpaperManager.FLAG_LOCK else sourceType
        applyRecord(context, record, which, wallpaperType, forceDownload, callback)
    }

    /**
     * 按壁纸类型设置到设置项中的目标屏幕
     */
    fun setWallpaper(context: Context, record: WallPaperSourceBean.RecordsBean, fromType: Int,
                     callback: DownloadCallback?, forceDownload: Boolean, wallpaperType: Int) {
        // The target screens come from WallpaperSettings.getSourceFlag, and lockFlag 0 adds
        // nothing on top of them.
        setWallpaperFull(context, record, WallpaperSettings.getSourceFlag(context), fromType, callback, forceDownload, wallpaperType, 0)
    }

    private fun applyRecord(context: Context, record: WallPaperSourceBean.RecordsBean?, which: Int, wallpaperType: Int,
                            forceDownload: Boolean, callback: DownloadCallback?) {
        if (record == null) {
            callback?.fail()
            return
        }
        // The application context is captured because the loader callback can run later, once
        // loading finishes.
        val appContext = context.applicationContext
        WallpaperRecordLoader.getInstance().loadRecord(record, forceDownload) { file ->
            val success = file != null && writeWallpaper(appContext, file, which, wallpaperType)
            ThreadUtils.runOnUiThread {
                if (success) {
                    callback?.onSuccess(record, file)
                } else {
                    callback?.fail()
                }
            }
        }
    }

    /**
     * 静态壁纸解码为位图设置, 其他类型按原文件设置
     */
    private fun writeWallpaper(context: Context, file: File, which: Int, wallpaperType: Int): Boolean {
        val manager = WallpaperManager.getInstance(context)
        return try {
            if (wallpaperType == TYPE_STATIC) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return false
                // setBitmap returns the new wallpaper id, or 0 when it fails, and 0 maps to false
                // here.
                manager.setBitmap(bitmap, null, true, which) != 0
            } else {
                // use closes the stream whether setStream succeeds or throws.
                FileInputStream(file).use { manager.setStream(it, null, true, which) != 0 }
            }
        } catch (e: IOException) {
            false
        }
    }
}
