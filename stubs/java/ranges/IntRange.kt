package ranges

/**
 * Stand-in for Kotlin's IntRange (and the IntProgression that step gives) under a renamed name:
 * hands on to the served kotlin.ranges.IntProgression; its iterator is rn.g_2.
 */
open class IntRange(@JvmField val progression: IntProgression) : Iterable<Int>, ClosedRange<Int> {

    /**
     * Keeps Object's equals and toString, unlike Kotlin's IntRange, which compares bounds and
     * prints "1..5".
     */
    constructor(start: Int, endInclusive: Int) : this(start..endInclusive)

    override val start: Int get() = progression.first

    override val endInclusive: Int get() = progression.last

    override fun isEmpty(): Boolean = progression.isEmpty()

    override fun iterator(): rn.g_2 = rn.g_2(progression.iterator())
}
