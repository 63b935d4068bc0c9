package unnamed

internal class DoubleClosedRange(
    override val start: Double,
    override val endInclusive: Double
) : ClosedComparableRange<Double> {

    override fun lessThan(a: Double, b: Double) = a <= b
    override fun contains(value: Double) = value >= start && value <= endInclusive

    override fun isEmpty(): Boolean = !lessThan(start, endInclusive)

    override fun equals(other: Any?): Boolean =
        other is DoubleClosedRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
