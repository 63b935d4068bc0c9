package com.quavafen.wallpaper.home

import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beckonandroid.server.ctseligib.a.R
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.xm.ark.utils.PxUtils
import com.obraren.tool.base.ext.setRoundBackground

class HomeInnerFrg : LazyHomeInnerFrg() {
    override fun initView() {
        super.initView()
        val innerBinding = binding as FragmentLazyHomeInnerBinding

        // Reset paddings of the label bar and the content
        innerBinding.labelContainer.setPadding(
            PxUtils.dip2px(4f), PxUtils.dip2px(4f),
            PxUtils.dip2px(4f), PxUtils.dip2px(4f)
        )
        innerBinding.contentLayout.setPadding(0, 0, 0, 0)

        // 给标签条容器加上背景
        setRoundBackground(
            innerBinding.labelContainer,
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        // 再加点左右外边距
        val mlp = innerBinding.labelContainer.layoutParams as ViewGroup.MarginLayoutParams
        mlp.leftMargin = PxUtils.dip2px(12f)
        mlp.rightMargin = PxUtils.dip2px(12f)
        innerBinding.labelContainer.layoutParams = mlp
    }

    override fun createLabelAdapter(): LazyLabelAdapter {
        return FakeLazyLabelAdapter(
            requireContext(), getCategories(),
            R.layout.adapter_lazy_label_item_fake
        )
    }

    override fun createHomeAdapter(): FragmentStateAdapter {
        return FakeHomeInnerAdapter(getPageIndex(), getCategories(), requireActivity())
    }

    override fun isPreloadEnabled(): Boolean = false

    companion object Factory {
        fun createFragment(
            pageIndex: Int,
            startPosition: Int = 0
        ): LazyHomeInnerFrg {
            return HomeInnerFrg().apply {
                setPageIndex(pageIndex)
                setStartPosition(startPosition)
            }
        }
    }
}
