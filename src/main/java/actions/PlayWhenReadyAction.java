/*
 * Holds a play-when-ready change for the engine's player as a no-argument action, so it takes
 * effect only when invoke runs.
 */
package actions;

import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import functions.NoArgFunction;
import kotlin.Unit;

/** Sets play-when-ready on the engine's player; kind 0 is the only kind the engine uses. */
public final class PlayWhenReadyAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final boolean playWhenReady;
    public final int kind;

    public PlayWhenReadyAction(DefaultPlaybackEngine engine, boolean playWhenReady, int kind) {
        this.engine = engine;
        this.playWhenReady = playWhenReady;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // True plays as soon as the player is ready; false pauses and keeps the position.
        engine.exoPlayer.setPlayWhenReady(playWhenReady);
        return Unit.INSTANCE;
    }
}
