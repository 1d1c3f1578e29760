/** Stand-in for kotlinx.coroutines' Dispatchers.Main under a renamed name. */
package exceptions

import coroutines.Flow

object TrackSupportPredicate {
    @JvmField
    val mainDispatcher: Flow = Flow()
}
