package rn

/** Stand-in for Kotlin's IntRange under its renamed name: a thin alias of ranges.IntRange. */
class h_2(start: Int, endInclusive: Int) : ranges.IntRange(start, endInclusive)
