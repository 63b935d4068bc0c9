/*
 * Returns two fixed relative paths as constant strings on each call.
 */
package unnamed

/**
 * 壁纸接口路径
 */
object ApiPaths {

    fun wallpaperSourcePath(): String = "wallpaper/source/list"

    fun keywordPath(): String = "wallpaper/keywords"
}
