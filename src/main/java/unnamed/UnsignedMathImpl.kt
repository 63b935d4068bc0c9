package unnamed

object UnsignedMathImpl {
    fun divideUnsigned(dividend: UInt, divisor: UInt): UInt =
        UnsignedArithmetic.uintDivide(dividend.toInt(), divisor.toInt()).toUInt()

    fun remainderUnsigned(dividend: UInt, divisor: UInt): UInt =
        UnsignedArithmetic.uintRemainder(dividend.toInt(), divisor.toInt()).toUInt()

    fun divideUnsigned(dividend: ULong, divisor: ULong): ULong =
        UnsignedArithmetic.ulongDivide(dividend.toLong(), divisor.toLong()).toULong()

    fun remainderUnsigned(dividend: ULong, divisor: ULong): ULong =
        UnsignedArithmetic.ulongRemainder(dividend.toLong(), divisor.toLong()).toULong()
}
