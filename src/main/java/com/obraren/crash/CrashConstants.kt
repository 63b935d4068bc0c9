package com.obraren.crash

import com.quavafen.template.StringDecryptor

interface CrashConstants {
    companion object {
        /**
         * 上次上报 Crash 的时间
         */
        @JvmField
        val LAST_CRASH_TIME_KEY: String = StringDecryptor.decryptString("")
        
        @JvmField
        val CRASH_SETTING_KEY: String = StringDecryptor.decryptString("")
    }
}
