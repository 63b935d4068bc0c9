@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public class UnsignedIntRange private constructor(start: UInt, endInclusive: UInt) :
    UIntProgression(start, endInclusive, 1), ClosedRange<UInt> {

    companion object {
        /**
         * An empty range of values of type UInt.
         */
        public val EMPTY: UnsignedIntRange = UnsignedIntRange(UInt.MAX_VALUE, UInt.MIN_VALUE)
    }

    /**
     * The minimum value of the range.
     */
    override val start: UInt get() = first

    /**
     * The maximum value of the range.
     */
    override val endInclusive: UInt get() = last

    /**
     * Checks if the specified [value] belongs to this range.
     */
    override operator fun contains(value: UInt): Boolean = first <= value && value <= last

    /**
     * Checks if the range is empty.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is UnsignedIntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

}
