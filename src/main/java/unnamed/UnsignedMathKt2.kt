@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.SinceKotlin

/**
 * Calculates the quotient of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun divideUnsigned(dividend: UInt, divisor: UInt): UInt = UnsignedMathImpl.divideUnsigned(dividend, divisor)
/**
 * Calculates the remainder of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun remainderUnsigned(dividend: UInt, divisor: UInt): UInt = UnsignedMathImpl.remainderUnsigned(dividend, divisor)
/**
 * Calculates the quotient of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun divideUnsigned(dividend: ULong, divisor: ULong): ULong = UnsignedMathImpl.divideUnsigned(dividend, divisor)
/**
 * Calculates the remainder of unsigned division of the first [dividend] by second [divisor].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun remainderUnsigned(dividend: ULong, divisor: ULong): ULong = UnsignedMathImpl.remainderUnsigned(dividend, divisor)
