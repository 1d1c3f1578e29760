package playerevents

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.impression.AnalyticsReporter
import com.bitmovin.player.core.impression.ImpressionCallData
import com.bitmovin.player.core.impression.ImpressionLoggerHolder
import com.bitmovin.player.core.json.MapperService
import com.bitmovin.player.core.source.OptionalId
import com.bitmovin.player.core.source.RequestBodyType
import com.bitmovin.player.core.source.fetch
import java.net.URL
import java.util.HashSet

internal class ImpressionRequestContinuation(
    private val player: AnalyticsReporter,
    private val impression: ImpressionCallData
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
            player.httpService.fetch(
                URL("https://licensing.bitmovin.com/impression"),
                RequestBodyType.Json,
                data = MapperService.json().encodeToString(ImpressionCallData.serializer(), impression)
            )
        }.onFailure {
            // Failure is logged twice and then mapped to the FlaggedId result, so it takes the same path
            // as an error reply.
            val message = "$logMessage. Cause: $it"

            InternalLogger.log(message)
            ImpressionLoggerHolder.LOGGER.c(message)
        }.getOrElse { OptionalId.FlaggedId() }.apply {
            // Only a NullId result counts as success; any other result type is ignored.
            if (this is OptionalId.NullId) {
                if (!player.isDisposed) {
                    // Data flagged as pending is sent but produces no Impression event.
                    if (!impression.pending) {
                        val impressionData = ImpressionData(
                            impression.version,
                            impression.domain,
                            impression.key,
                            impression.platform
                        )
                        player.eventEmitter.emit(PlayerEvent.Impression(impressionData))
                    }

                    // Locking the player makes read, remove and replay of the stored timestamps
                    // one step, so a concurrent write is neither lost nor replayed twice.
                    synchronized(player) {
                        val timers = player.sharedPreferences.getStringSet("timestamps", HashSet())!!
                        player.sharedPreferences.edit().remove("timestamps").apply()
                        // Each stored string must parse as a Long; a bad entry throws
                        // NumberFormatException after the set is already removed.
                        timers.forEach { timer -> player.sendReport(timer.toLong(), true) }
                    }
                }
            } else if (this is OptionalId.FlaggedId) {
                // On error the impression's time is stored for a later report.
                AnalyticsReporter.saveTimestamp(player, impression)
            }
        }
    }
}
