package unnamed

import java.util.Comparator

/**
 * Returns the smallest of this value and the [other] values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
fun <T> T.minOfArray(other: Array<out T>, comparator: Comparator<in T>): T {
    var min = this
    for (e in other) {
        if (comparator.compare(min, e) > 0) min = e
    }
    return min
}

/**
 * Returns the largest of this value and the [other] values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
fun <T> T.maxOfArray(other: Array<out T>, comparator: Comparator<in T>): T {
    var max = this
    for (e in other) {
        if (comparator.compare(max, e) < 0) max = e
    }
    return max
}

@SinceKotlin("1.1")
fun <T> T.minOfThree(b: T, c: T, comparator: Comparator<in T>): T {
    return minOfPair(b.minOfPair(c, comparator), comparator)
}

@SinceKotlin("1.1")
fun <T> T.minOfPair(b: T, comparator: Comparator<in T>): T {
    return if (comparator.compare(this, b) <= 0) this else b
}

/**
 * Returns the largest of three values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
fun <T> T.maxOfThree(b: T, c: T, comparator: Comparator<in T>): T {
    return maxOfPair(b.maxOfPair(c, comparator), comparator)
}

/**
 * Returns the largest of two values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
fun <T> T.maxOfPair(b: T, comparator: Comparator<in T>): T {
    return if (comparator.compare(this, b) >= 0) this else b
}
