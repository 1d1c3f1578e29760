/*
 * Wraps one media3 ExoPlayer behind the PlaybackEngine interface. Nearly every read and write of
 * player state goes through runOnAppThread, which runs a small action object in the scope of the
 * lazily resolved appThread and returns its result. The constructor builds the player from the
 * injected track selector, GatedLoadControl, bandwidth meter and analytics collector, then applies
 * default parameters and the store's volume, and prepares the player. Listener sets are immutable
 * and are swapped for new ones on each add or remove. release sets the released flag, which makes
 * the guarded add and remove methods and setMediaSourceFactory return early.
 */
package com.bitmovin.player.core.exoplayer;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.ExoPlayer;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollector;
import com.bitmovin.player.core.connection.Volume;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeter;
import com.bitmovin.player.core.renderer.CustomRenderersFactory;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.metadata.MetadataListener;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.util.EmptyContainer;

import actions.MediaSourcesAction;
import actions.PlayWhenReadyAction;
import actions.PlayerAction;
import actions.PlayerCallbackAction;
import actions.RendererTypeAction;
import actions.SeekAction;
import actions.SeekWindowAction;
import actions.SuspendPlayerAction;
import actions.VolumeAction;
import collections.ImmutableEmptySet;
import collections.SetOperations;
import context.AppContextHolder;
import coroutines.TaskScope;
import cues.ChannelMapper;
import events.SourceEventDispatcher;
import functions.NoArgFunction;
import app.integration.DeferredValueSupplier;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;
import com.bitmovin.media3.exoplayer.video.VideoFrameMetadataListener;
import kotlin.Unit;
import support.Helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DefaultPlaybackEngine implements PlaybackEngine {

    /**
     * Built once in the constructor. Most calls reach it only inside runOnAppThread blocks, but
     * the listener add and remove methods and getPlaybackLooper2 call it directly from the
     * caller's thread.
     */
    public final ExoPlayer exoPlayer;
    public final ForwardingAnalyticsCollector analyticsCollector;
    /**
     * Taken unchanged from the config and also handed to the renderers factory.
     */
    public final List devicesRequiringSurfaceWorkaround;
    public final EmptyContainer callbackRegistry;
    /**
     * Created from the scope provider; release cancels it before it detaches listeners.
     */
    public final TaskScope scope;
    /**
     * Resolved on first use by runOnAppThread, whose blocks all run in this value's scope.
     */
    public final Lazy appThread;
    /**
     * Each listener set starts as the shared empty set and is replaced through SetOperations.plus
     * or minus on every add or remove. release resets the analytics, metadata and player sets to
     * empty.
     */
    public Set analyticsListeners;
    public Set metadataCallbacks;
    public Set playerListeners;
    public Set cueListeners;
    /**
     * Set only by release and never cleared, so the guarded methods stay no-ops from then on.
     */
    public boolean released;
    /**
     * At most one of surface and surfaceHolder is non-null after a setter runs, because each
     * setter clears the other.
     */
    public Surface surface;
    public SurfaceHolder surfaceHolder;


    public DefaultPlaybackEngine(Context context,
                                  PlayerStore store,
                                  ScopeProvider scopeProvider,
                                  BitmovinTrackSelector trackSelector,
                                  GatedLoadControl loadControl,
                                  ForwardingAnalyticsCollector analyticsCollector,
                                  ConfigurableBandwidthMeter bandwidthMeter,
                                  ExoPlayerConfig exoPlayerConfig) {
        this.analyticsCollector = analyticsCollector;
        // Built from the config and passed to the renderers factory below.
        DeferredValueSupplier supplier = new DeferredValueSupplier(exoPlayerConfig, 6);
        List list = exoPlayerConfig.devicesThatRequireSurfaceWorkaround;
        this.devicesRequiringSurfaceWorkaround = list;
        this.callbackRegistry = new EmptyContainer();
        this.scope = (TaskScope) scopeProvider.createScope(null);
        this.appThread = AppContextHolder.lazy(new PlayerAction(this, 2));
        this.analyticsListeners = ImmutableEmptySet.INSTANCE;
        this.metadataCallbacks = ImmutableEmptySet.INSTANCE;
        this.playerListeners = ImmutableEmptySet.INSTANCE;
        this.cueListeners = ImmutableEmptySet.INSTANCE;
        PlayerCallbackAction playerCallbackAction = new PlayerCallbackAction(this, 0);
        PlayerAction playerAction = new PlayerAction(this, 12);
        // The factory receives two callback actions bound to this engine, the config-backed
        // supplier and the surface-workaround device list.
        CustomRenderersFactory renderersFactory = new CustomRenderersFactory(context, playerCallbackAction, playerAction, supplier, list);
        // When the config asks for software decoding, the codec selector lists software-only
        // decoders ahead of the others.
        if (exoPlayerConfig.preferSoftwareDecoding) {
            renderersFactory.setMediaCodecSelector(new PreferSoftwareCodecSelector());
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(loadControl);
        builder.setBandwidthMeter(bandwidthMeter);
        // With lazy preparation off, media3 prepares every media source in the playlist as soon as
        // the player prepares, not when playback reaches it.
        builder.setUseLazyPreparation(false);
        builder.setAnalyticsCollector(analyticsCollector);
        // The default attributes; whether the player handles audio focus comes from the config.
        builder.setAudioAttributes(AudioAttributes.DEFAULT, exoPlayerConfig.shouldHandleAudioFocus);
        // Whether playback reacts to audio becoming noisy is taken straight from the config.
        builder.setHandleAudioBecomingNoisy(exoPlayerConfig.shouldHandleWhenAudioBecomingNoisy);
        this.exoPlayer = builder.build();
        Iterator<AnalyticsListener> analyticsIt = this.analyticsListeners.iterator();
        while (analyticsIt.hasNext()) {
            this.exoPlayer.addAnalyticsListener(analyticsIt.next());
        }

        Iterator<Player.Listener> playerIt = this.playerListeners.iterator();
        while (playerIt.hasNext()) {
            this.exoPlayer.addListener(playerIt.next());
        }

        if (this.surface != null) {
            runOnAppThread(new PlayerAction(this, 0));
        } else if (this.surfaceHolder != null) {
            runOnAppThread(new PlayerAction(this, 1));
        }

        PlaybackParameters defaultPlaybackParams = PlaybackParameters.DEFAULT;
        // The defaults are applied through the same app-thread path as later calls, so the new
        // player starts at normal speed and pitch.
        setPlaybackParameters(defaultPlaybackParams);
        // A muted store volume gives 0. Otherwise the stored value is divided by 100 into media3's
        // 0 to 1 range, so for example 75 becomes 0.75.
        setVolume(((Volume) store.getPlayerState().volume.getValue()).muted ? 0.0f
                : ((float) ((Volume) store.getPlayerState().volume.getValue()).value) / 100.0f);
        // The player starts paused; playback begins only after a later setPlayWhenReady(true).
        setPlayWhenReady(false);
        SeekParameters defaultSeekParams = SeekParameters.DEFAULT;
        // media3's default seek parameters, which seek to the exact position.
        setSeekParameters(defaultSeekParams);
        // Prepared from the start, as a playlist's dispose leaves it, so that the media sources a
        // playlist sets are prepared at once.
        prepare();
    }

    @Override
    public final boolean getPlayWhenReady() {
        // The action's boxed result is cast to Boolean and unboxed for the caller.
        return (Boolean) runOnAppThread(new PlayerAction(this, 11));
    }

    @Override
    public final void addMetadataCallback(MetadataListener metadataCallback) {
        // After release, registration is silently ignored.
        if (this.released) {
            return;
        }
        this.metadataCallbacks = SetOperations.plus(this.metadataCallbacks, metadataCallback);
    }

    @Override
    public final void addCueListener(ChannelMapper cueListener) {
        // Only the set changes here; nothing is registered on the player.
        this.cueListeners = SetOperations.plus(this.cueListeners, cueListener);
    }

    // Blocks until the block has run on the app thread and returns its result.
    public final Object runOnAppThread(NoArgFunction block) {
        // The block is wrapped in a SuspendPlayerAction and launched in the app thread's scope.
        // Whatever the block returns, often Unit.INSTANCE for setters, comes back as the result.
        return CoroutineLauncher.launch(((SourceEventDispatcher) this.appThread.getValue()).scope,
                new SuspendPlayerAction(block, null));
    }

    @Override
    public final void seekTo(long positionMs) {
        runOnAppThread(new SeekAction(this, positionMs));
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters params) {
        runOnAppThread(() -> {
            this.exoPlayer.setPlaybackParameters(params);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void setVideoSurface(Surface surface) {
        // Records the new surface and forgets any holder, so the fields always describe the latest
        // video output.
        this.surface = surface;
        this.surfaceHolder = null;
        runOnAppThread(() -> {
            this.exoPlayer.setVideoSurface(surface);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void removeAnalyticsListener(AnalyticsListener listener) {
        // Null listeners and calls after release are ignored. Otherwise the set is updated and the
        // player is told directly, not on the app thread.
        if (this.released || listener == null) {
            return;
        }
        this.analyticsListeners = SetOperations.minus(this.analyticsListeners, listener);
        this.exoPlayer.removeAnalyticsListener(listener);
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        // The result is cast, so the action must yield a PlaybackParameters.
        Object result = runOnAppThread(new PlayerAction(this, 14));
        return (PlaybackParameters) result;
    }

    @Override
    public final void addPlayerListener(Player.Listener listener) {
        // Same guards as the analytics methods. The listener is added both to the set, so release
        // can detach it later, and to the player.
        if (this.released || listener == null) {
            return;
        }
        this.playerListeners = SetOperations.plus(this.playerListeners, listener);
        this.exoPlayer.addListener(listener);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        runOnAppThread(new PlayWhenReadyAction(this, playWhenReady, 0));
    }

    @Override
    public final Timeline getCurrentTimeline() {
        Object result = runOnAppThread(new PlayerAction(this, 8));
        return (Timeline) result;
    }

    @Override
    public final long getDuration() {
        // Casting to Number accepts any boxed numeric result; longValue then converts it.
        return ((Number) runOnAppThread(new PlayerAction(this, 10))).longValue();
    }

    @Override
    public final void seekToWindow(int windowIndex, long positionMs) {
        // The window index and position travel together in one action, so both are applied in a
        // single app-thread step.
        runOnAppThread(new SeekWindowAction(this, windowIndex, positionMs));
    }

    @Override
    public final boolean isPlaying() {
        return (Boolean) runOnAppThread(new PlayerAction(this, 13));
    }

    @Override
    public final void removePlayerListener(Player.Listener listener) {
        if (this.released || listener == null) {
            return;
        }
        this.playerListeners = SetOperations.minus(this.playerListeners, listener);
        this.exoPlayer.removeListener(listener);
    }

    @Override
    public final long getCurrentPosition() {
        return ((Number) runOnAppThread(new PlayerAction(this, 7))).longValue();
    }

    @Override
    public final void setSeekParameters(SeekParameters seekParameters) {
        runOnAppThread(() -> {
            this.exoPlayer.setSeekParameters(seekParameters);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener listener) {
        if (this.released || listener == null) {
            return;
        }
        this.analyticsListeners = SetOperations.plus(this.analyticsListeners, listener);
        this.exoPlayer.addAnalyticsListener(listener);
    }

    @Override
    public final void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        // Mirror of setVideoSurface: records the holder and clears the surface field before
        // handing the holder to the player.
        this.surfaceHolder = surfaceHolder;
        this.surface = null;
        runOnAppThread(() -> {
            this.exoPlayer.setVideoSurfaceHolder(surfaceHolder);
            return Unit.INSTANCE;
        });
    }

    /**
     * Read on the app thread through runOnAppThread.
     */
    @Override
    public final Format getVideoFormat() {
        // The lambda reads the player directly; runOnAppThread returns its result, which is then
        // cast to Format.
        return (Format) runOnAppThread(() -> exoPlayer.getVideoFormat());
    }

    @Override
    public final int getCurrentWindowIndex() {
        return ((Number) runOnAppThread(new PlayerAction(this, 15))).intValue();
    }

    @Override
    public final TrackSelectionArray getCurrentTrackSelections() {
        Object result = runOnAppThread(new PlayerAction(this, 9));
        return (TrackSelectionArray) result;
    }

    @Override
    public final int getRendererType(int index) {
        // The index is passed into the action, and the boxed result is narrowed to int.
        return ((Number) runOnAppThread(new RendererTypeAction(this, index))).intValue();
    }

    @Override
    public final void release() {
        // Order of release: set the flag first, then cancel the scope, detach every remembered
        // listener from the player, run a final action on the app thread, and last empty the sets.
        this.released = true;
        Helpers.cancel(this.scope, null);
        Iterator<AnalyticsListener> analyticsIt = this.analyticsListeners.iterator();
        while (analyticsIt.hasNext()) {
            this.exoPlayer.removeAnalyticsListener(analyticsIt.next());
        }

        Iterator<Player.Listener> playerIt = this.playerListeners.iterator();
        while (playerIt.hasNext()) {
            this.exoPlayer.removeListener(playerIt.next());
        }

        // Runs after the listeners are detached, so they receive no callbacks from this step.
        runOnAppThread(new PlayerAction(this, 16));
        this.analyticsListeners = ImmutableEmptySet.INSTANCE;
        this.metadataCallbacks = ImmutableEmptySet.INSTANCE;
        this.playerListeners = ImmutableEmptySet.INSTANCE;
    }

    @Override
    public final void removeCueListener(ChannelMapper cueListener) {
        // Removal only edits the set and does not check released.
        this.cueListeners = SetOperations.minus(this.cueListeners, cueListener);
    }

    @Override
    public final void setVolume(float volume) {
        // The float goes to the player unchanged; the constructor supplies values already scaled
        // to 0 to 1.
        runOnAppThread(new VolumeAction(this, volume));
    }

    @Override
    public final void stop() {
        runOnAppThread(new PlayerAction(this, 4));
    }

    @Override
    public final void setMediaSources(ArrayList mediaSources, boolean resetPosition) {
        // The source list and the resetPosition flag are passed together into one action, so both
        // take effect in a single app-thread step.
        runOnAppThread(new MediaSourcesAction(this, resetPosition, mediaSources));
    }

    @Override
    public final int getPlaybackState() {
        return ((Number) runOnAppThread(new PlayerAction(this, 18))).intValue();
    }

    @Override
    public final int getPlaybackSuppressionReason() {
        // The suppression reason is read on the app thread and narrowed from the boxed result to
        // int.
        return ((Number) runOnAppThread(() -> exoPlayer.getPlaybackSuppressionReason())).intValue();
    }

    @Override
    public final Format getAudioFormat() {
        return (Format) runOnAppThread(() -> exoPlayer.getAudioFormat());
    }

    @Override
    public final long getBufferedPosition() {
        return ((Number) runOnAppThread(new PlayerAction(this, 3))).longValue();
    }

    @Override
    public final Looper getPlaybackLooper2() {
        // Read directly on the caller's thread, not through runOnAppThread.
        Looper playbackLooper = this.exoPlayer.getPlaybackLooper();
        return playbackLooper;
    }

    @Override
    public final void setMediaSourceFactory(VideoFrameMetadataListener mediaSourceFactory) {
        // Ignored after release. Otherwise the argument is set on the player as its video frame
        // metadata listener.
        if (this.released) {
            return;
        }
        runOnAppThread(() -> {
            this.exoPlayer.setVideoFrameMetadataListener(mediaSourceFactory);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void removeMetadataCallback(MetadataListener onMetadataDecodedCallback) {
        if (this.released) {
            return;
        }
        // Removal is skipped after release, just as additions are.
        this.metadataCallbacks = SetOperations.minus(this.metadataCallbacks, onMetadataDecodedCallback);
    }

    @Override
    public final int getRendererCount() {
        return ((Number) runOnAppThread(new PlayerAction(this, 6))).intValue();
    }

    @Override
    public final void prepare() {
        // Also called at the end of the constructor, so the engine is prepared before any sources
        // are set.
        runOnAppThread(new PlayerAction(this, 5));
    }

    @Override
    public final RendererCapabilities[] getRendererCapabilities() {
        // The boxed result is cast to an array of renderer capabilities.
        return (RendererCapabilities[]) runOnAppThread(new PlayerAction(this, 17));
    }
}
