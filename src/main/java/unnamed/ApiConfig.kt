/*
 * Returns one fixed relative path; nothing is built from parameters.
 */
package unnamed

/**
 * 4D 壁纸预览接口路径
 */
object ApiConfig {

    @JvmStatic
    fun getPreviewPath(): String = "wallpaper/preview4d"
}
