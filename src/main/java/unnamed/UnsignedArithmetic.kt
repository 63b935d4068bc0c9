package unnamed

/**
 * Unsigned division and remainder on the raw bits of Int and Long values.
 */
object UnsignedArithmetic {
    fun uintDivide(a: Int, b: Int): Int = Integer.divideUnsigned(a, b)

    fun uintRemainder(a: Int, b: Int): Int = Integer.remainderUnsigned(a, b)

    fun ulongDivide(a: Long, b: Long): Long = java.lang.Long.divideUnsigned(a, b)

    fun ulongRemainder(a: Long, b: Long): Long = java.lang.Long.remainderUnsigned(a, b)
}
