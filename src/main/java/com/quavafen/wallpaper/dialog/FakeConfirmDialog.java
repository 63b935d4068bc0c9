package com.quavafen.wallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

/**
 * A confirm dialog with a title, a content text and confirm/cancel buttons. Either button
 * dismisses the dialog and then tells the listener which one was pressed.
 */
public class FakeConfirmDialog extends Dialog {

  /** Told which button closed the dialog. */
  public interface Callback {
    void onConfirm();

    void onCancel();
  }

  private final TextView titleText;
  /** The content text, which subclasses may set again. */
  protected final TextView contentText;
  private final TextView confirmText;
  private final TextView cancelText;
  @Nullable
  private Callback listener;

  public FakeConfirmDialog(@NonNull Context context, @Nullable String content) {
    super(context);
    // Has to come before setContentView; Android rejects window features requested after content
    // is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_fake_confirm);
    if (getWindow() != null) {
      // Lets the rounded corners of the layout show.
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // These lookups need the layout set above; run before it, each would return null.
    titleText = findViewById(R.id.tv_title);
    contentText = findViewById(R.id.tv_content);
    confirmText = findViewById(R.id.tv_confirm);
    cancelText = findViewById(R.id.tv_cancel);
    contentText.setText(content);
    confirmText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes before calling back, so the listener runs with the dialog already gone and may
        // open another.
        dismiss();
        // With no listener set, the button only closes the dialog.
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });
    cancelText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (listener != null) {
          listener.onCancel();
        }
      }
    });
  }

  /** Shows title, plain or styled (e.g. from Html.fromHtml), in the dialog's title text. */
  @Override
  public void setTitle(@Nullable CharSequence title) {
    // The window title is turned off, so the title goes into the layout's own text view instead.
    titleText.setText(title);
  }

  public void setConfirmText(@Nullable CharSequence text) {
    confirmText.setText(text);
  }

  public void setCancelText(@Nullable CharSequence text) {
    cancelText.setText(text);
  }

  public void setListener(@Nullable Callback listener) {
    this.listener = listener;
  }
}
