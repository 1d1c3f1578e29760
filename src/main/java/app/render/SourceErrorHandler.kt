package app.render

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.source.PlaybackSource
import com.bitmovin.player.core.source.PlaylistSourceRegistry

/** The error listener a playlist's source registry subscribes on each of its sources. */
internal class SourceErrorHandler(
    private val sourceState: PlaybackSource,
    private val eventSink: PlaylistSourceRegistry,
) : Function1<SourceEvent.Error, Unit> {
    override fun invoke(event: SourceEvent.Error) {
        // Forwards the error only when the source is not the active one: the active source's
        // emitter already forwards its events to the player.
        if (!sourceState.isActiveSource) {
            eventSink.playerEventEmitter.dispatch(event)
        }
    }
}
