/*
 * Fills each category label by writing the category name into its tv_label TextView, while
 * selection state and clicks come from LazyLabelAdapter. The layout passed as layoutId must
 * contain tv_label, or binding a label fails.
 */
package com.quavafen.wallpaper.home

import android.content.Context
import android.view.View
import android.widget.TextView
import com.beckonandroid.server.ctseligib.a.R
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * 首页分类标签: 标签布局里的 tv_label 显示分类名
 */
class FakeLazyLabelAdapter(
    context: Context,
    categories: List<WallPaperCategoryBean>,
    layoutId: Int
) : LazyLabelAdapter(context, categories, layoutId) {

    override fun bindLabel(itemView: View, category: WallPaperCategoryBean) {
        itemView.findViewById<TextView>(R.id.tv_label).text = category.name
    }
}
