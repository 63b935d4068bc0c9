/*
 * Stands in for the ad SDK's com.xm.ark.base.utils.thread.ThreadUtils (no registry serves the SDK):
 * a shared pool of background worker threads.
 */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadUtils {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final ExecutorService GLOBAL_WORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "global-work-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        GLOBAL_WORK.execute(runnable);
    }
}
