package app.playerbridge

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.sync.a_2
import com.bitmovin.player.core.sync.j_2
import com.bitmovin.player.core.playback3.l0_2
import com.bitmovin.player.core.playback3.p_2
import com.bitmovin.player.core.util.g0_2
import com.bitmovin.player.core.exoplayer.k_2

/**
 * DASH event-stream (emsg) parsing step. Reads the DASH manifest of the current window,
 * collects its emsg metadata entries, fires SourceEvent.MetadataParsed for entries that
 * were not in the previous set, and re-schedules the full collected set.
 */
object EmsgParser {

    fun parse(component: a_2, windowInfo: l0_2) {
        // Returns early when no DASH manifest is available or it is the same instance as last
        // time, so an unchanged manifest is never re-parsed.
        val dashManifest = (k_2.f(component.f0.g(), component.f)
            ?.manifest as? DashManifest)
            ?.takeIf { it != component.v0 }
            ?: return
        // Stored before parsing so the next call with this manifest returns early.
        component.v0 = dashManifest
        val newMetadata = mutableSetOf<Metadata>()
        List(dashManifest.periodCount) { dashManifest.getPeriod(it) }.forEach { period ->
            period.eventStreams.flatMap { eventStream ->
                    eventStream.presentationTimesUs.zip(eventStream.events)
                }
                .forEach { (startTimeUs, event) ->
                    val timeMs = period.startMs + (startTimeUs / 1000L)
                    // For p_2 windows the time becomes absolute: e.g. period start 2000 ms, event
                    // at 500000 us, availability start 1000000 ms gives 1002500 ms.
                    val sourceTimeMs = timeMs + (if (windowInfo is p_2) dashManifest.availabilityStartTimeMs else 0L)
                    val list = listOf(
                        com.bitmovin.player.api.metadata.emsg.EventMessage(
                            event.schemeIdUri, event.value, event.durationMs.takeIf { it != C.TIME_UNSET },
                            event.id, event.messageData,
                        ),
                    )
                    val metadata = Metadata(list, g0_2.b(sourceTimeMs))
                    newMetadata.add(metadata)
                    // Only entries absent from the previous set fire MetadataParsed, so repeated
                    // manifest refreshes do not re-announce events.
                    if (metadata !in component.w0) {
                        val metadataParsedEvent = SourceEvent.MetadataParsed(metadata, "EMSG")
                        component.A.g(metadataParsedEvent)
                    }
                }
        }
        // Replaces the previous set wholesale; entries dropped from the manifest are forgotten and
        // would fire again if they reappear.
        component.w0 = newMetadata
        val toBeScheduledMetadata = newMetadata.toList()
        // The schedule is cleared and rebuilt from the full current set, not just the new entries.
        component.t0.clear()
        toBeScheduledMetadata.forEach { metadata ->
            // entries of the metadata cast to emsg event messages; the first one supplies the duration
            val standardEventMessage = (0 until metadata.entries.size)
                .map { metadata.entries.getOrNull(it) as com.bitmovin.player.api.metadata.emsg.EventMessage }
                .firstOrNull()
            // Duration is multiplied by 1000 (e.g. 2000 becomes 2000000); without an event message
            // the value is 0.
            val timestampNs = standardEventMessage?.durationMs?.times(1000) ?: 0L
            component.t0.a(j_2(metadata, "EMSG"), g0_2.a(metadata.startTime), timestampNs)
        }
    }
}
