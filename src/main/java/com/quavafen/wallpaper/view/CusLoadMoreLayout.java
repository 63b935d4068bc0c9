package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The load-more footer of the app's SmartRefreshLayout lists: the library's classic footer
 * (progress and state text, "no more data" once the list is complete).
 */
public class CusLoadMoreLayout extends ClassicsFooter {

  public CusLoadMoreLayout(Context context) {
    this(context, null);
  }

  /**
   * Layout inflation calls this two-argument constructor, so it must stay for the footer to be
   * usable in XML.
   */
  public CusLoadMoreLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
