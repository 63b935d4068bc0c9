/*
 * Stand-in for the timer of the ad SDK's loader nodes (no registry serves the SDK): the delay
 * and timeout of a load and the observers waiting on it.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class LoadTimer {

    private final List<Observer> observers = new ArrayList<>();

    private final long timeoutMs;

    private long delayMs;

    public LoadTimer(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setDelay(long delayMs) {
        this.delayMs = delayMs;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public List<Observer> getObservers() {
        return observers;
    }
}
