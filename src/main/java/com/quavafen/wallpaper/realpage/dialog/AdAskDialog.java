package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.dialog.FakeConfirmDialog;

/**
 * The notice shown after a wallpaper is set: a title and a content text with a confirm and a
 * cancel button, both of which close it; it also closes itself once its countdown runs out.
 */
public class AdAskDialog extends FakeConfirmDialog {

  private int countdownSeconds;
  private final Runnable autoDismiss = new Runnable() {
    @Override
    public void run() {
      dismiss();
    }
  };

  public AdAskDialog(@NonNull Activity activity, @Nullable String title,
      @Nullable String content) {
    super(activity, content);
    // Goes to the title text view, which super has set up by now.
    setTitle(title);
  }

  /**
   * Sets what the dialog shows. countdownSeconds above 0 closes it that long after show; type is
   * the ad position the caller asks about, which this notice (showing no ad) does not use.
   */
  public void setContent(int countdownSeconds, @Nullable String type, @Nullable String title,
      @Nullable String content, @Nullable String confirm) {
    this.countdownSeconds = countdownSeconds;
    setTitle(title);
    contentText.setText(content);
    setConfirmText(confirm);
  }

  @Override
  public void show() {
    super.show();
    // Read at show time only; calling setContent after show does not start or change a timer.
    if (countdownSeconds > 0) {
      // Widened to long before multiplying so it cannot overflow int; 5 seconds gives 5000 ms.
      contentText.postDelayed(autoDismiss, countdownSeconds * 1000L);
    }
  }

  @Override
  public void dismiss() {
    // Drops a pending auto-close so it cannot fire on a later show.
    contentText.removeCallbacks(autoDismiss);
    super.dismiss();
  }
}
