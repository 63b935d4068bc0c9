package unnamed

object ComparableDelegate {
    /**
     * Returns the greater of two values; [a] when they are equal.
     */
    fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a >= b) a else b
}
