/*
 * Dispatches source events to its own subscribers and, when its source is the active one, to the
 * player emitter as well. Both source and playerEventEmitter must be set before the first
 * dispatch: setPlayerEventEmitter supplies the emitter, while source is assigned directly to the
 * public field.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.source.PlaybackSource;

import kotlin.jvm.internal.Intrinsics;

public class SourceEventEmitter extends EventDispatcher<SourceEvent, EventEmitterBase> implements PlayerEventEmitterAware, SourceEventEmitter2 {
    public PlayerEventEmitter playerEventEmitter;
    public PlaybackSource source;

    @Override
    public final void setPlayerEventEmitter(PlayerEventEmitter eventEmitter) {
        this.playerEventEmitter = eventEmitter;
    }

    @Override
    public final void dispatch(SourceEvent event) {
        SourceEvent sourceEvent = (SourceEvent) event;
        Intrinsics.checkNotNullParameter(sourceEvent, "event");
        // Local subscribers get the event first, so an unset source or emitter only fails after
        // they have run.
        dispatchEvent(sourceEvent);
        PlaybackSource playbackSource = this.source;
        if (playbackSource == null) {
            // An unset source raises UninitializedPropertyAccessException here, after the local
            // dispatch has already happened.
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }
        // Source events are also forwarded to the player emitter
        if (playbackSource.isActiveSource()) {
            PlayerEventEmitter eventEmitter = this.playerEventEmitter;
            if (eventEmitter != null) {
                eventEmitter.dispatch(sourceEvent);
            } else {
                // The player emitter is needed only when the source is active; for an inactive
                // source it is never read.
                Intrinsics.throwUninitializedPropertyAccessException("playerEventEmitter");
                throw null;
            }
        }
    }

    protected SourceEventEmitter() {
        super(null);
    }
}
