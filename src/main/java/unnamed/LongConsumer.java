package unnamed;

public interface LongConsumer {
    void accept(long t);

    class LongConsumers {
        private LongConsumers() {
        }

        /**
         * Wraps a {@link ThrowingLongConsumer}, ignoring anything it throws.
         */
        public static LongConsumer ofErrorHandler(
                final ThrowingLongConsumer<Throwable> handler
        ) {
            return withFallback(handler, null);
        }

        /**
         * Wraps a {@link ThrowingLongConsumer} with a {@link LongConsumer}. If the
         * wrapped {@link ThrowingLongConsumer} fails to execute, the {@link LongConsumer}
         * falls back to the given already non-throwing {@link LongConsumer}.
         */
        public static LongConsumer withFallback(
                final ThrowingLongConsumer<Throwable> wrapped,
                final LongConsumer fallback
        ) {
            return new LongConsumer() {
                @Override
                public void accept(long t) {
                    try {
                        wrapped.accept(t);
                    } catch (Throwable ignored) {
                        if (fallback != null) {
                            fallback.accept(t);
                        }
                    }
                }
            };
        }

        /**
         * Chains 2 {@link LongConsumer}s. The resulting {@link
         * LongConsumer} applies them one after the other. The same
         * number is given to both.
         */
        public static LongConsumer andThen(
                final LongConsumer first, final LongConsumer second
        ) {
            return new LongConsumer() {
                @Override
                public void accept(long t) {
                    first.accept(t);
                    second.accept(t);
                }
            };
        }
    }
}
