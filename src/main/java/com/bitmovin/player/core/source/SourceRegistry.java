/*
 * Adds one setup call to the listener registry. It takes the playlist graph's component and
 * returns nothing.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.di.PlaylistComponent;

/**
 * The source registry of a playlist graph, under the name the graph hands it out by: a
 * {@link ListenerRegistry} that {@link #initialize} fills once, from the playlist, with the
 * sources bound to the per-source graphs of the given playlist graph.
 */
public interface SourceRegistry extends ListenerRegistry {
    void initialize(PlaylistComponent playbackSessionComponent);
}
