package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
interface ClosedComparableRange<T: Comparable<T>> : ClosedRange<T> {

    fun lessThan(a: T, b: T): Boolean

    override fun contains(value: T): Boolean = lessThan(start, value) && lessThan(value, endInclusive)

    override fun isEmpty(): Boolean = !lessThan(start, endInclusive)

}
