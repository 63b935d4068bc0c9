package unnamed

import android.app.WallpaperManager
import android.content.Context
import com.quavafen.wallpaper.utils.WallpaperSetter

/**
 * 壁纸设置项: 设置到哪一屏 (WallpaperManager 的 FLAG_SYSTEM / FLAG_LOCK)
 */
object WallpaperSettings {
    private const val PREFS_NAME = "wallpaper_settings"
    private const val KEY_SOURCE_FLAG = "source_flag"
    private const val KEY_SOURCE_TYPE = "source_type"
    private const val KEY_LOCK_ENABLED = "lock_enabled"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * 直接设置时的目标屏幕
     */
    fun getSourceFlag(context: Context): Int {
        return prefs(context).getInt(KEY_SOURCE_FLAG, WallpaperSetter.DEFAULT_FLAG)
    }

    /**
     * 静态壁纸的目标屏幕
     */
    fun getSourceType(context: Context): Int {
        return prefs(context).getInt(KEY_SOURCE_TYPE, WallpaperManager.FLAG_SYSTEM)
    }

    /**
     * 是否同时设置锁屏
     */
    fun isFlagEnabled(context: Context): Boolean {
        return prefs(context).getBoolean(KEY_LOCK_ENABLED, true)
    }
}
