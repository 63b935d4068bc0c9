/*
 * Holds one process-wide copy of a wallpaper list. setList replaces the whole contents, and
 * getList returns a snapshot copy of them.
 */
package com.quavafen.wallpaper.utils

import com.quavafen.wallpaper.bean.WallPaperSourceBean

/**
 * 列表页点击时缓存当前列表, 供预览页按下标翻看
 */
object WallpaperListCache {
    private val list = mutableListOf<WallPaperSourceBean.RecordsBean>()

    @JvmStatic
    fun setList(records: List<WallPaperSourceBean.RecordsBean>) {
        list.clear()
        list.addAll(records)
    }

    @JvmStatic
    fun getList(): List<WallPaperSourceBean.RecordsBean> = list.toList()
}
