package un

/**
 * Stand-in for the first-match function of Kotlin's Regex.findAll under its renamed name:
 * hands on to Regex.find(input, startIndex).
 */
class e_2(private val regex: g_2, private val input: CharSequence, private val startIndex: Int) : () -> MatchResult? {

    override fun invoke(): MatchResult? = regex.find(input, startIndex)
}
