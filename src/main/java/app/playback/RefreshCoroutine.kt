/*
 * Wraps one call on the held source as a suspend lambda; the scope argument goes unused.
 */
package app.playback

import com.bitmovin.player.core.audiotracks.l_2
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val source: l_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        l_2.e(source)
    }
}
