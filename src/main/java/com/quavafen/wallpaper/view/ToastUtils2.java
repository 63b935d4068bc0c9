package com.quavafen.wallpaper.view;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Shows the app's toasts from any thread: plain messages briefly, error messages for longer.
 */
public final class ToastUtils2 {

  private ToastUtils2() {
  }

  public static void showToast(CharSequence text) {
    show(text, Toast.LENGTH_SHORT);
  }

  public static void showErrorToast(CharSequence text) {
    show(text, Toast.LENGTH_LONG);
  }

  private static void show(final CharSequence text, final int duration) {
    // Posting to the UI thread lets background threads call this. The application context is used,
    // so no Activity is needed.
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(Utils.getApp(), text, duration).show();
      }
    });
  }
}
