package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LaunchProvider : IProvider {

    fun prepare(context: Context)

    fun isReady(): Boolean

    fun onInit(context: Context)
}
