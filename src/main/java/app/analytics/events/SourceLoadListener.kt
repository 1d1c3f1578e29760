/*
 * On a source Load, emits an IncorrectApiUsage warning through the internal event emitter when the
 * source state has no d but carries analytics metadata.
 */
package app.analytics.events

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.analytics.a.g_2
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.internal.InternalEventEmitter

class SourceLoadListener(val sourceState: g_2, val eventEmitter: InternalEventEmitter): (SourceEvent.Load) -> Unit {
    override fun invoke(loadEvent: SourceEvent.Load) {
        // Both checks must hold: d is null, and c_3 is not equal to a default-constructed
        // SourceMetadata. A source whose metadata still matches the defaults gets no warning.
        if (sourceState.d == null && sourceState.c_3 != SourceMetadata()) {
            eventEmitter.g(
                SourceEvent.Warning(
                    SourceWarningCode.IncorrectApiUsage,
                    "Source has analytics metadata but the player was created without analytics. No analytics events will be sent."
                )
            )
        }
    }
}
