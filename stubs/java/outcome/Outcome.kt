/** Stand-in for the push SDK's request outcome: what a fetch gave back, or the exception that ended it. */
package outcome

class Outcome(val exception: Exception?, val value: Any? = null) {
    val isSuccess: Boolean
        get() = exception == null
}
