/*
 * Shows crash text passed in the launching intent as a string extra, in a single TextView, and
 * does nothing else.
 */
package com.obraren.crash

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.obraren.tool.base.R
import com.quavafen.template.StringDecryptor

/**
 * Crash 页面: 显示启动时带来的 Crash 信息
 */
class CrashActivity : Activity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain crash_message, or findViewById returns null and setting its text
        // below throws.
        setContentView(R.layout.activity_crash)
        // 与 CrashLogManager.showCrashActivity 放入时的 key 相同
        findViewById<TextView>(R.id.crash_message).text = intent.getStringExtra(StringDecryptor.decryptString(""))
    }
}
