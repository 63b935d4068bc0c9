/*
 * Serves one fragment per category to a ViewPager2; each fragment loads the first page of its
 * category's wallpapers into a two-column grid. createFragment passes only the category id through
 * the arguments Bundle, so a page the FragmentManager recreates can reload on its own. getItemId
 * packs pageIndex and position into one item id, and containsItem unpacks them the same way. The
 * nested RecordAdapter binds titles and thumbnails from the list each fragment owns.
 */
package com.quavafen.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beckonandroid.server.ctseligib.a.R
import com.bumptech.glide.Glide
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.tools.base.utils.PlaceholderUtils
import unnamed.WallpaperModel

/**
 * 首页分类页的适配器: 每个分类一页, 显示该分类的壁纸。
 * 页面挂在 Activity 的 FragmentManager 上, 所以 itemId 带上首页页签下标, 不同页签的页面互不冲突
 */
class FakeHomeInnerAdapter(
    private val pageIndex: Int,
    private val categories: List<WallPaperCategoryBean>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = categories.size

    /**
     * Encodes the id as pageIndex * 100_000 + position; pageIndex 2 with position 3 gives 200003.
     * Ids stay distinct only while there are fewer than 100_000 categories.
     */
    override fun getItemId(position: Int): Long = pageIndex.toLong() * ID_STRIDE + position

    /**
     * Inverse of getItemId: 200003 / 100_000 is 2 and 200003 % 100_000 is 3, so this id is kept
     * only when pageIndex is 2 and at least four categories exist.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId / ID_STRIDE == pageIndex.toLong() && itemId % ID_STRIDE in 0 until categories.size

    override fun createFragment(position: Int): Fragment = CategoryPageFragment().apply {
        arguments = Bundle().apply { putInt(KEY_CATEGORY_ID, categories[position].id) }
    }

    /**
     * 一个分类的壁纸, 两列显示第一页
     */
    class CategoryPageFragment : Fragment() {
        /**
         * Lives as long as the fragment, across view recreation; each new RecordAdapter from
         * onCreateView reads this same list.
         */
        private val records = mutableListOf<WallPaperSourceBean.RecordsBean>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return RecyclerView(inflater.context).apply {
                layoutManager = GridLayoutManager(inflater.context, 2)
                adapter = RecordAdapter(records)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val categoryId = requireArguments().getInt(KEY_CATEGORY_ID)
            // Requests page 1 with PAGE_SIZE records, using the argument slots that
            // ChosenDetailViewModel fills with page and size; the category id goes in as a string.
            WallpaperModel().requestWallpaperList(false, categoryId.toString(), 0, 1, 1, 1, PAGE_SIZE,
                object : IResponse<WallPaperSourceBean> {
                    override fun onSuccess(bean: WallPaperSourceBean?) {
                        // If the response arrives after the view is gone, view is null and the
                        // result is dropped without touching records.
                        val list = this@CategoryPageFragment.view as? RecyclerView ?: return
                        records.clear()
                        records.addAll(bean?.records ?: emptyList())
                        // Refreshes the whole list because every record was replaced; a null bean
                        // or null records leaves the grid empty.
                        list.adapter?.notifyDataSetChanged()
                    }

                    // A failure leaves whatever the grid already shows.
                    override fun onFailure(code: String?, msg: String?) {}
                })
        }
    }

    private class RecordAdapter(private val records: List<WallPaperSourceBean.RecordsBean>) :
        RecyclerView.Adapter<RecordAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_detail, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = records[position]
            holder.titleView.text = item.title
            Glide.with(holder.imageView)
                .load(item.sourceUrlSmall)
                .placeholder(PlaceholderUtils.getPlaceholder())
                .into(holder.imageView)
        }

        override fun getItemCount(): Int = records.size

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * item_collection_detail must provide iv_item_img and tv_title.
             */
            val imageView: ImageView = itemView.findViewById(R.id.iv_item_img)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }

    companion object {
        private const val ID_STRIDE = 100_000L
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val PAGE_SIZE = 20
    }
}
