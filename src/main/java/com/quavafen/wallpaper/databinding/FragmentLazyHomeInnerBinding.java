/*
 * Binds the home category layout by inflating fragment_lazy_home_inner and resolving the label
 * container, the label list, the content container and the ViewPager2 into final fields. inflate
 * always routes through bind. bind checks the views in order and either returns a binding rooted
 * at the LinearLayout or throws, naming the first missing id. LazyHomeInnerFrg creates this
 * binding in createBinding and reads labelRecyclerView and viewPager from it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

/**
 * View binding for fragment_lazy_home_inner: the label bar (a container around the label list)
 * above the content container that holds the pages.
 */
public final class FragmentLazyHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout labelContainer;

  /**
   * Gets its LinearLayoutManager and adapter from LazyHomeInnerFrg, not from this binding.
   */
  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * LazyHomeInnerFrg sets this view's adapter, offscreen limit and page callback; the binding
   * leaves it unconfigured.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout labelContainer, @NonNull RecyclerView labelRecyclerView,
      @NonNull FrameLayout contentLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
    this.labelRecyclerView = labelRecyclerView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach=false, so the parent only provides LayoutParams; attaching happens
    // once, below.
    View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four views in turn; the id of the first one not found is named in the exception.
   */
  @NonNull
  public static FragmentLazyHomeInnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.fl_label_container;
      FrameLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView labelRecyclerView = rootView.findViewById(id);
      if (labelRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentLazyHomeInnerBinding((LinearLayout) rootView, labelContainer,
          labelRecyclerView, contentLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decrypted fixed prefix plus the full resource name of the missing id, for
    // example one ending in id/vp_content.
    throw new NullPointerException(StringDecryptor.decryptText("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
