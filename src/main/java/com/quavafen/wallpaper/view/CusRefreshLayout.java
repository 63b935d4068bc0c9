package com.quavafen.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header of the app's SmartRefreshLayout lists: the library's classic header
 * (arrow, progress, state text and last-update line).
 */
public class CusRefreshLayout extends ClassicsHeader {

  public CusRefreshLayout(Context context) {
    this(context, null);
  }

  /**
   * Layout inflation calls this two-argument constructor, so it must stay for the header to be
   * usable in XML.
   */
  public CusRefreshLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
