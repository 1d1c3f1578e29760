/*
 * Holds a renderer-type query on the engine's player as a no-argument action, answered when invoke
 * runs.
 */
package actions;

import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import functions.NoArgFunction;

/** Reads the track type of the engine's renderer at an index. */
public final class RendererTypeAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final int index;

    public RendererTypeAction(DefaultPlaybackEngine engine, int index) {
        this.engine = engine;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Returns a boxed C.TRACK_TYPE_* int; valid indices run from 0 up to PlayerAction code 6's
        // count.
        return engine.exoPlayer.getRendererType(index);
    }
}
