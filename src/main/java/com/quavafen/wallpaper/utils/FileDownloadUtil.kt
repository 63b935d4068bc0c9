/*
 * Writes each download into a .part file beside the target and renames it into place only after
 * the whole body is copied, so the target path never holds a partial body.
 */
package com.quavafen.wallpaper.utils

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 文件下载：HTTP GET 到指定路径，在下载线程上回调文件，失败回调 null。
 * 下载逐个进行，回调也逐个发生。
 */
object FileDownloadUtil {

    private const val TIMEOUT_MS = 15000

    /**
     * One daemon thread named file-download runs the downloads: they queue up behind each other,
     * and the thread does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "file-download").apply { isDaemon = true }
    }

    @JvmStatic
    fun download(url: String, path: String, callback: (File?) -> Unit) {
        executor.execute {
            callback(fetch(url, File(path)))
        }
    }

    private fun fetch(url: String, file: File): File? {
        // For path /data/a.jpg, the body goes to /data/a.jpg.part first.
        val temp = File(file.path + ".part")
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection.responseCode !in 200..299) {
                    // A non-2xx status returns null before any file is written; the finally block
                    // still disconnects.
                    return null
                }
                file.parentFile?.mkdirs()
                connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            if (file.exists()) {
                file.delete()
            }
            if (temp.renameTo(file)) file else null
        } catch (e: Exception) {
            // Any exception, such as a failed connect or a read error mid-copy, removes the
            // partial .part file.
            temp.delete()
            null
        }
    }
}
