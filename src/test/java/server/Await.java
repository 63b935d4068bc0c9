package server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for answers that are delivered on the main looper: idles it until the condition holds,
 * failing after ten seconds.
 */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier done) {
        // Wall-clock deadline of 10 000 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the tasks posted to the main looper, where background answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time to post between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
