/*
 * Serves as a two-argument suspend function for flow operators: the label picks how the untyped
 * arguments are cast and used, and arguments of the wrong type for that label throw at the cast.
 */
package app.playback

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import com.bitmovin.player.api.media.audio.AudioTrack
import com.urbanairship.UALog
import kotlinx.coroutines.flow.FlowCollector
import preferencecenter.ErrorState

// label 0 pairs the track list with the active track; 1 and 2 log a flow error and emit a fallback value
class FlowRecoveryFunction(private val label: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(value: Any?, error: Any?): Any? {
        // Any label other than 0 and 1 falls to the else branch, not just 2.
        when (label) {
            0 -> {
                val trackIds = value as List<*>?
                val activeTrack = error as AudioTrack?

                return Pair(trackIds, activeTrack)
            }
            1 -> {
                val flowCollector = value as FlowCollector<Any?>

                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error as Throwable)
                // The error is not rethrown; the collector receives empty preferences in its
                // place.
                flowCollector.emit(emptyPreferences())
                return Unit
            }
            else -> {
                val flowCollector = value as FlowCollector<Any?>
                val throwable = error as Throwable

                UALog.e(throwable, "Failed to fetch preference center data!")
                // Likewise, the throwable is wrapped in an ErrorState and emitted rather than
                // rethrown.
                flowCollector.emit(ErrorState(throwable))
                return Unit
            }
        }
    }
}
