package unnamed

fun <T> Array<out T>.copyOfUninitializedElements(newSize: Int): Array<T> {
    @Suppress("UNCHECKED_CAST")
    return copyOf(newSize) as Array<T>
}

fun <E> Array<E?>.resetAt(index: Int) {
    this[index] = null
}

fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        resetAt(index)
    }
}

internal fun <E> createArray(size: Int): Array<E?> {
    if (size < 0) {
        throw IllegalArgumentException("capacity must be non-negative.")
    }
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<Any>(size) as Array<E?>
}

private fun Array<out Any?>.hashCodeRange(offset: Int, length: Int): Int {
    var result = 1
    for (i in 0 until length) {
        val element = this[offset + i]
        result = 31 * result + (element?.hashCode() ?: 0)
    }
    return result
}

private fun <T> Array<out T>.toHeterogeneousStringRange(offset: Int, length: Int): String {
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            sb.append(", ")
        }
        sb.append(this[offset + i])
    }
    sb.append("]")
    return sb.toString()
}

private fun <T> Array<out T>.rangeEquals(offset: Int, length: Int, other: List<*>): Boolean {
    if (length != other.size) {
        return false
    }
    for (index in 0 until length) {
        if (this[offset + index] != other[index]) {
            return false
        }
    }
    return true
}
