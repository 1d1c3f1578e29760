/*
 * Checks a seek request and routes it to the playback that applies. Sources the playlist does not
 * hold, and live sources that are attached, are refused with a warning. Otherwise, while the
 * store's connection state is Connected, the seek goes to remote playback, and in any other state
 * to local playback, as a load of the source at the given time.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.source.ListenerRegistry;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerComponents;
import com.bitmovin.player.core.state.StateStore2;

import ci.Intrinsics;

public final class SourceSeekHandler implements SeekHandler {

    /**
     * Unlike the other dependencies, remotePlayback may be null.
     */
    public SourceSeekHandler(StateStore2 store, ListenerRegistry sourceRegistry, ManifestSources sourceProvider, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, PlayerComponents localSourceLoader, PlaybackService localPlaybackService, PlaybackService remotePlayback) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(sourceRegistry, "sourceRegistry");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(localSourceLoader, "localSourceLoader");
        Intrinsics.checkNotNullParameter(localPlaybackService, "localPlaybackService");

        this.store = store;
        this.sourceRegistry = sourceRegistry;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.localPlayback = localPlaybackService;
        this.remotePlayback = remotePlayback;
    }
    
    public final StateStore2 store;
    public final ListenerRegistry sourceRegistry;
    public final ManifestSources sourceProvider;
    public final com.bitmovin.player.core.events.EventEmitter2 eventEmitter;
    public final PlaybackService localPlayback;
    public final PlaybackService remotePlayback;

    @Override
    public void seek(PlaybackSource source, double time) {
        // A source the playlist does not hold has no window to seek to: its playhead move would
        // fail where the moves are collected and end that collection, so later seeks would not run.
        if (this.sourceProvider.getAlternateSourcesByName(source.getId()) == null) {
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, "Seeking is only allowed to a source of the playlist."));
        } else if (source.isAttached() && source.isLive()) {
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, "Seeking is only allowed in VoD sources."));
        } else {
            // The connection state is read on every seek, so each seek follows whichever side is
            // current at that moment.
            if (this.store.getState().connectionState.getValue() == ConnectionState.Connected) {
                // With no remote playback, a seek made while connected does nothing and emits no
                // warning.
                if (remotePlayback != null) {
                    remotePlayback.loadSourceAt(time, source);
                }

            } else {
                // Every state other than Connected counts as local here, including states between
                // connecting and disconnecting.
                localPlayback.loadSourceAt(time, source);
            }

        }
    }
}
