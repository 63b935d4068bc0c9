package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
public fun <T: Comparable<T>> maxOf(a: T, b: T): T {
    return kotlin.comparisons.maxOf(a,b);
}

/**
 * Nulls sort first: compareNullable(null, x) is negative, and two nulls compare equal.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    return kotlin.comparisons.compareValues(a,b);
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return kotlin.comparisons.naturalOrder();
}

public fun <T : Comparable<T>> reverseOrder(): Comparator<T> {
    return kotlin.comparisons.reverseOrder();
}
