/*
 * Times a run of steps through one set of process-wide fields. start resets the step counter and
 * the clock, each markStep logs the time since the previous mark, and stop logs the total once. A
 * second start begins a new run over the same fields.
 */
package com.quavafen.wallpaper.utils

import android.content.Context
import android.os.SystemClock
import android.util.Log

/**
 * 耗时追踪: start 开始计时, markStep 记录每一步距上一步的耗时, stop 输出总耗时并结束
 */
object TraceUtils {
    private const val TAG = "TraceUtils"

    /**
     * Simple class name of the context given to start, or empty when it was null; it prefixes
     * every log line.
     */
    private var name: String = ""
    private var startTime = 0L
    private var lastStepTime = 0L
    private var step = 0

    @JvmStatic
    fun start(context: Context?) {
        name = context?.javaClass?.simpleName ?: ""
        startTime = SystemClock.elapsedRealtime()
        lastStepTime = startTime
        step = 0
    }

    @JvmStatic
    fun markStep() {
        val now = SystemClock.elapsedRealtime()
        // Example: start at 1000 ms, then marks at 1250 and 1400, log step 1: 250 ms and step 2:
        // 150 ms.
        step++
        Log.d(TAG, "$name step $step: ${now - lastStepTime} ms")
        lastStepTime = now
    }

    @JvmStatic
    fun stop() {
        // A startTime of 0 means no run is open, so a stop with no start before it logs nothing.
        if (startTime == 0L) return
        Log.d(TAG, "$name total: ${SystemClock.elapsedRealtime() - startTime} ms, $step steps")
        startTime = 0L
    }
}
