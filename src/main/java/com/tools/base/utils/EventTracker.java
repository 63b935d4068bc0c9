/*
 * Records each event as a list holding the event name and then its values. Each list is appended
 * to one process-wide synchronized list and logged. getEvents returns a copy of that list in
 * recording order.
 */
package com.tools.base.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 埋点上报的替身：本机没有统计 SDK，事件只记录在内存里并写入日志，不向外发送。
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    /**
     * Grows with every event; nothing in this class clears it.
     */
    private static final List<List<Object>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventTracker() {
    }

    /**
     * 页面/模块 + 动作
     */
    public static void track(String page, String action) {
        trackEvent(page, action);
    }

    /**
     * 事件名 + 任意个属性值
     */
    public static void trackEvent(String event, Object... values) {
        List<Object> record = new ArrayList<>();
        record.add(event);
        // A null varargs array, passed as an explicit null, records only the name.
        if (values != null) {
            record.addAll(Arrays.asList(values));
        }
        EVENTS.add(record);
        Log.d(TAG, record.toString());
    }

    /**
     * 已记录的事件，每条为 [事件名, 属性值...]，按记录顺序。
     */
    public static List<List<Object>> getEvents() {
        // Copying inside the lock stops other threads from adding while the copy iterates, which
        // the synchronized wrapper alone does not ensure.
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
