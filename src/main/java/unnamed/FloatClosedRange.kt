package unnamed

internal class FloatClosedRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedComparableRange<Float> {

    override fun lessThan(a: Float, b: Float) = a <= b
    override fun contains(value: Float) = value >= start && value <= endInclusive

    override fun isEmpty(): Boolean = !lessThan(start, endInclusive)

    override fun equals(other: Any?): Boolean =
        other is FloatClosedRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
