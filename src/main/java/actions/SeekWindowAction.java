/*
 * Holds a seek to a position in a chosen playlist item as a no-argument action, done only when
 * invoke runs.
 */
package actions;

import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import functions.NoArgFunction;
import kotlin.Unit;

/** Seeks the engine's player to a position in the given window. */
public final class SeekWindowAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final int windowIndex;
    public final long positionMs;

    public SeekWindowAction(DefaultPlaybackEngine engine, int windowIndex, long positionMs) {
        this.engine = engine;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public Object invoke() {
        // windowIndex picks the item in the current timeline; positionMs is in milliseconds within
        // it, and C.TIME_UNSET means that item's default position.
        engine.exoPlayer.seekTo(windowIndex, positionMs);
        return Unit.INSTANCE;
    }
}
