/*
 * Stand-in for com.xm.ark.debugtools.model.DebugModel of the SDK's debug kit (no registry
 * serves it): one item of a debug page, a title and what a click on it does.
 */
package com.xm.ark.debugtools.model;

import android.app.Activity;

public class DebugModel {

    private final Activity activity;

    private final String title;

    private final Runnable action;

    private DebugModel(Activity activity, String title, Runnable action) {
        this.activity = activity;
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Activity activity, String title, Runnable action) {
        return new DebugModel(activity, title, action);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public void onClick() {
        action.run();
    }
}
