package com.obraren.crash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.utils.AppForegroundChecker
import com.obraren.tool.utils.PreferenceStore
import com.tools.base.utils.EventTracker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ShellUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CrashLogManager {
    
    private const val MAX_LOG_COUNT = 10
    
    private var logDir = ""
    private var crashMessage: String = ""
    private var restartIntent: Intent? = null
    
    /**
     * 显示 Crash 页面或重启
     */
    private fun dispatchCrashUi(context: Context) {
        
        // 根据 状态结果 来执行 UI 操作
        if (AppForegroundChecker.isForeground()) {
            showCrashActivity(context = context)
        } else {
            restartIfNeeded()
        }
    }
    
    private fun handleCrashRestart() {
        cleanupLogsIfNeeded()
        
        val launchContext: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        startRestart(launchContext, restartIntent)
        
        val now = System.currentTimeMillis()
        val lastCrashTime = PreferenceStore.getLong(CrashConstants.LAST_CRASH_TIME_KEY)
        
        if (now - lastCrashTime < 2 * 60 * 1000) return
        PreferenceStore.putLong(CrashConstants.LAST_CRASH_TIME_KEY, now)
        
        // 触发上报
        reportCrashEvent()
    }
    
    private fun startRestart(context: Context, intent: Intent?) {
        if (intent != null) {
            ReStartManager.instance.launch(context, intent)
        }
    }
    
    private fun reportCrashEvent() {
        EventTracker.trackEvent(
            StringDecryptor.decryptString(""),
            StringDecryptor.decryptString(""),
            AppConfig.getInstance().getProductId(),
            StringDecryptor.decryptString(""),
            StringDecryptor.decryptString(""),
            StringDecryptor.decryptString(""), crashMessage
        )
    }
    
    @SuppressLint("SimpleDateFormat")
    private fun cleanupLogsIfNeeded() {
        val crashLogs = FileUtils.listFilesInDir(logDir)
        if (!crashLogs.isNullOrEmpty()) {
            val today = SimpleDateFormat(StringDecryptor.decryptString("")).format(Date())
            val todayLogs = filterLogsByDate(crashLogs, today)
            if (todayLogs.size >= MAX_LOG_COUNT) {
                uploadCrashLogs()
                deleteOldLogs()
            }
        }
    }
    
    private fun deleteOldLogs() {
        val crashLogs = FileUtils.listFilesInDir(logDir)
        if (!crashLogs.isNullOrEmpty()) {
            val today = SimpleDateFormat(StringDecryptor.decryptString("")).format(Date())
            val todayLogs = filterLogsByDate(crashLogs, today)
            for (i in todayLogs.indices) {
                todayLogs[i].delete()
            }
        }
    }
    
    private fun filterLogsByDate(crashLogs: List<File>, today: String): MutableList<File> {
        val todayLogs = mutableListOf<File>()
        for (i in crashLogs.indices) {
            if (crashLogs[i].name.startsWith(today)) {
                todayLogs.add(crashLogs[i])
            }
        }
        return todayLogs
    }
    
    fun showCrashActivity(context: Context) {
        val intent = Intent(context, CrashActivity::class.java)
        intent.putExtra(StringDecryptor.decryptString(""), crashMessage)
        startRestart(context, intent)
    }
    
    fun handleCrash(context: Context, crashReport: String, intent: Intent) {
        if (TextUtils.isEmpty(crashReport)) return
        
        logDir = when {
            SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null -> {
                (Utils.getApp().getExternalFilesDir(null).toString() + CrashHandler.FILE_SEPARATOR + StringDecryptor.decryptString("") + CrashHandler.FILE_SEPARATOR)
            }
            else -> {
                (Utils.getApp().filesDir.toString() + CrashHandler.FILE_SEPARATOR + StringDecryptor.decryptString("") + CrashHandler.FILE_SEPARATOR)
            }
        }
        
        this.crashMessage = crashReport
        this.restartIntent = intent

        dispatchCrashUi(context)
    }
    
    fun setLogDir(logDir: String) {
        CrashLogManager.logDir = logDir
    }
    
    fun getLogDir(): String {
        return logDir
    }
    
    fun restartIfNeeded() {
        handleCrashRestart()
    }
    
    fun setCrashMessage(crashMessage: String) {
        CrashLogManager.crashMessage = crashMessage
    }
    
    fun uploadCrashLogs() {
        val commands = StringDecryptor.decryptString("") + AppConfig.getInstance().getProductId() + StringDecryptor.decryptString("") + shellQuote(crashMessage)
        ShellUtils.execCmd(commands, emptyArray<String>(), false, true)
    }
    
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }
}
