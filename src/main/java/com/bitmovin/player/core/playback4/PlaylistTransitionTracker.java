package com.bitmovin.player.core.playback4;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;

import ci.Intrinsics;

/**
 * This class tracks playlist transitions between different media sources and emits corresponding events.
 * It implements {@link ActiveSourceListener} to receive updates when the active source changes,
 * and uses {@link com.bitmovin.media3.common.Player.Listener} through {@link PlayerEventListener}
 * to react to Media3 player events.
 *
 * When a transition happens, a {@link PlayerEvent.PlaylistTransition} event is emitted.
 *
 * Responsibilities of this class include:
 * <ul>
 *     <li>Listening to source changes in the active source of the player.</li>
 *     <li>Detecting when the player transitions between media items in the playlist.</li>
 *     <li>Emitting playlist transition events when a source change occurs.</li>
 * </ul>
 */
public final class PlaylistTransitionTracker implements ActiveSourceListener {
    /**
     * The player listener is registered during construction and stays registered until dispose.
     * Every instance must be disposed, or it keeps receiving media item transitions.
     */
    public PlaylistTransitionTracker(StateStore2 store, PlaybackEngine exoPlayer, EventEmitter2 eventEmitter, ManifestSources sourceProvider) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");

        this.store = store;
        this.exoPlayer = exoPlayer;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        // The listener holds a reference back to this tracker. Removing it in dispose is what
        // drops that reference from the player.
        this.playerListener = new PlayerEventListener(this);
        exoPlayer.addPlayerListener(this.playerListener);
    }
    
    /**
     * Dependencies required to handle playlist transitions and emit events.
     */
    public final StateStore2 store;
    public final PlaybackEngine exoPlayer;
    public final EventEmitter2 eventEmitter;
    public final ManifestSources sourceProvider;
    public final PlayerEventListener playerListener;

    @Override
    public void onActiveSourceChanged(PlaybackSource source) {
        // The previous id is read from the store before emitPlaylistTransition overwrites it.
        this.emitPlaylistTransition((String) store.getStore().activeSourceId.getValue(), source != null ? source.getId() : null);
    }

    /**
     * Stores the new active source id and emits a {@link PlayerEvent.PlaylistTransition} event
     * if the source has changed.
     *
     * A transition event is only dispatched via the event emitter when the current source ID
     * differs from the new source ID and both sources can be resolved.
     *
     * @param currentSourceId the unique identifier of the currently active source, if any.
     * @param newSourceId the unique identifier of the new source in the playlist.
     */
    public final void emitPlaylistTransition(String currentSourceId, String newSourceId) {
        // A null new id leaves the stored active source unchanged and emits nothing.
        if (newSourceId == null) {
            return;
        }
        
        // The store is updated even when no event follows: on the first source with no current id,
        // on a repeat of the same id, or when either id does not resolve to a source.
        this.store.dispatch(new PlayerAction.SetActiveSourceId(newSourceId));
        if (currentSourceId != null && !Intrinsics.areEqual(currentSourceId, newSourceId)) {
            PlaybackSource fromSource = this.sourceProvider.getAlternateSourcesByName(currentSourceId);
            if (fromSource != null) {
                PlaybackSource toSource = this.sourceProvider.getAlternateSourcesByName(newSourceId);
                if (toSource != null) {
                    eventEmitter.emit(new PlayerEvent.PlaylistTransition(fromSource, toSource));
                }
            }
        }
    }

    @Override
    public void dispose() {
        exoPlayer.removePlayerListener(this.playerListener);
    }
}
