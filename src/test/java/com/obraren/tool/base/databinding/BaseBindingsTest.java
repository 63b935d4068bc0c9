/*
 * Runs the static checks from DialogBindingsTest on the two tool-base binding classes. The checks
 * find each binding's views by reflection, so a view added to either layout is covered without
 * changing this class.
 */
package com.obraren.tool.base.databinding;

import static com.quavafen.wallpaper.databinding.DialogBindingsTest.checkBindsEveryView;
import static com.quavafen.wallpaper.databinding.DialogBindingsTest.checkNamesEachMissingView;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tool-base bindings inflate their layouts, bind every view, and name a missing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBindingsTest {

  @Test
  public void inflateBindsEveryView() throws Exception {
    // Each check builds its own activity to inflate from.
    checkBindsEveryView(HuyiWindowVideoTipBinding.class);
    checkBindsEveryView(LayoutTitlebarBinding.class);
  }

  @Test
  public void bindNamesTheMissingView() throws Exception {
    checkNamesEachMissingView(HuyiWindowVideoTipBinding.class);
    checkNamesEachMissingView(LayoutTitlebarBinding.class);
  }
}
