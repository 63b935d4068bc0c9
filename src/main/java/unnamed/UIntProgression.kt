@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.getProgressionLastElement

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public open class UIntProgression internal constructor
/**
 * Creates UIntProgression within the specified bounds of a closed range.
 *
 * The progression starts with the [first] element. Increments are performed by [step] integer steps (if positive)
 * or decrements (if negative) by [last] element.
 *
 * @throws IllegalArgumentException if [step] is zero.
 * @throws IllegalArgumentException if [step] is [Int.MIN_VALUE], because it has no positive counterpart.
 */
(
    startInclusive: UInt,
    endInclusive: UInt,
    step: Int
) : Iterable<UInt> {
    init {
        if (step == 0)
            throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE)
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: UInt = startInclusive

    /**
     * The last element in the progression.
     */
    public val last: UInt = getProgressionLastElement(startInclusive, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    final override fun iterator(): Iterator<UInt> = UIntProgressionIterator(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun equals(other: Any?): Boolean =
        other is UIntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates UIntProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] element. Increments are performed by [step] integer steps (if positive)
         * or decrements (if negative) by [rangeEnd] element.
         *
         * @throws IllegalArgumentException if [step] is zero.
         * @throws IllegalArgumentException if [step] is [Int.MIN_VALUE], because it has no positive counterpart.
         */
        public fun of(rangeStart: UInt, rangeEnd: UInt, step: Int): UIntProgression {
            return UIntProgression(rangeStart, rangeEnd, step)
        }
    }
}
