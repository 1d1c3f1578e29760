/*
 * emit forwards its event unchanged to the inherited dispatch, so subscribers see emitted events
 * exactly as if dispatched.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/** A source's emitter as the core's services hold it: {@link #emit} sends a source event. */
public interface SourceEventEmitter2 extends InternalEventEmitter<SourceEvent> {
    default void emit(SourceEvent event) {
        dispatch(event);
    }
}
