package un

/** Stand-in for the MatchResult::next reference of Kotlin's Regex.findAll under its renamed name. */
class f_2 private constructor() : (MatchResult) -> MatchResult? {

    override fun invoke(match: MatchResult): MatchResult? = match.next()

    companion object {
        @JvmField
        val f = f_2()
    }
}
