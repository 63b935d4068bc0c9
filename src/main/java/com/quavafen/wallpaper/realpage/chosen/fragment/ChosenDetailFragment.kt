package com.quavafen.wallpaper.realpage.chosen.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.FragmentChosenDetailBinding
import com.quavafen.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.quavafen.wallpaper.utils.TraceUtils
import com.quavafen.wallpaper.utils.WallpaperListCache
import com.quavafen.wallpaper.view.CusLoadMoreLayout
import com.quavafen.wallpaper.view.CusRefreshLayout
import com.tools.base.utils.EventTracker
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.tool.base.fragment.AbstractFragment
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 精选详情 Fragment
 */
class ChosenDetailFragment : AbstractFragment<FragmentChosenDetailBinding>() {
    
    private val viewModel: ChosenDetailViewModel by viewModels()
    private lateinit var adapter: WallpaperAdapter
    
    // 参数
    private var source: String = ""
    private var categoryId: Int = -1
    private var itemId: Int = -1
    private var tag: String = ""
    private val mode: Int = 2
    
    // 列表和状态
    private var isLoadingMore = false
    private var initialized = false
    private var toolbarShowStatus = 2
    private var selectedIndex: Int = -1
    
    // 详情页数据
    private var coverUrl: String = ""
    private var title: String = ""
    private var subtitle: String = ""
    
    companion object {
        fun newInstance(
            source: String,
            categoryId: Int,
            itemId: Int,
            tag: String,
            coverUrl: String,
            title: String,
            subtitle: String
        ): ChosenDetailFragment {
            val fragment = ChosenDetailFragment()
            val args = Bundle()
            args.putString(StringDecryptor.decryptText(""), source)
            args.putInt(StringDecryptor.decryptText(""), categoryId)
            args.putInt(StringDecryptor.decryptText(""), itemId)
            args.putString(StringDecryptor.decryptText(""), tag)
            args.putString(StringDecryptor.decryptText(""), coverUrl)
            args.putString(StringDecryptor.decryptText(""), title)
            args.putString(StringDecryptor.decryptText(""), subtitle)
            StringDecryptor.decryptText("")
            val message = StringDecryptor.decryptText("") + categoryId + StringDecryptor.decryptText("") + itemId + StringDecryptor.decryptText("") + tag
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChosenDetailBinding {
        return FragmentChosenDetailBinding.inflate(inflater)
    }
    
    override fun initView() {
        // 获取参数
        arguments?.run {
            source = getString(StringDecryptor.decryptText("")) ?: ""
            categoryId = getInt(StringDecryptor.decryptText(""))
            itemId = getInt(StringDecryptor.decryptText(""))
            tag = getString(StringDecryptor.decryptText("")) ?: ""
            coverUrl = getString(StringDecryptor.decryptText("")) ?: ""
            title = getString(StringDecryptor.decryptText("")) ?: ""
            subtitle = getString(StringDecryptor.decryptText("")) ?: ""
        }
        
        initialized = true
        
        // 填充头部数据
        initHeader()
        
        // 初始化RecyclerView
        initRecyclerView()
        
        // 初始化刷新组件
        initRefresh()
        
        // 初始化监听器
        initListeners()
    }
    
    override fun initData() {
        // 观察数据加载
        viewModel.getRecordsLiveData().observe(viewLifecycleOwner) { records ->
            TraceUtils.stop()
            if (records == null) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                return@observe
            }
            if (isLoadingMore) {
                binding.refreshLayout.finishLoadMore()
                if (records.isNotEmpty()) {
                    adapter.appendData(records)
                } else {
                    if (mode == 2) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                binding.refreshLayout.finishRefresh()
                adapter.replaceData(records)
            }
        }
        TraceUtils.start(context)
        
        // 加载数据
        loadData()
    }
    
    private fun initHeader() {
        binding.titleText.text = title
        binding.toolbarTitle.text = title
        binding.subtitleText.text = subtitle
        
        // 加载封面图
        val requestOptions = RequestOptions.bitmapTransform(BlurTransformation(10, 3))
        Glide.with(this)
            .load(coverUrl)
            .apply(requestOptions)
            .into(binding.coverImage)
    }
    
    private fun initRecyclerView() {
        adapter = WallpaperAdapter(
            requireContext(),
            mutableListOf()
        )
        
        val padding = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@ChosenDetailFragment.adapter
            
            // 设置 ItemDecoration
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    when (position % 2) {
                        0 -> {
                            // 左边项
                            outRect.right = padding / 2
                        }
                        1 -> {
                            // 右边项
                            outRect.left = padding / 2
                        }
                    }
                    outRect.bottom = padding
                }
            })
            
            // 设置滚动监听
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onRecyclerViewIdle(recyclerView)
                    }
                }
            })
        }
        
        // 设置item点击事件
        adapter.setOnItemClickListener { item, index ->
            var sourceType = -1
            if (source == StringDecryptor.decryptText("")) {
                sourceType = 24
            } else if (source == StringDecryptor.decryptText("")) {
                sourceType = 25
            }
            
            ARouter.getInstance()
                .build(StringDecryptor.decryptText(""))
                .withString(StringDecryptor.decryptText(""), itemId.toString())
                .withInt(StringDecryptor.decryptText(""), viewModel.getCurrentPage() - 1)
                .withInt(StringDecryptor.decryptText(""), index)
                .withInt(StringDecryptor.decryptText(""), 1)
                .withInt(StringDecryptor.decryptText(""), categoryId)
                .withInt(StringDecryptor.decryptText(""), 1)
                .withInt(StringDecryptor.decryptText(""), mode)
                .withInt(StringDecryptor.decryptText(""), sourceType)
                .withString(StringDecryptor.decryptText(""), source)
                .navigation()
        }
    }
    
    private fun onRecyclerViewIdle(recyclerView: RecyclerView) {
    }
    
    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        
        binding.refreshLayout.setOnLoadMoreListener {
            isLoadingMore = true
            loadData()
        }
        
        binding.refreshLayout.setOnRefreshListener {
            isLoadingMore = false
            viewModel.setCurrentPage(1)
            loadData()
        }
    }
    
    private fun initListeners() {
        // 监听AppBar滑动
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (toolbarShowStatus == 2 && verticalOffset == 0) {
                binding.toolbarTitle.visibility = View.GONE
                binding.recyclerView.setBackgroundColor(Color.parseColor(StringDecryptor.decryptText("")))
            } else {
                binding.toolbarTitle.visibility = View.VISIBLE
                binding.recyclerView.setBackgroundColor(Color.parseColor(StringDecryptor.decryptText("")))
            }
            
            if (toolbarShowStatus != 2 && verticalOffset == 0) {
                toolbarShowStatus++
            }
        })
        
        // 返回按钮
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
    }
    
    private fun loadData() {
        viewModel.loadWallpapers(
            itemId,
            viewModel.getCurrentPage(),
            20,
            categoryId,
            tag,
            mode
        )
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
    
    override fun onBackPressed(): Boolean {
        return false
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * 简单的适配器
     */
    private class WallpaperAdapter(
        private val context: android.content.Context,
        mData: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {
        
        var data: MutableList<WallPaperSourceBean.RecordsBean> = mData
            private set
        
        private var itemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_detail, parent, false)
            return WallpaperViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = data[position]
            EventTracker.trackEvent(StringDecryptor.decryptText(""), item.sourceId, item.id)
            
            when (item.type) {
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
                }
                10 -> {
                    holder.smallIcon4d.visibility = View.VISIBLE
                    holder.smallIcon.visibility = View.GONE
                }
                else -> {
                    holder.smallIcon.visibility = View.GONE
                    holder.smallIcon4d.visibility = View.GONE
                }
            }
            
            holder.titleView.text = item.title
            Glide.with(context)
                .load(item.sourceUrlSmall)
                .placeholder(com.tools.base.utils.PlaceholderUtils.getPlaceholder())
                .error(com.tools.base.utils.PlaceholderUtils.getPlaceholder())
                .into(holder.imageView)
            
            // 设置点击事件
            holder.itemView.setOnClickListener {
                WallpaperListCache.setList(data)
                itemClickListener?.invoke(item, position)
            }
        }
        
        override fun getItemCount(): Int {
            return data.size
        }
        
        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            itemClickListener = listener
        }
        
        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(newData: List<WallPaperSourceBean.RecordsBean>) {
            this.data = newData.toMutableList()
            notifyDataSetChanged()
        }
        
        fun appendData(newData: List<WallPaperSourceBean.RecordsBean>) {
            if (newData.isNotEmpty()) {
                val insertStartPos = data.size
                data.addAll(newData)
                notifyItemRangeInserted(insertStartPos, newData.size)
            }
        }
        
        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }
}
