/*
 * Stand-in for com.xm.ark.base.utils.toast.ToastUtils of the ad SDK (no registry serves it):
 * shows one toast at a time, cancelling the one still on screen.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast currentToast;

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        currentToast.show();
    }
}
