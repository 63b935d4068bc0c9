package unnamed;

public interface ThrowingLongSupplier<E extends Throwable> {
    /**
     * Same as {@link java.util.function.LongSupplier} but throwing an Exception.
     */
    long getAsLong() throws E;
}
