package un

/** Stand-in for Kotlin's Regex under its renamed name: hands on to the served kotlin.text.Regex. */
class g_2(@JvmField val real: Regex) {

    constructor(pattern: String) : this(Regex(pattern))

    fun find(input: CharSequence, startIndex: Int): MatchResult? = real.find(input, startIndex)
}
