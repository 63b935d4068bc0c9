package unnamed

/**
 * An iterator over a sequence of values of type `UInt`.
 */
abstract class UIntIterator : Iterator<UInt> {
    /**
     * This is final so that the boxing next always delegates to nextUInt. Subclasses implement
     * only nextUInt.
     */
    final override fun next(): UInt = nextUInt()

    /** Returns the next value in the sequence without boxing. */
    abstract fun nextUInt(): UInt
}
