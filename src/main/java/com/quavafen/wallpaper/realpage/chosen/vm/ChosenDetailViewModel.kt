/*
 * Loads the chosen detail's wallpapers through WallpaperModel one page at a time and keeps the
 * number of the next page to request.
 */
package com.quavafen.wallpaper.realpage.chosen.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import unnamed.WallpaperModel

/**
 * 精选详情: 按页加载精选 (itemId) 下的壁纸。
 * 每次加载的这一页发到 recordsLiveData, 加载失败时发 null; 拿到数据后当前页前进一页
 */
class ChosenDetailViewModel : ViewModel() {

    private val model = WallpaperModel()
    private val recordsLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    /**
     * Starts at 1, advances only after a non-empty page, and can be reset with setCurrentPage.
     */
    private var currentPage = 1

    fun getRecordsLiveData(): LiveData<List<WallPaperSourceBean.RecordsBean>?> = recordsLiveData

    fun getCurrentPage(): Int = currentPage

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun loadWallpapers(itemId: Int, page: Int, size: Int, categoryId: Int, tag: String, mode: Int) {
        model.requestWallpaperList(false, itemId.toString(), 0, 1, page, 1, size,
            object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(bean: WallPaperSourceBean?) {
                    val records = bean?.records ?: emptyList()
                    if (records.isNotEmpty()) {
                        // Loading page 3 with records sets currentPage to 4; an empty page keeps
                        // it at 3, so the next load asks for the same page.
                        currentPage = page + 1
                    }
                    // Uses setValue, which LiveData accepts only on the main thread, so these
                    // callbacks must arrive there.
                    recordsLiveData.value = records
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Null, unlike an empty list, tells observers the load failed; currentPage
                    // stays unchanged.
                    recordsLiveData.value = null
                }
            })
    }
}
