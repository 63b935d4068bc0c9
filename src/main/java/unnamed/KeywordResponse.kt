package unnamed

import com.quavafen.wallpaper.bean.KeywordBean
import com.obraren.tool.network.response.IResponse

class KeywordResponse(
    private val success: (KeywordBean) -> Unit,
    private val failure: () -> Unit
) : IResponse<KeywordBean> {
    override fun onSuccess(bean: KeywordBean?) {
        if (bean != null) success(bean)
        else failure()
    }

    override fun onFailure(code: String?, msg: String?) {
        failure()
    }
}
