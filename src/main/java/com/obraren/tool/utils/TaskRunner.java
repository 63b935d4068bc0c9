/*
 * Runs the task off the calling thread via the SDK's ThreadUtils, and returns no result or error
 * to the caller.
 */
package com.obraren.tool.utils;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 后台任务：交给 SDK 共享的后台线程池执行，调用方立即返回。
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        ThreadUtils.runInGlobalWorkThread(task);
    }
}
