package unnamed

import android.util.SparseIntArray

import androidx.annotation.LayoutRes

import com.quavafen.template.StringDecryptor

abstract class BaseMultiTypeAdapter<T>(
    private var layoutMap: SparseIntArray = SparseIntArray()
) {
    private var layoutArraySet = false
    private var singleLayoutSet = false

    abstract fun getItemViewType(data: List<T>, position: Int): Int

    private fun putLayout(viewType: Int, @LayoutRes layoutId: Int) {
        layoutMap.put(viewType, layoutId)
    }

    private fun checkNotAlreadySet(alreadySet: Boolean) {
        if (alreadySet) throw IllegalArgumentException(StringDecryptor.decryptText(""))
    }

    fun addItemLayouts(@LayoutRes vararg layoutIds: Int): BaseMultiTypeAdapter<T> {
        this.layoutArraySet = true
        checkNotAlreadySet(singleLayoutSet)
        for (i in layoutIds.indices) {
            this.putLayout(i, layoutIds[i])
        }
        return this
    }

    fun addItemLayout(viewType: Int, @LayoutRes layoutId: Int): BaseMultiTypeAdapter<T> {
        this.singleLayoutSet = true
        checkNotAlreadySet(layoutArraySet)
        this.putLayout(viewType, layoutId)
        return this
    }

    fun getLayoutId(viewType: Int): Int {
        val layout = layoutMap.get(viewType)
        if (layout == 0) throw IllegalArgumentException(
            StringDecryptor.decryptText("") + viewType + StringDecryptor.decryptText("")
        )
        return layout
    }
}
