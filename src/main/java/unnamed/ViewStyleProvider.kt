package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider

interface ViewStyleProvider : IProvider {
    fun applyTextStyle(view: TextView)
    fun applyContainerStyle(view: ViewGroup)
}
