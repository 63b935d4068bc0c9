/*
 * Checks the small functional helpers by having every lambda append to a shared log and comparing
 * the log's final order: consumer combinators with throwing and null parts, two-step runnables
 * where both steps fail, and a named regex group that did not match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public class FunctionalHelpersTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    @Test
    public void longConsumersFallBackAndChain() {
        LongConsumer fallback = t -> log.add("fallback " + t);
        // The IOException sends 7 to the fallback; when the first consumer succeeds, 8 shows up
        // only as "ok 8".
        LongConsumer.LongConsumers.withFallback(t -> {
            throw new IOException();
        }, fallback).accept(7);
        LongConsumer.LongConsumers.withFallback(t -> log.add("ok " + t), fallback).accept(8);
        // The Error must not escape accept and nothing is logged for 9, or the test would end
        // before its assertion.
        LongConsumer.LongConsumers.ofErrorHandler(t -> {
            throw new Error();
        }).accept(9);
        LongConsumer.LongConsumers.andThen(t -> log.add("first " + t), t -> log.add("second " + t)).accept(1);
        assertEquals(List.of("fallback 7", "ok 8", "first 1", "second 1"), log);
    }

    @Test
    public void intLongConsumersSkipNullsAndKeepOrder() {
        // The null int consumer is skipped, so only the long part, 2, is logged; in the chain
        // below, the int part, 3, runs before the pair consumer.
        IntLongConsumer.IntLongConsumers.ofConsumers(null, l -> log.add("l" + l)).accept(1, 2L);
        IntLongConsumer.IntLongConsumers.andThen(
                IntLongConsumer.IntLongConsumers.ofConsumers(i -> log.add("i" + i), null),
                (i, l) -> log.add(i + ":" + l)).accept(3, 4L);
        assertEquals(List.of("l2", "i3", "3:4"), log);
    }

    @Test
    public void runAndFinallyRunsSecondAndRethrowsFirst() {
        RuntimeException first = new IllegalStateException("first");
        try {
            // The second runnable still runs after the first throws, and its own exception is
            // dropped: the caught one is the first, by identity.
            Runnables.runAndFinally(() -> {
                throw first;
            }, () -> {
                log.add("second");
                throw new IllegalArgumentException("second");
            }).run();
            fail();
        } catch (RuntimeException e) {
            assertSame(first, e);
        }
        assertEquals(List.of("second"), log);
    }

    @Test
    public void closeBothClosesSecondAndWrapsChecked() {
        IOException failure = new IOException("first");
        Closeable failing = () -> {
            throw failure;
        };
        try {
            // The first Closeable's checked IOException comes out as the cause of a
            // RuntimeException, and the second is still closed.
            Runnables.closeBoth(failing, () -> log.add("closed")).run();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        assertEquals(List.of("closed"), log);
    }

    @Test
    public void namedGroupReadByName() {
        // The optional month group matches nothing in "in 2026-", so reading it by name gives
        // null.
        MatchResult match = new Regex("(?<year>\\d{4})-(?<month>\\d\\d)?").find("in 2026-", 0);
        assertEquals("2026", RegexUtilsKt.get(match, "year").getValue());
        assertNull(RegexUtilsKt.get(match, "month"));
    }
}
