// Stand-in for com.noober.background.view.BLTextView (BackgroundLibrary, served by no registry):
// an AppCompatTextView that takes its background from the bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {

  public BLTextView(Context context) {
    this(context, null);
  }

  public BLTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    BLBackground.apply(this, context, attrs);
  }
}
