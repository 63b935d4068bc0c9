package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
internal class UIntProgressionIterator(first: UInt, last: UInt, step: Int) : UIntIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    // negative steps rely on two's complement wrap-around
    private val step = step.toUInt()
    private var next = if (hasNext) first else finalElement

    override fun hasNext() = hasNext

    override fun nextUInt(): UInt {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
