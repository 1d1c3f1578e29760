package app.render

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.source.a0_2
import com.bitmovin.player.core.source.o

class SourceErrorHandler(
    private val sourceState: a0_2,
    private val eventSink: o,
) : Function1<SourceEvent.Error, Unit> {
    override fun invoke(event: SourceEvent.Error) {
        // Forwards the error only when m() returns false; otherwise the event is dropped.
        if (!sourceState.m()) {
            eventSink.f.g(event)
        }
    }
}
