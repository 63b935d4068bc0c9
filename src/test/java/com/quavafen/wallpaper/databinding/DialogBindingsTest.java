/*
 * Reflective checks on five generated binding classes. They are static so BaseBindingsTest can run
 * them on its own bindings. checkBindsEveryView inflates through the static
 * inflate(LayoutInflater) and checks that each public view field is set and reachable from getRoot
 * by its id. checkNamesEachMissingView takes one view at a time out of a fresh layout, calls
 * bind(root), and expects a NullPointerException whose message ends with that view's id name.
 */
package com.quavafen.wallpaper.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each dialog binding inflates its layout, binds every view, and names a missing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogBindingsTest {

  private static final Class<?>[] BINDINGS = {DialogNormal3Binding.class,
      DialogNormalAwesomeBinding.class, DialogNormalEndlessBinding.class,
      DialogNormalPlanetBinding.class, DialogNormalPlayhouseBinding.class};

  @Test
  public void inflateBindsEveryView() throws Exception {
    for (Class<?> binding : BINDINGS) {
      checkBindsEveryView(binding);
    }
  }

  @Test
  public void bindNamesTheMissingView() throws Exception {
    for (Class<?> binding : BINDINGS) {
      checkNamesEachMissingView(binding);
    }
  }

  /**
   * Each call builds a new activity, and the inflater takes that activity's theme.
   */
  static LayoutInflater inflater() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    return LayoutInflater.from(activity);
  }

  static Object inflate(Class<?> binding) throws Exception {
    // inflate is static, hence the null target.
    return binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
  }

  /** The binding's public view fields, in declaration order. */
  static Field[] views(Class<?> binding) {
    // Only public fields count as bound views. The root comes separately from getRoot.
    return java.util.Arrays.stream(binding.getDeclaredFields())
        .filter(f -> Modifier.isPublic(f.getModifiers())).toArray(Field[]::new);
  }

  public static void checkBindsEveryView(Class<?> binding) throws Exception {
    Object b = inflate(binding);
    View root = (View) binding.getMethod("getRoot").invoke(b);
    for (Field f : views(binding)) {
      View view = (View) f.get(b);
      assertNotNull(binding.getSimpleName() + "." + f.getName(), view);
      assertTrue(binding.getSimpleName() + "." + f.getName() + " lies under the root",
          root.findViewById(view.getId()) == view);
    }
  }

  /** Removes each bound view in turn from a fresh layout; bind must throw naming that view. */
  public static void checkNamesEachMissingView(Class<?> binding) throws Exception {
    for (Field f : views(binding)) {
      // A fresh layout for each field, since the previous round removed a view from its tree.
      Object b = inflate(binding);
      View root = (View) binding.getMethod("getRoot").invoke(b);
      View view = (View) f.get(b);
      // The id name is read before removal. For a view with id tv_title, the message must end in
      // ":id/tv_title".
      String name = root.getResources().getResourceEntryName(view.getId());
      ((ViewGroup) view.getParent()).removeView(view);
      try {
        binding.getMethod("bind", View.class).invoke(null, root);
        fail(binding.getSimpleName() + " bound without " + name);
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        assertTrue(String.valueOf(cause), cause instanceof NullPointerException
            && cause.getMessage().endsWith(":id/" + name));
      }
    }
  }
}
