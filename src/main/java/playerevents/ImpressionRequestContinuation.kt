package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.source.x_2
import com.bitmovin.player.core.source.y_2
import com.bitmovin.player.core.impression.a_2
import com.bitmovin.player.core.impression.b_2
import com.bitmovin.player.core.impression.d_2
import java.net.URL
import java.util.HashSet

internal class ImpressionRequestContinuation(
    private val player: a_2,
    private val impression: d_2
) {
    /**
     * Sends the impression as JSON. On success, unless the player is disposed,
     * emits an Impression event (when the data is not flagged) and resends the
     * stored timestamps; on error the data is handed back to the player.
     */
    suspend fun send() {

        val logMessage = "Could not send impression request"
        // Any exception from building the URL, encoding or sending is caught here instead of
        // escaping the coroutine.
        Result.runCatching {
            player.u0.a(
                URL("https://licensing.bitmovin.com/impression"),
                x_2.Json,
                data = com.bitmovin.player.core.u0.a_2.a().encodeToString(d_2.serializer(), impression)
            )
        }.onFailure {
            // Failure is logged twice and then mapped to the a_2 result, so it takes the same path
            // as an error reply.
            val message = "$logMessage. Cause: $it"

            InternalLogger.log(message)
            b_2.a.c(message)
        }.getOrElse { y_2.a_2() }.apply {
            // Only a y_2.b_2 result counts as success; any other result type is ignored.
            if (this is y_2.b_2) {
                if (!player.y0) {
                    // Data flagged with g is sent but produces no Impression event.
                    if (!impression.g) {
                        val impressionData = ImpressionData(
                            impression.a,
                            impression.b,
                            impression.c_3,
                            impression.e
                        )
                        player.s.g(PlayerEvent.Impression(impressionData))
                    }

                    // Locking the player makes read, remove and replay of the stored timestamps
                    // one step, so a concurrent write is neither lost nor replayed twice.
                    synchronized(player) {
                        val timers = player.t0.getStringSet("timestamps", HashSet())
                        player.t0.edit().remove("timestamps").apply()
                        // Each stored string must parse as a Long; a bad entry throws
                        // NumberFormatException after the set is already removed.
                        timers.forEach { timer -> player.g(timer.toLong(), true) }
                    }
                }
            } else if (this is y_2.a_2) {
                // On error the impression is handed back to the player through f.
                a_2.f(player, impression)
            }
        }
    }
}
