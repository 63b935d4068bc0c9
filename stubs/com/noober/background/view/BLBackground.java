// Stand-in for the background drawing of com.noober.background (BackgroundLibrary), which no
// registry serves: builds a view's background from the bl_* attributes its layout gives it.
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.quavafen.wallpaper.R;

final class BLBackground {

  private BLBackground() {
  }

  /** Sets a rounded solid/stroked background on view when its layout gives any bl_* attribute. */
  static void apply(View view, Context context, AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLBackground);
    try {
      // Only solid color, stroke and corner radius are read here; the library also reads gradient
      // and pressed-state attributes.
      boolean hasSolid = a.hasValue(R.styleable.BLBackground_bl_solid_color);
      boolean hasStroke = a.hasValue(R.styleable.BLBackground_bl_stroke_color);
      if (!hasSolid && !hasStroke && !a.hasValue(R.styleable.BLBackground_bl_corners_radius)) {
        return;
      }
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(GradientDrawable.RECTANGLE);
      drawable.setCornerRadius(a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0f));
      if (hasSolid) {
        drawable.setColor(a.getColor(R.styleable.BLBackground_bl_solid_color, 0));
      }
      if (hasStroke) {
        drawable.setStroke(a.getDimensionPixelSize(R.styleable.BLBackground_bl_stroke_width, 1),
            a.getColor(R.styleable.BLBackground_bl_stroke_color, 0));
      }
      view.setBackground(drawable);
    } finally {
      a.recycle();
    }
  }
}
