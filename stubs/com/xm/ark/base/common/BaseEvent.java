/*
 * Stand-in for com.xm.ark.base.common.BaseEvent of the ad SDK (no registry serves it): an event
 * carrying a type code and its data.
 */
package com.xm.ark.base.common;

public class BaseEvent<T> {

    private final int what;

    private final T data;

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
