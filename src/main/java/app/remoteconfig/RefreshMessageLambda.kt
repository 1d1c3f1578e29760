/*
 * A function object that builds, only when invoked, a waiting message that includes remoteData,
 * worded according to kind.
 */
package app.remoteconfig

class RefreshMessageLambda(private val remoteData: RemoteData, private val kind: Int) : () -> Any? {

    /**
     * Kind 0 adds "successfully"; any other value gives the plain wording.
     */
    fun message(): String = when (kind) {
        0 -> "Waiting for remote data to refresh successfully " + remoteData
        else -> "Waiting for remote data to refresh " + remoteData
    }

    /**
     * Returns String, which narrows the Any? result of the function type.
     */
    override fun invoke(): String = message()
}
