package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
public fun <T: Comparable<T>> maxOf(a: T, b: T): T {
    return ComparableDelegate.maxOf(a,b);
}

public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    return ComparatorDelegate.compareNullable(a,b);
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return ComparatorDelegate.naturalOrder();
}

public fun <T : Comparable<T>> reverseOrder(): Comparator<T> {
    return ComparatorDelegate.reverseOrder();
}
