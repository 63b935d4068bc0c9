package unnamed

object ComparatorDelegate {
    /**
     * Compares two nullable values, `null` being less than any value.
     */
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)

    /**
     * Returns a comparator that compares values in their natural order.
     */
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()

    /**
     * Returns a comparator that compares values in reversed natural order.
     */
    fun <T : Comparable<T>> reverseOrder(): Comparator<T> = ReversedComparator(naturalOrder())
}
