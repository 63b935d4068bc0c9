/*
 * Issues one list request. Every argument becomes a request parameter under its own name, and the
 * parsed WallPaperSourceBean is delivered to the given response.
 */
package unnamed

import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean

/**
 * 壁纸列表（通知栏使用）
 */
class WallpaperModel : BaseModel() {

    fun requestWallpaperList(
        newest: Boolean,
        groupId: String,
        type: Int,
        order: Int,
        page: Int,
        status: Int,
        size: Int,
        response: IResponse<WallPaperSourceBean>
    ) {
        // The path is fixed. All seven parameters are always sent, in argument order, and none of
        // them is optional.
        RequestBuilder.create(UrlHelper.buildUrl("wallpaper/list"))
            .addParam("newest", newest)
            .addParam("groupId", groupId)
            .addParam("type", type)
            .addParam("order", order)
            .addParam("page", page)
            .addParam("status", status)
            .addParam("size", size)
            .execute(response)
    }
}
