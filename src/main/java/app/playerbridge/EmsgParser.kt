package app.playerbridge

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.exoplayer.TimelineExtensions
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.playback3.WindowInfo
import com.bitmovin.player.core.sync.DashSourceHandler
import com.bitmovin.player.core.sync.MetadataHolder
import com.bitmovin.player.core.util.TimeUnitKt

/**
 * DASH event-stream (emsg) parsing step. Reads the DASH manifest of the current window,
 * collects its emsg metadata entries, fires SourceEvent.MetadataParsed for entries that
 * were not in the previous set, and re-schedules the full collected set.
 */
object EmsgParser {

    fun parse(component: DashSourceHandler, windowInfo: WindowInfo) {
        // Returns early when no DASH manifest is available or it is the same instance as last
        // time, so an unchanged manifest is never re-parsed.
        val dashManifest = (TimelineExtensions.findWindow(component.exoPlayer.currentTimeline, component.sourceId)
            ?.manifest as? DashManifest)
            ?.takeIf { it != component.manifest }
            ?: return
        // Stored before parsing so the next call with this manifest returns early.
        component.manifest = dashManifest
        val newMetadata = mutableSetOf<Metadata>()
        List(dashManifest.periodCount) { dashManifest.getPeriod(it) }.forEach { period ->
            period.eventStreams.flatMap { eventStream ->
                    eventStream.presentationTimesUs.zip(eventStream.events)
                }
                .forEach { (startTimeUs, event) ->
                    val timeMs = period.startMs + (startTimeUs / 1000L)
                    // For live windows the time becomes absolute: e.g. period start 2000 ms, event
                    // at 500000 us, availability start 1000000 ms gives 1002500 ms.
                    val sourceTimeMs = timeMs + (if (windowInfo is LiveWindowInfo) dashManifest.availabilityStartTimeMs else 0L)
                    val list = listOf(
                        com.bitmovin.player.api.metadata.emsg.EventMessage(
                            event.schemeIdUri, event.value, event.durationMs.takeIf { it != C.TIME_UNSET },
                            event.id, event.messageData,
                        ),
                    )
                    val metadata = Metadata(list, TimeUnitKt.millisToSeconds(sourceTimeMs))
                    newMetadata.add(metadata)
                    // Only entries absent from the previous set fire MetadataParsed, so repeated
                    // manifest refreshes do not re-announce events.
                    if (metadata !in component.processedEntries) {
                        val metadataParsedEvent = SourceEvent.MetadataParsed(metadata, "EMSG")
                        component.eventEmitter.emit(metadataParsedEvent)
                    }
                }
        }
        // Replaces the previous set wholesale; entries dropped from the manifest are forgotten and
        // would fire again if they reappear.
        component.processedEntries = newMetadata
        val toBeScheduledMetadata = newMetadata.toList()
        // The schedule is cleared and rebuilt from the full current set, not just the new entries.
        component.schedule.clear()
        toBeScheduledMetadata.forEach { metadata ->
            // entries of the metadata cast to emsg event messages; the first one supplies the duration
            val standardEventMessage = (0 until metadata.entries.size)
                .map { metadata.entries.getOrNull(it) as com.bitmovin.player.api.metadata.emsg.EventMessage }
                .firstOrNull()
            // Duration is multiplied by 1000 (e.g. 2000 becomes 2000000); without an event message
            // the value is 0.
            val timestampNs = standardEventMessage?.durationMs?.times(1000) ?: 0L
            component.schedule.add(MetadataHolder(metadata, "EMSG"), TimeUnitKt.secondsToMicros(metadata.startTime), timestampNs)
        }
    }
}
