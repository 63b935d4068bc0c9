/*
 * Binds the chosen-detail layout by inflating fragment_chosen_detail and resolving its header
 * views and the refreshable list into final fields, so callers need no lookups of their own. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed order. It then either
 * builds the binding with the root cast to CoordinatorLayout or throws, naming the first id it did
 * not find. The binding only holds references and keeps no other state.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for fragment_chosen_detail: the collapsing header (cover, title, subtitle, back
 * button and toolbar title) above the refreshable two-column list.
 */
public final class FragmentChosenDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it before passing it to the
   * constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentChosenDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull ImageView coverImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is attached
    // nowhere; this suits callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies LayoutParams; any attaching
    // happens once, below.
    View root = inflater.inflate(R.layout.fragment_chosen_detail, parent, false);
    if (attachToParent) {
      // A null parent here throws whenever attachToParent is true, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in turn; the id of the first one not found is named in the exception.
   */
  @NonNull
  public static FragmentChosenDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // runs only when all eight views are found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout.
      return new FragmentChosenDetailBinding((CoordinatorLayout) rootView, appBar, backButton,
          coverImage, recyclerView, refreshLayout, subtitleText, titleText, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing cover view
    // gives a name ending in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decrypted fixed prefix followed by that resource name, and the exception
    // type is NullPointerException.
    throw new NullPointerException(StringDecryptor.decryptText("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
