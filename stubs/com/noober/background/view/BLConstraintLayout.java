// Stand-in for com.noober.background.view.BLConstraintLayout (BackgroundLibrary, served by no
// registry): a ConstraintLayout that takes its background from the bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {

  public BLConstraintLayout(Context context) {
    this(context, null);
  }

  public BLConstraintLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    BLBackground.apply(this, context, attrs);
  }
}
