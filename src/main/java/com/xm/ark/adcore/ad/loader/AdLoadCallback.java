package com.xm.ark.adcore.ad.loader;

public interface AdLoadCallback {
    void onStart();

    Runnable getTimeoutTask();

    void onFinish();

    void onCancel();

    boolean isLoaded();

    void onRelease();
}
