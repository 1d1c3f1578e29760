/*
 * Holds a seek within the current media item as a no-argument action, done only when invoke runs.
 */
package actions;

import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import functions.NoArgFunction;
import kotlin.Unit;

/** Seeks the engine's player to a position in the current window. */
public final class SeekAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final long positionMs;

    public SeekAction(DefaultPlaybackEngine engine, long positionMs) {
        this.engine = engine;
        this.positionMs = positionMs;
    }

    @Override
    public Object invoke() {
        // positionMs is in milliseconds from the item's start; the seek leaves play-when-ready as
        // it was.
        engine.exoPlayer.seekTo(positionMs);
        return Unit.INSTANCE;
    }
}
