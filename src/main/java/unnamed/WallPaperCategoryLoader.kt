package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.UrlHelper
import com.obraren.tool.network.response.IResponse

class WallPaperCategoryLoader {

    fun requestCategories(
        num: Int,
        onLoaded: (List<WallPaperCategoryBean>) -> Unit,
        onError: (String) -> Unit
    ) {
        RequestBuilder.create(UrlHelper.buildUrl(AppConfig.getForgotUrl()))
            .addParam(StringDecryptor.decryptText(""), num)
            .execute(CategoryCallback(onError, onLoaded))
    }

    private class CategoryCallback(
        private val onError: (String) -> Unit,
        private val onLoaded: (List<WallPaperCategoryBean>) -> Unit
    ) : IResponse<JSONObject> {

        override fun onFailure(
            code: String?,
            msg: String?
        ) {
            onError.invoke(StringDecryptor.decryptText(""))
        }

        override fun onSuccess(data: JSONObject) {
            try {
                if (!data.containsKey(StringDecryptor.decryptText("")))
                    onError.invoke(StringDecryptor.decryptText(""))
                else {
                    val categories = JSON.parseArray(
                        data.getJSONArray(StringDecryptor.decryptText("")).toString(),
                        WallPaperCategoryBean::class.java
                    )
                    onLoaded.invoke(categories)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onError.invoke(StringDecryptor.decryptText(""))
            }
        }
    }
}
