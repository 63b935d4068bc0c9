package unnamed

/**
 * A closed range of values: both [start] and [endInclusive] belong to it.
 */
interface ClosedRangeType<T> {
    /** The minimum value of the range. */
    val start: T

    /** The maximum value of the range (inclusive). */
    val endInclusive: T

    /** Checks whether the specified [value] belongs to the range. */
    operator fun contains(value: T): Boolean

    /** Checks whether the range is empty. */
    fun isEmpty(): Boolean
}
