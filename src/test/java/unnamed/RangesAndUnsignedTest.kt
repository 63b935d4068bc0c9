/*
 * Checks the range, progression, comparator, unsigned-arithmetic and duration helpers at their
 * edges: empty and reversed ranges, steps past Int.MAX_VALUE, invalid steps, and division of
 * values above the signed limit.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RangesAndUnsignedTest {

    @Test
    fun charRangeAndItsIterator() {
        val range = CharRange('a', 'e')
        assertTrue('c' in range && 'e' in range && 'f' !in range)
        assertEquals("abcde", range.joinToString(""))
        assertTrue(CharRange('z', 'a').isEmpty())
        assertEquals(CharRange.EMPTY, CharRange('z', 'a'))
        // Empty ranges here and below hash to -1, and empty ones compare equal whatever their
        // bounds.
        assertEquals(-1, CharRange('z', 'a').hashCode())
        assertEquals("aceg", CharProgressionIterator('a', 'g', 2).asSequence().joinToString(""))
        assertEquals("gec", CharProgressionIterator('g', 'c', -2).asSequence().joinToString(""))
        // A negative step from 'a' toward 'g' yields nothing.
        assertFalse(CharProgressionIterator('a', 'g', -1).hasNext())
    }

    @Test
    fun unsignedProgressionsAndRange() {
        val big = Int.MAX_VALUE.toUInt()
        // Starting at Int.MAX_VALUE, a step of 3 crosses the signed limit; big + 9 would pass big
        // + 7, so there are three elements.
        assertEquals(listOf(big, big + 3u, big + 6u), UIntProgression.of(big, big + 7u, 3).toList())
        // Counting down by 3 from 10 stops at 1, the last value not below 0.
        assertEquals(listOf(10u, 7u, 4u, 1u), UIntProgression.of(10u, 0u, -3).toList())
        assertEquals(UIntProgression.of(5u, 1u, 1), UIntProgression.of(9u, 2u, 2))
        assertEquals(-1, UIntProgression.of(5u, 1u, 1).hashCode())
        // Both zero and Int.MIN_VALUE, whose negation overflows to itself, must be refused.
        for (step in intArrayOf(0, Int.MIN_VALUE)) {
            try {
                UIntProgression.of(1u, 5u, step)
                throw AssertionError("step $step accepted")
            } catch (expected: IllegalArgumentException) {
            }
        }
        val empty = UnsignedIntRange.EMPTY
        assertTrue(empty.isEmpty() && 0u !in empty && UInt.MAX_VALUE !in empty)
        assertFalse(empty.iterator().hasNext())
        assertEquals(-1, empty.hashCode())
    }

    @Test
    fun closedFloatingRanges() {
        val range = DoubleClosedRange(1.0, 2.0)
        assertTrue(1.0 in range && 2.0 in range && 2.5 !in range)
        // Both ranges have their start above their end, so both are empty and therefore equal.
        assertEquals(DoubleClosedRange(3.0, 1.0), DoubleClosedRange(9.0, 4.0))
        assertEquals(-1, DoubleClosedRange(3.0, 1.0).hashCode())
        assertTrue(0.5f in FloatClosedRange(0f, 1f) && FloatClosedRange(1f, 0f).isEmpty())
    }

    @Test
    fun comparators() {
        assertEquals("b", maxOf("a", "b"))
        // null sorts before any value, and two nulls compare equal.
        assertTrue(compareNullable(null, 1) < 0 && compareNullable(2, null) > 0 && compareNullable<Int>(null, null) == 0)
        assertEquals(listOf(3, 2, 1), listOf(2, 3, 1).sortedWith(reverseOrder()))
        assertEquals(listOf(1, 2, 3), listOf(2, 3, 1).sortedWith(reverseOrder<Int>().reversed()))
        // The receiver 5 takes part in the comparison, but 1 from the array is smaller.
        assertEquals(1, 5.minOfArray(arrayOf(3, 1, 4), naturalOrder()))
    }

    @Test
    fun unsignedDivisionAboveIntMax() {
        // 4,000,000,000 is above Int.MAX_VALUE (2,147,483,647), so as a signed Int it would be
        // negative; the unsigned quotient by 3 is 1,333,333,333.
        assertEquals(1_333_333_333u, divideUnsigned(4_000_000_000u, 3u))
        assertEquals(4_000_000_000u % 7u, remainderUnsigned(4_000_000_000u, 7u))
        // ULong.MAX_VALUE is 2^64 - 1, so halving it gives 2^63 - 1 = Long.MAX_VALUE with
        // remainder 1.
        assertEquals(Long.MAX_VALUE.toULong(), divideUnsigned(ULong.MAX_VALUE, 2uL))
        assertEquals(1uL, remainderUnsigned(ULong.MAX_VALUE, 2uL))
        try {
            divideUnsigned(1u, 0u)
            throw AssertionError("division by zero")
        } catch (expected: ArithmeticException) {
        }
    }

    @Test
    fun durationConversionsRoundTrip() {
        val java = java.time.Duration.ofSeconds(90, 5)
        // 90 s plus 5 ns is 90,000,000,005 ns, and converting back gives an equal
        // java.time.Duration.
        assertEquals(90_000_000_005L, java.toKotlinDuration().inWholeNanoseconds)
        assertEquals(java, java.toKotlinDuration().toJavaDuration())
    }
}
