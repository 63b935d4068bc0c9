/*
 * Each test builds a fresh activity and a FakeConfirmDialog with content "content", an HTML title
 * and "yes"/"no" buttons. A callback records "confirm" or "cancel" in calls, and the dialog is
 * shown before the test runs. The tests check the four text views, and that a click on either
 * button dismisses the dialog and records exactly that one call.
 */
package com.quavafen.wallpaper.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** FakeConfirmDialog shows its texts, and each button closes it and calls back once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FakeConfirmDialogTest {

  /**
   * Callbacks in the order they happen.
   */
  private final List<String> calls = new ArrayList<>();
  private FakeConfirmDialog dialog;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    dialog = new FakeConfirmDialog(activity, "content");
    // fromHtml returns a Spanned. Its toString drops the bold tag, so the view reads "title" while
    // still holding the span.
    dialog.setTitle(Html.fromHtml("<b>title</b>"));
    dialog.setConfirmText("yes");
    dialog.setCancelText("no");
    dialog.setListener(new FakeConfirmDialog.Callback() {
      @Override
      public void onConfirm() {
        calls.add("confirm");
      }

      @Override
      public void onCancel() {
        calls.add("cancel");
      }
    });
    dialog.show();
  }

  private String text(int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  @Test
  public void showsItsTexts() {
    // Robolectric's latest shown dialog must be this one.
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertTrue(dialog.isShowing());
    assertEquals("title", text(R.id.tv_title));
    assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText() instanceof Spanned);
    assertEquals("content", text(R.id.tv_content));
    assertEquals("yes", text(R.id.tv_confirm));
    assertEquals("no", text(R.id.tv_cancel));
  }

  @Test
  public void confirmDismissesAndCallsBack() {
    dialog.findViewById(R.id.tv_confirm).performClick();
    assertFalse(dialog.isShowing());
    // Equality with a one-element list means exactly one callback fired, and no cancel.
    assertEquals(List.of("confirm"), calls);
  }

  @Test
  public void cancelDismissesAndCallsBack() {
    dialog.findViewById(R.id.tv_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(List.of("cancel"), calls);
  }
}
