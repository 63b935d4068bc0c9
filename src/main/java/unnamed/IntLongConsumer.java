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
                final IntConsumer i,
                final LongConsumer l
        ) {
            return new IntLongConsumer() {
                @Override
                public void accept(int i1, long l1) {
                    if (i != null) {
                        i.accept(i1);
                    }
                    if (l != null) {
                        l.accept(l1);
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
                public void accept(int i1, long l1) {
                    first.accept(i1, l1);
                    second.accept(i1, l1);
                }
            };
        }
    }
}
