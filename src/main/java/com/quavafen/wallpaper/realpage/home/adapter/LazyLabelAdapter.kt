/*
 * Builds one label view per category from layoutId and marks the current one through
 * View.isSelected, leaving each label's contents to bindLabel in subclasses. setSelectedPosition
 * redraws only the old and new labels. A click reports the label's current adapter position to the
 * registered listener.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.bean.WallPaperCategoryBean

/**
 * 分类标签条的适配器: 每个分类一个标签, 记录选中项并回调点击; 标签内容由子类按自己的布局绑定
 */
abstract class LazyLabelAdapter(
    protected val context: Context,
    private val categories: List<WallPaperCategoryBean>,
    private val layoutId: Int
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHolder>() {

    private var selectedPosition = 0
    private var onLabelClick: ((Int) -> Unit)? = null

    abstract fun bindLabel(itemView: View, category: WallPaperCategoryBean)

    fun setOnLabelClickListener(listener: (Int) -> Unit) {
        onLabelClick = listener
    }

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Moving from 0 to 3 rebinds items 0 and 3, so both update isSelected; choosing the
        // current position rebinds it twice.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        return LabelHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        // Set before bindLabel, so a subclass can read isSelected while binding.
        holder.itemView.isSelected = position == selectedPosition
        bindLabel(holder.itemView, categories[position])
        holder.itemView.setOnClickListener {
            // Read at click time rather than captured at bind, so a label that moved still reports
            // its current index; NO_POSITION during removal is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onLabelClick?.invoke(index)
        }
    }

    override fun getItemCount(): Int = categories.size

    class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
