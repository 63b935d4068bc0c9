/*
 * Starts the stub server and builds LaunchActivity, checking that it forwards to MainActivity and
 * finishes. It then builds MainActivity from the captured intent and waits for three served tabs,
 * the first titled Home. Next it runs the main looper for about two seconds so the pages load.
 * Finally it collects every visible text, checks that local_entry_first is among them, and draws
 * the decor view into target/start-screen.png. NATIVE graphics mode makes Robolectric draw real
 * pixels for that image.
 */
package com.quavafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beckonandroid.server.ctseligib.a.R;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Await;
import server.StubServer;

/**
 * The start: the app's Application, LaunchActivity, then MainActivity with the served tabs. Also the
 * README's start command: prints the texts on screen and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launchOpensMainPageWithServedTabs() throws Exception {
        StubServer.startForApp();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity starts its successor during setup. The shadow records that intent instead
        // of starting it.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout tabBar = main.findViewById(R.id.tab_bar);
        // Tabs are filled after the served answer arrives, so their count is awaited.
        Await.until(() -> tabBar.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            titles.add(((TextView) tabBar.getChildAt(i)).getText().toString());
        }
        assertEquals(3, titles.size());
        assertEquals("Home", titles.get(0));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) != null);

        // lets the pages load what they show, then prints the screen and saves it
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms give about two seconds of real time. Each round is followed by
            // idle, which runs main-looper work posted by background loads.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on screen: " + texts);
        assertTrue(texts.contains(main.getString(R.string.local_entry_first)));
        // createBitmap rejects a zero width or height, so this relies on setup having laid out the
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-screen.png");
        // Creates target/ under the working directory when absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and adds non-empty TextView texts in tree order. A view that is
     * not VISIBLE is skipped with its whole subtree, even when its children are visible.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
