/*
 * Holds a volume change for the engine's player as a no-argument action, applied only when invoke
 * runs.
 */
package actions;

import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import functions.NoArgFunction;
import kotlin.Unit;

/** Sets the engine's player volume (0 to 1). */
public final class VolumeAction implements NoArgFunction {
    public final DefaultPlaybackEngine engine;
    public final float volume;

    public VolumeAction(DefaultPlaybackEngine engine, float volume) {
        this.engine = engine;
        this.volume = volume;
    }

    @Override
    public Object invoke() {
        // 0 mutes and 1 is full volume; this class does no clamping, so the range is up to the
        // caller.
        engine.exoPlayer.setVolume(volume);
        return Unit.INSTANCE;
    }
}
