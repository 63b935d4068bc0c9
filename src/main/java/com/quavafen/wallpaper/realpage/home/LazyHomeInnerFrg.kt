/*
 * Builds the home category screen: it inflates FragmentLazyHomeInnerBinding, requests the
 * categories, then attaches a label adapter and a page adapter that subclasses supply. The
 * categories fill the shared list before either factory is called, so createLabelAdapter and
 * createHomeAdapter can read getCategories and getPageIndex. A page change selects and scrolls to
 * the matching label, and a label click changes the page, so the two stay in step.
 */
package com.quavafen.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import unnamed.WallPaperCategoryLoader

/**
 * 首页分类页: 上方分类标签条, 下方每个分类一页; 分类由 WallPaperCategoryLoader 加载
 */
abstract class LazyHomeInnerFrg : AbstractFragment<ViewBinding>() {

    /**
     * One list instance for the fragment's whole life, cleared and refilled in showCategories, so
     * adapters built over it share the same object.
     */
    private val categories = mutableListOf<WallPaperCategoryBean>()
    private var pageIndex = 0
    /**
     * The page to open once categories arrive; it is ignored when outside their index range.
     */
    private var startPosition = 0
    private var labelAdapter: LazyLabelAdapter? = null

    abstract fun createLabelAdapter(): LazyLabelAdapter

    abstract fun createHomeAdapter(): FragmentStateAdapter

    open fun isPreloadEnabled(): Boolean = true

    fun getCategories(): MutableList<WallPaperCategoryBean> = categories

    fun getPageIndex(): Int = pageIndex

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun setStartPosition(startPosition: Int) {
        this.startPosition = startPosition
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentLazyHomeInnerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The cast holds as long as binding is the object createBinding returned.
        val innerBinding = binding as FragmentLazyHomeInnerBinding
        innerBinding.labelRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        if (isPreloadEnabled()) {
            // Keeps one page on each side of the current one created ahead of time; when preload
            // is disabled, the ViewPager2 default applies.
            innerBinding.viewPager.offscreenPageLimit = 1
        }
        innerBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                labelAdapter?.setSelectedPosition(position)
                // Handles swipes and label clicks alike, since a click goes through
                // viewPager.currentItem and lands here.
                innerBinding.labelRecyclerView.scrollToPosition(position)
            }
        })
    }

    override fun initData() {
        // Only the first callback's list is shown; the second callback does nothing.
        WallPaperCategoryLoader().requestCategories(CATEGORY_COUNT, { showCategories(it) }, { })
    }

    private fun showCategories(list: List<WallPaperCategoryBean>) {
        // Drops the result when the fragment has no view, leaving categories untouched.
        if (view == null) return
        categories.clear()
        categories.addAll(list)
        val innerBinding = binding as FragmentLazyHomeInnerBinding
        val adapter = createLabelAdapter()
        adapter.setOnLabelClickListener { position -> innerBinding.viewPager.currentItem = position }
        labelAdapter = adapter
        innerBinding.labelRecyclerView.adapter = adapter
        innerBinding.viewPager.adapter = createHomeAdapter()
        // With 5 categories, startPosition 4 opens the fifth page; 5 or -1 leaves the pager on its
        // first page.
        if (startPosition in categories.indices) {
            innerBinding.viewPager.setCurrentItem(startPosition, false)
        }
        // Reads the position back from the pager, so the label matches whichever page is current
        // after the jump above.
        adapter.setSelectedPosition(innerBinding.viewPager.currentItem)
    }

    companion object {
        // 一次请求的分类个数
        private const val CATEGORY_COUNT = 20
    }
}
