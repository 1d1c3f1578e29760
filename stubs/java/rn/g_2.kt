package rn

/**
 * Stand-in for Kotlin's IntProgressionIterator under its renamed name (A = hasNext, read as a
 * field): hands on to the served IntIterator.
 */
class g_2(private val real: IntIterator) : IntIterator() {

    @JvmField
    var A: Boolean = real.hasNext()

    override fun hasNext(): Boolean = A

    override fun nextInt(): Int {
        val value = real.nextInt()
        A = real.hasNext()
        return value
    }
}
