/*
 * Holds an engine, a source list and a reset flag as a no-argument action, so the playlist change
 * happens only when invoke runs.
 */
package actions;

import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import java.util.List;

import functions.NoArgFunction;
import kotlin.Unit;

/** Replaces the engine's playlist; resetPosition starts the new sources at their default position. */
public final class MediaSourcesAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final boolean resetPosition;
    public final List<MediaSource> mediaSources;

    public MediaSourcesAction(DefaultPlaybackEngine engine, boolean resetPosition, List<MediaSource> mediaSources) {
        this.engine = engine;
        this.resetPosition = resetPosition;
        this.mediaSources = mediaSources;
    }

    @Override
    public Object invoke() {
        // With resetPosition false the player keeps its current item index and position; with true
        // each item starts at its default position.
        engine.exoPlayer.setMediaSources(mediaSources, resetPosition);
        // The result is Unit because NoArgFunction returns Object.
        return Unit.INSTANCE;
    }
}
