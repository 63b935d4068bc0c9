package unnamed;

import java.util.function.IntConsumer;

public interface IntLongConsumer {
    void accept(int i, long l);

    /**
     * Holds {@link IntLongConsumer} factories
     */
    class IntLongConsumers {
        private IntLongConsumers() {
        }

        /**
         * @return a {@link IntLongConsumer} that passes the int to the given {@link
         * IntConsumer} and the long to the given {@link LongConsumer}, skipping
         * null ones.
         */
        public static IntLongConsumer ofConsumers(
                final IntConsumer intConsumer,
                final LongConsumer longConsumer
        ) {
            return new IntLongConsumer() {
                @Override
                public void accept(int i, long l) {
                    if (intConsumer != null) {
                        intConsumer.accept(i);
                    }
                    if (longConsumer != null) {
                        longConsumer.accept(l);
                    }
                }
            };
        }

        /**
         * @return a {@link IntLongConsumer} that calls the 2 given {@link
         * IntLongConsumer}s, in that order.
         */
        public static IntLongConsumer andThen(
                final IntLongConsumer first, final IntLongConsumer second
        ) {
            return new IntLongConsumer() {
                @Override
                public void accept(int i, long l) {
                    first.accept(i, l);
                    second.accept(i, l);
                }
            };
        }
    }
}
