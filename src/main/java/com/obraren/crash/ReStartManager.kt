package com.obraren.crash

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 启动 Crash 页面或重启页面, 任何 Context 都可以
 */
class ReStartManager private constructor() {
    
    companion object {
        /**
         * Created on first use. The default lazy is synchronized, so concurrent callers share one
         * instance.
         */
        @JvmStatic
        val instance: ReStartManager by lazy { ReStartManager() }
    }
    
    /**
     * 非 Activity 的 Context 需要新任务栈
     */
    fun launch(context: Context, intent: Intent) {
        if (context !is Activity) {
            // The flag is added to the caller's Intent itself, so it stays set if that intent is
            // used again.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
