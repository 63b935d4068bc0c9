@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun uintRemainder(a: Int, b: Int): Int = UnsignedArithmetic.uintRemainder(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun uintDivide(a: Int, b: Int): Int = UnsignedArithmetic.uintDivide(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun ulongRemainder(a: Long, b: Long): Long = UnsignedArithmetic.ulongRemainder(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun ulongDivide(a: Long, b: Long): Long = UnsignedArithmetic.ulongDivide(a, b)
