/*
 * Binds the fragment_local_wallpaper layout to typed fields. Both inflate overloads inflate
 * without attaching, then add the root themselves when asked, and both end in bind. bind looks up
 * the two text views by id and fails at once if either is missing, so a built binding always has
 * both.
 */
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beckonandroid.server.ctseligib.a.R;
import com.quavafen.template.StringDecryptor;

/**
 * View binding for fragment_local_wallpaper, holding its LinearLayout root and the two entries.
 */
public final class FragmentLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstEntry;

  @NonNull
  public final TextView secondEntry;

  private FragmentLocalWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstEntry, @NonNull TextView secondEntry) {
    this.rootView = rootView;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams, so the layout root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the first entry and then the second; the id of the first view not found is named in
   * the exception.
   */
  @NonNull
  public static FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.tv_first_entry;
      TextView firstEntry = rootView.findViewById(id);
      if (firstEntry == null) {
        break missingId;
      }

      id = R.id.tv_second_entry;
      TextView secondEntry = rootView.findViewById(id);
      if (secondEntry == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentLocalWallpaperBinding((LinearLayout) rootView, firstEntry, secondEntry);
    }
    // getResourceName gives the package:type/name form, e.g. ending in id/tv_second_entry when
    // only the second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix text with that resource name appended.
    throw new NullPointerException(StringDecryptor.decryptText("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
