package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

/**
 * The notice shown after a wallpaper is set: a title and a content text with a confirm and a
 * cancel button, both of which close it; it also closes itself once its countdown runs out.
 */
public class AdAskDialog extends Dialog {

  private final TextView titleText;
  private final TextView contentText;
  private final TextView confirmText;
  private int countdownSeconds;
  private final Runnable autoDismiss = new Runnable() {
    @Override
    public void run() {
      dismiss();
    }
  };

  public AdAskDialog(@NonNull Activity activity, @Nullable String title,
      @Nullable String content) {
    super(activity);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_fake_confirm);
    if (getWindow() != null) {
      // Lets the rounded corners of the layout show.
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    titleText = findViewById(R.id.tv_title);
    contentText = findViewById(R.id.tv_content);
    confirmText = findViewById(R.id.tv_confirm);
    TextView cancelText = findViewById(R.id.tv_cancel);
    titleText.setText(title);
    contentText.setText(content);
    View.OnClickListener close = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    };
    confirmText.setOnClickListener(close);
    cancelText.setOnClickListener(close);
  }

  /**
   * Sets what the dialog shows. countdownSeconds above 0 closes it that long after show; type is
   * the ad position the caller asks about, which this notice (showing no ad) does not use.
   */
  public void setContent(int countdownSeconds, @Nullable String type, @Nullable String title,
      @Nullable String content, @Nullable String confirm) {
    this.countdownSeconds = countdownSeconds;
    titleText.setText(title);
    contentText.setText(content);
    confirmText.setText(confirm);
  }

  @Override
  public void show() {
    super.show();
    if (countdownSeconds > 0) {
      titleText.postDelayed(autoDismiss, countdownSeconds * 1000L);
    }
  }

  @Override
  public void dismiss() {
    titleText.removeCallbacks(autoDismiss);
    super.dismiss();
  }
}
