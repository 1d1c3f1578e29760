/*
 * Hands each window of a DASH source to EmsgParser, together with the handler that owns the
 * source.
 */
package handlers

import app.playerbridge.EmsgParser
import com.bitmovin.player.core.playback3.WindowInfo
import com.bitmovin.player.core.sync.DashSourceHandler

/**
 * The step a [DashSourceHandler] runs for each window of its source: the DASH event streams of the
 * window's manifest are parsed and scheduled ([EmsgParser]).
 */
class DashSourceStateCollector(private val handler: DashSourceHandler) : suspend (WindowInfo) -> Unit {
    override suspend fun invoke(windowInfo: WindowInfo) {
        // All the work for the window happens in this one call, with the handler as the target of
        // what is parsed.
        EmsgParser.parse(handler, windowInfo)
    }
}
