/*
 * Two outcomes: onSuccess receives the record and the file, while fail carries nothing.
 */
package unnamed

import com.quavafen.wallpaper.bean.WallPaperSourceBean
import java.io.File

/**
 * 壁纸下载并设置的结果回调
 */
interface DownloadCallback {
    fun onSuccess(bean: WallPaperSourceBean.RecordsBean?, file: File?)

    fun fail()
}
