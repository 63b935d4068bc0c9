package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface MainProvider : IProvider {

    fun warmUp(context: Context)

    fun release(context: Context)

    fun isActive(): Boolean

    fun refresh()

    fun isEnabled(): Boolean
}
