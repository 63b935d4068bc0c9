/*
 * Reads three wallpaper choices from PreferenceStore, each with a fallback when its key is absent:
 * the target screen for a direct set, the target screen for a static wallpaper, and a lock-screen
 * switch that defaults to true.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import com.obraren.tool.utils.PreferenceStore
import com.quavafen.wallpaper.utils.WallpaperSetter

/**
 * 壁纸设置项: 设置到哪一屏 (WallpaperManager 的 FLAG_SYSTEM / FLAG_LOCK)
 */
object WallpaperSettings {
    private const val KEY_SOURCE_FLAG = "source_flag"
    private const val KEY_SOURCE_TYPE = "source_type"
    private const val KEY_LOCK_ENABLED = "lock_enabled"

    /**
     * 直接设置时的目标屏幕
     */
    fun getSourceFlag(context: Context): Int {
        // Flags are stored as longs and narrowed to Int on read.
        return PreferenceStore.getLong(KEY_SOURCE_FLAG, WallpaperSetter.DEFAULT_FLAG.toLong()).toInt()
    }

    /**
     * 静态壁纸的目标屏幕
     */
    fun getSourceType(context: Context): Int {
        return PreferenceStore.getLong(KEY_SOURCE_TYPE, WallpaperManager.FLAG_SYSTEM.toLong()).toInt()
    }

    /**
     * 是否同时设置锁屏
     */
    fun isFlagEnabled(context: Context): Boolean {
        return PreferenceStore.getBoolean(KEY_LOCK_ENABLED, true)
    }
}
