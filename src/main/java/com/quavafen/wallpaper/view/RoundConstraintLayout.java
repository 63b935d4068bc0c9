/*
 * Clips a ConstraintLayout to a rounded rectangle. The constructor reads round_radius from the
 * layout attributes and installs an outline provider that builds a rounded rectangle over the
 * view's size. It then turns on outline clipping, so the background and children are cut off at
 * that shape.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;

/**
 * A ConstraintLayout whose background and children are clipped to a rectangle with rounded
 * corners of radius round_radius.
 */
public class RoundConstraintLayout extends ConstraintLayout {
  private final float radius;

  public RoundConstraintLayout(@NonNull Context context) {
    this(context, null);
  }

  public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
    // A missing attribute gives 0, which is a plain rectangle. The radius is fixed for the life of
    // the view.
    radius = a.getDimension(R.styleable.RoundConstraintLayout_round_radius, 0f);
    a.recycle();
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        // Width and height are read each time the outline is requested, so the outline follows the
        // view's size after layout.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
      }
    });
    setClipToOutline(true);
  }
}
