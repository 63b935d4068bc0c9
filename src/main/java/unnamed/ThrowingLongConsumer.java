package unnamed;

/**
 * E lets implementations throw checked exceptions, which LongConsumer cannot declare.
 */
public interface ThrowingLongConsumer<E extends Throwable> {
    /**
     * Same as {@link LongConsumer} but throwing an Exception.
     */
    void accept(long t) throws E;
}
