/*
 * Binds the view tree of R.layout.dialog_normal_awesome and keeps typed references to seven views,
 * with the container and confirm text typed as BLConstraintLayout and BLTextView from the
 * background library. inflate creates the tree and hands it to bind, and bind may also be given an
 * already inflated tree. All lookups happen once inside bind, so the fields never change
 * afterwards.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class DialogNormalAwesomeBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the only view not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLConstraintLayout dialogLayout;

  @NonNull
  public final ImageView closeIcon1;

  @NonNull
  public final ImageView closeIcon2;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final BLTextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private DialogNormalAwesomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BLConstraintLayout dialogLayout, @NonNull ImageView closeIcon1,
      @NonNull ImageView closeIcon2, @NonNull ImageView topBackground,
      @NonNull TextView cancelText, @NonNull BLTextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeIcon1 = closeIcon1;
    this.closeIcon2 = closeIcon2;
    this.topBackground = topBackground;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalAwesomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalAwesomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches; the addView call below does it, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_normal_awesome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalAwesomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_dialog;
      // findViewById's result is cast to BLConstraintLayout, so a view of another class under
      // cl_dialog fails with a ClassCastException.
      BLConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView closeIcon1 = rootView.findViewById(id);
      if (closeIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView closeIcon2 = rootView.findViewById(id);
      if (closeIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_topBg;
      ImageView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A top element other than RelativeLayout fails this cast.
      return new DialogNormalAwesomeBinding((RelativeLayout) rootView, dialogLayout, closeIcon1,
          closeIcon2, topBackground, cancelText, confirmText, titleText);
    }
    // Runs only after a break, when id is the view that was missing; if iv_close2 is absent, two
    // views are found first and R.id.iv_close2's resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown text is StringDecryptor's result for a fixed argument followed by that name.
    throw new NullPointerException(StringDecryptor.decryptText("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
