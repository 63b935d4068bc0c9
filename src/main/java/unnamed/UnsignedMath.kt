@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

/**
 * Both Ints are read as unsigned 32-bit values: -1 means 4294967295, so uintRemainder(-1, 10) is
 * 5.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun uintRemainder(a: Int, b: Int): Int = java.lang.Integer.remainderUnsigned(a, b)

/**
 * uintDivide(-1, 10) is 429496729, where signed division gives 0. A zero divisor throws
 * ArithmeticException.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun uintDivide(a: Int, b: Int): Int = java.lang.Integer.divideUnsigned(a, b)

/**
 * The Long counterpart: -1L means 2^64 - 1, so ulongRemainder(-1L, 10L) is 5.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun ulongRemainder(a: Long, b: Long): Long = java.lang.Long.remainderUnsigned(a, b)

/**
 * ulongDivide(-1L, 2L) is Long.MAX_VALUE, where signed division gives 0.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun ulongDivide(a: Long, b: Long): Long = java.lang.Long.divideUnsigned(a, b)

/**
 * Calculates the quotient of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun divideUnsigned(dividend: UInt, divisor: UInt): UInt = dividend / divisor
/**
 * Calculates the remainder of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun remainderUnsigned(dividend: UInt, divisor: UInt): UInt = dividend % divisor
/**
 * Calculates the quotient of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun divideUnsigned(dividend: ULong, divisor: ULong): ULong = dividend / divisor
/**
 * Calculates the remainder of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun remainderUnsigned(dividend: ULong, divisor: ULong): ULong = dividend % divisor
