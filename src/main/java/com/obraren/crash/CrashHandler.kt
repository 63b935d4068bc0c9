package com.obraren.crash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.bucket.AppConfig
import unnamed.ChannelInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CrashHandler {
    
    // 默认的 系统异常处理
    private val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    
    
    /**
     * 操作系统的相关符号
     */
    val FILE_SEPARATOR: String? = System.getProperty(StringDecryptor.decryptString(""))
    
    
    interface OnCrashListener {
        fun onCrash(crashReport: String?, throwable: Throwable?)
    }
    
    
    class CrashRestartListener internal constructor(
        private val context: Context,
        private val intent: Intent
    ) :
        OnCrashListener {
        override fun onCrash(crashReport: String?, throwable: Throwable?) {
            crashReport?.let {
                CrashLogManager.handleCrash(context, crashReport, intent)
            }
        }
    }
    
    
    /**
     * 创建 系统异常处理
     */
    private fun createUncaughtHandler(
        crashDir: String,
        crashListener: OnCrashListener?
    ): Thread.UncaughtExceptionHandler {
        return Thread.UncaughtExceptionHandler { thread, throwable ->
            writeCrashLog(crashDir, crashListener, thread, throwable)
            defaultExceptionHandler?.uncaughtException(thread, throwable)
        }
    }
    
    /**
     * 写crash 日志
     */
    private fun writeCrashLog(
        crashDir: String,
        crashListener: OnCrashListener?,
        thread: Thread,
        throwable: Throwable
    ) {
        val simpleDateFormat = SimpleDateFormat(StringDecryptor.decryptString(""))
        val timestamp = simpleDateFormat.format(Date())
        val separator =
            StringDecryptor.decryptString("")
        
        var errorInfo = (separator
                          + AppUtils.getAppName() + StringDecryptor.decryptString("") + AppConfig.getInstance().getProductId() + StringDecryptor.decryptString(
            ""
        )
                          + DeviceUtils.getAndroidID() + StringDecryptor.decryptString("") + ChannelInfo.getChannel() + StringDecryptor.decryptString(
            ""
        )
                          + Build.MANUFACTURER + StringDecryptor.decryptString("") + Build.MODEL + StringDecryptor.decryptString(
            ""
        )
                          + Build.VERSION.RELEASE + StringDecryptor.decryptString("") + Build.VERSION.SDK_INT + StringDecryptor.decryptString(
            ""
        )
                          + AppUtils.getAppVersionName() + StringDecryptor.decryptString("") + AppUtils.getAppVersionCode() + StringDecryptor.decryptString(
            ""
        )).trimIndent()
        
        errorInfo += ThrowableUtils.getFullStackTrace(throwable)
        
        
        FileIOUtils.writeFileFromString(crashDir + timestamp + StringDecryptor.decryptString(""), errorInfo, true)
        
        crashListener?.onCrash(errorInfo, throwable)
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // 不同调用方式
    ///////////////////////////////////////////////////////////////////////////
    
    
    @SuppressLint("MissingPermission")
    fun install() {
        installDir("")
    }
    
    /**
     * Install to the given dir.
     *
     * @param crashDir The dir for crash.
     */
    fun installInFile(crashDir: File) {
        installAt(crashDir.absolutePath, null)
    }
    
    /**
     * Install in file with listener.
     *
     * @see .installInFile
     *
     * @param crashListener The crash listener for crash.
     */
    fun installInFileWithListener(crashDir: File, crashListener: OnCrashListener?) {
        installAt(crashDir.absolutePath, crashListener)
    }
    
    /**
     * Install to the default dir with a listener that hands the crash report
     * and the given intent to [CrashLogManager].
     *
     * @see .installWithListener
     */
    fun installWithRestart(
        context: Context, intent: Intent
    ) {
        installAt(
            "",
            CrashHandler.CrashRestartListener(context, intent)
        )
    }
    
    
    /**
     * Install with listener.
     *
     * The dir lies under context.getExternalFilesDir(null) if the SD card is enabled and that dir exists,
     * else under context.getFilesDir().
     *
     * @see .installDir
     *
     * @param crashListener The crash listener for crash.
     */
    fun installWithListener(crashListener: OnCrashListener?) {
        installAt("", crashListener)
    }
    
    /**
     * Install to dir.
     *
     * @param crashDir The dir for crash.
     */
    fun installDir(crashDir: String) {
        installAt(crashDir, null)
    }
    
    
    /**
     * 核心, 安装位置
     */
    fun installAt(crashDir: String, crashListener: OnCrashListener?) {
        
        
        val realCrashDir =
            when {
                StringUtils.isSpace(crashDir) -> // 是空格
                    if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
                        (Utils.getApp().getExternalFilesDir(null).toString() + FILE_SEPARATOR + StringDecryptor.decryptString(
                            ""
                        ) + FILE_SEPARATOR)
                    } else {
                        (Utils.getApp().filesDir.toString() + FILE_SEPARATOR + StringDecryptor.decryptString("") + FILE_SEPARATOR)
                    }
                (FILE_SEPARATOR?.let { crashDir.endsWith(it) } == true) ->
                    crashDir
                else ->
                    crashDir + FILE_SEPARATOR
            }
        
        // 替换核心代码
        val crashHandler = createUncaughtHandler(realCrashDir, crashListener)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }
    
    
}
