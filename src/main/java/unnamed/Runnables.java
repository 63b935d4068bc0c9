package unnamed;

import java.io.Closeable;

/**
 * Utility class for the {@link Runnable} interface.
 *
 * @see Closeable
 */
public final class Runnables {
    private Runnables() {
    }

    /**
     * A {@link Runnable} that runs the 2 given {@link Runnable}s in order, such
     * that the 2nd {@link Runnable} is guaranteed to be executed.
     * <ul>
     * <li>If the 1st {@link Runnable} throws and the 2nd throws too,
     * the exception thrown by the 2nd {@link Runnable} is ignored and the
     * one thrown by the 1st is rethrown as-is
     * <li>If only the 2nd {@link Runnable} throws, its {@link Throwable} propagates
     * </ul>
     */
    public static Runnable runAndFinally(
            final Runnable first,
            final Runnable finallyRunnable
    ) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.run();
                } catch (Throwable throwable) {
                    try {
                        finallyRunnable.run();
                    } catch (Throwable suppressed) {
                        // ignored
                    }
                    if (throwable instanceof RuntimeException) {
                        throw (RuntimeException) throwable;
                    } else {
                        throw (Error) throwable;
                    }
                }

                finallyRunnable.run();
            }
        };
    }

    /**
     * @return a {@link Runnable} that closes the 2 given {@link Closeable}s
     * in order, closing the second even if the first fails.
     * <ul>
     * <li>If the first close throws and the second throws too,
     * the exception thrown by the second is ignored and the first one is thrown.
     * <li>{@link Error}s will always be rethrown as-is.
     * <li>All checked {@link Throwable}s are wrapped with a {@link
     * RuntimeException}
     * </ul>
     */
    public static Runnable closeBoth(
            final Closeable first, final Closeable second
    ) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    first.close();
                } catch (Throwable t) {
                    try {
                        second.close();
                    } catch (Throwable suppressed) {
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else if (t instanceof Error) {
                        throw (Error) t;
                    } else {
                        throw new RuntimeException(t);
                    }
                }
                try {
                    second.close();
                } catch (Throwable t) {
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    } else if (t instanceof Error) {
                        throw (Error) t;
                    } else {
                        throw new RuntimeException(t);
                    }
                }
            }
        };
    }
}
