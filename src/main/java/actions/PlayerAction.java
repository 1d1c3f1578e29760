/*
 * Lets one class stand for many player calls, picked by code at construction, so each can be
 * passed around and run later. Results leave as Object: primitives are boxed, so a caller casts to
 * the type its code's call returns, and calls without a result return Unit. The same instance also
 * serves as the rendered-frame callback through code 12.
 */
package actions;

import com.bitmovin.media3.exoplayer.ExoPlayer;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;

import cues.ChannelMapper;
import events.SourceEventDispatcher;
import functions.NoArgFunction;
import kotlin.Unit;
import listeners.FrameRenderedCallback;

/**
 * The playback engine's player calls without arguments; code picks the call. Reads return the
 * player's value, everything else returns Unit. All but 2 (which creates the app thread) and 12
 * (the rendered-frame callback, run on the playback thread) are run through runOnAppThread.
 */
public final class PlayerAction implements NoArgFunction, FrameRenderedCallback {
    public final DefaultPlaybackEngine engine;
    public final int code;

    public PlayerAction(DefaultPlaybackEngine engine, int code) {
        this.engine = engine;
        this.code = code;
    }

    @Override
    public Object invoke() {
        // The player is read from the engine on each invoke, not kept from construction.
        ExoPlayer player = engine.exoPlayer;
        switch (code) {
            case 0:
                // The surface is read when the action runs, not when it is built; code 1 does the
                // same with the surface holder.
                player.setVideoSurface(engine.surface);
                return Unit.INSTANCE;
            case 1:
                player.setVideoSurfaceHolder(engine.surfaceHolder);
                return Unit.INSTANCE;
            case 2:
                // The app thread is the thread the player was built on.
                return new SourceEventDispatcher(player.getApplicationLooper());
            case 3:
                // Positions here and the duration from code 10 are in milliseconds.
                return player.getBufferedPosition();
            case 4:
                // stop keeps the playlist; code 5 must run before playback can resume.
                player.stop();
                return Unit.INSTANCE;
            case 5:
                player.prepare();
                return Unit.INSTANCE;
            case 6:
                return player.getRendererCount();
            case 7:
                return player.getCurrentPosition();
            case 8:
                return player.getCurrentTimeline();
            case 9:
                return player.getCurrentTrackSelections();
            case 10:
                // The player returns C.TIME_UNSET while the duration is unknown.
                return player.getDuration();
            case 11:
                return player.getPlayWhenReady();
            case 12:
                // Each rendered video frame is reported to every registered frame listener.
                for (Object listener : engine.cueListeners) {
                    ((ChannelMapper) listener).invoke();
                }
                return Unit.INSTANCE;
            case 13:
                return player.isPlaying();
            case 14:
                return player.getPlaybackParameters();
            case 15:
                return player.getCurrentMediaItemIndex();
            case 16:
                // A released player cannot be used again, so no other code should run on this
                // engine afterwards.
                player.release();
                return Unit.INSTANCE;
            case 17: {
                // Indexed by renderer, so capabilities[i] belongs to the same renderer as
                // RendererTypeAction with index i.
                RendererCapabilities[] capabilities = new RendererCapabilities[player.getRendererCount()];
                for (int i = 0; i < capabilities.length; i++) {
                    capabilities[i] = player.getRenderer(i).getCapabilities();
                }
                return capabilities;
            }
            case 18:
                return player.getPlaybackState();
            default:
                // An unknown code fails only when invoked, not at construction.
                throw new IllegalArgumentException("Unknown player action " + code);
        }
    }
}
