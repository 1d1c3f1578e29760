/*
 * Implements the player API on top of injected services and the state store, routing each call
 * either to the ad controller or to main content. While isAdPlaying is true, current time, paused
 * and playing state and pause come from the ad controller. Otherwise they come from the store's
 * playback values or the store-level play and pause helpers. The ad controller may be null, so
 * every ad path checks it, and ad requests then emit a warning event. Construction applies the
 * configured seek mode and, behind a tweak, installs a frame listener.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;

public final class PlayerAdapter implements com.bitmovin.player.core.playback.PlayerApi {
    public final com.bitmovin.player.core.ads.AdStoreObserver adPlayer;
    public final com.bitmovin.player.core.audioquality.AudioQualitySource audioQualityService;
    public final com.bitmovin.player.core.exoplayer.PlaybackEngine exoPlayer;
    public final SourceErrorHandler exoPlayerErrorTranslator;
    public final com.bitmovin.player.core.media.quality.TimeTracker frameRateService;
    public final LowLatencyApi lowLatencyApi;
    /**
     * May be null when ad support is absent; isAdPlaying then stays false and ad calls fall back
     * to warnings or to content.
     */
    public final com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer;
    public final PlaybackService playbackService;
    public final com.bitmovin.player.core.playback3.PlaybackTimeProvider playbackTimeProvider;
    public final com.bitmovin.player.core.state.StateStore2 store;
    public final PlayerConfigService configService;
    public final com.bitmovin.player.core.events.EventEmitter2 eventEmitter;
    public final com.bitmovin.player.core.playback3.LiveLatencyController timeChangedEventEmittingService;
    public final com.bitmovin.player.core.playback3.TimeShiftSource timeService;
    public final com.bitmovin.player.core.subtitle.SubtitleDefaults subtitleService;
    public final com.bitmovin.player.core.media.quality.VideoQualitySource videoQualityService;
    public final com.bitmovin.player.core.trackselection.BitmovinTrackSelector trackSelector;
    public final VrApi vrApi;
    public final com.bitmovin.player.core.vr.VrHandler vrService;

    /**
     * Arguments are not stored in parameter order, and several land in fields named for other
     * roles, for example liveLatencyController in timeChangedEventEmittingService and
     * adPlaybackController in mediaPlayer; match by type when rewiring.
     */
    public PlayerAdapter(com.bitmovin.player.core.state.StateStore2 stateStore2, com.bitmovin.player.core.events.EventEmitter2 eventEmitter2, PlayerConfigService configService, com.bitmovin.player.core.playback3.TimeShiftSource timeShiftSource, com.bitmovin.player.core.playback3.PlaybackTimeProvider playbackTimeProvider, com.bitmovin.player.core.playback3.LiveLatencyController liveLatencyController, PlaybackService playbackService, com.bitmovin.player.core.subtitle.SubtitleDefaults subtitleDefaults, com.bitmovin.player.core.media.quality.VideoQualitySource videoQualitySource, com.bitmovin.player.core.audioquality.AudioQualitySource audioQualityService, com.bitmovin.player.core.ads.AdPlaybackController adPlaybackController, com.bitmovin.player.core.ads.AdStoreObserver adStoreObserver, com.bitmovin.player.core.media.quality.TimeTracker frameRateService, SourceErrorHandler exoPlayerErrorTranslator, LowLatencyApi lowLatencyApi, com.bitmovin.player.core.vr.VrHandler vrService, VrApi vrApi, com.bitmovin.player.core.trackselection.BitmovinTrackSelector trackSelector, com.bitmovin.player.core.exoplayer.PlaybackEngine exoPlayer) {
        this.store = stateStore2;
        this.eventEmitter = eventEmitter2;
        this.configService = configService;
        this.timeService = timeShiftSource;
        this.playbackTimeProvider = playbackTimeProvider;
        this.timeChangedEventEmittingService = liveLatencyController;
        this.playbackService = playbackService;
        this.subtitleService = subtitleDefaults;
        this.videoQualityService = videoQualitySource;
        this.audioQualityService = audioQualityService;
        this.mediaPlayer = adPlaybackController;
        this.adPlayer = adStoreObserver;
        this.frameRateService = frameRateService;
        this.exoPlayerErrorTranslator = exoPlayerErrorTranslator;
        this.vrService = vrService;
        this.trackSelector = trackSelector;
        this.exoPlayer = exoPlayer;
        this.lowLatencyApi = lowLatencyApi;
        this.vrApi = vrApi;
        // The seek mode is read from the config once, here; the adapter does not apply it again
        // later.
        playbackService.setSeekMode(configService.getConfig().playbackConfig.seekMode);
        // The languagePropertyNormalization tweak switched language normalization in the media
        // library's Util; media3 1.8.0 has no such switch and always normalizes, so it is not
        // applied here.
        // The frame listener, which emits FrameAboutToBeRendered, is registered only when the tweak
        // is enabled.
        if (configService.getConfig().tweaksConfig.enableFrameAboutToBeRenderedEvent) {
            // The listener is given this adapter and set as the engine's media source factory.
            exoPlayer.setMediaSourceFactory(new app.render.FrameRenderListener(this));
        }
    }

    @Override
    public AudioQuality getAudioQuality() {
        return this.audioQualityService.getAudioQuality();
    }

    @Override
    public Double getCuePosition() {
        com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Reads the duration before checking isAdPlaying, so the controller must be able to
            // answer getDuration even when no ad is running.
            double doubleValue = mediaPlayer.getDuration();
            // Example: with an active ad whose controller reports a duration of 15.0, the result
            // is 15.0; with no ad active or no controller it is null.
            if (isAdPlaying()) {
                return Double.valueOf(doubleValue);
            }
        }
        return null;
    }

    @Override
    public double getMaxTimeShift() {
        return this.timeService.getMaxTimeShift();
    }

    /**
     * The start comes from the time provider's maximum time-shift window value, and getSeekableEnd
     * uses its live-edge distance; neither reads the store.
     */
    @Override
    public double getSeekableStart() {
        return this.playbackTimeProvider.getMaxTimeShiftWindow();
    }

    /**
     * Reads the store's current playback state; the cast requires the store to hold a
     * PlaybackState value, or a ClassCastException follows.
     */
    public final com.bitmovin.player.core.playback2.PlaybackState getPlayerState() {
        return (com.bitmovin.player.core.playback2.PlaybackState) this.store.getPlaybackStore().playbackState.getValue();
    }

    @Override
    public int getDroppedVideoFrames() {
        return this.playbackService.getDroppedVideoFrames();
    }

    @Override
    public float getPlaybackSpeed() {
        return this.playbackService.getPlaybackSpeed();
    }

    @Override
    public double getTimeShift() {
        return this.timeService.getTimeShift();
    }

    @Override
    public double getCurrentTime() {
        // During an ad the time is the ad controller's position, so callers see ad time rather
        // than content time; otherwise the store's current time is unboxed to a double.
        if (isAdPlaying()) {
            com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
            return mediaPlayer != null ? mediaPlayer.getCurrentTime() : 0.0d;
        }
        return ((Number) this.store.getPlaybackStore().currentTime.getValue()).doubleValue();
    }

    @Override
    public boolean isAdPlaying() {
        // Shared gate for the time, state and control methods below; false whenever no ad
        // controller was injected.
        com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
        return mediaPlayer != null && mediaPlayer.isAdActive();
    }

    @Override
    public boolean isLive() {
        return this.playbackService.isLive();
    }

    @Override
    public boolean isPaused() {
        if (isAdPlaying()) {
            com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                return mediaPlayer.isPaused();
            }
            return false;
        }
        // For content only the exact Paused state counts, so Stalled or Finished report false.
        return getPlayerState() == com.bitmovin.player.core.playback2.PlaybackState.Paused;
    }

    @Override
    public boolean isPlaying() {
        if (isAdPlaying()) {
            com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
            return false;
        }
        // Which content states count as playing is decided by isActive on the playback state.
        return com.bitmovin.player.core.playback2.PlaybackStateKt.isActive(getPlayerState());
    }

    @Override
    public boolean isStalled() {
        // Not ad-aware: reflects only the content playback state, even while an ad runs.
        return getPlayerState() == com.bitmovin.player.core.playback2.PlaybackState.Stalled;
    }

    @Override
    public void pause() {
        // During an ad only the ad controller pauses, and the content state is left unchanged.
        if (isAdPlaying()) {
            com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                return;
            }
            return;
        }
        com.bitmovin.player.core.state.PlaybackStateKt.pause(this.store, this.eventEmitter, false);
    }

    @Override
    public void play() {
        com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
        // A loaded ad also takes the call even before it is active, so play starts a pending ad
        // ahead of content.
        if (isAdPlaying() || (mediaPlayer != null && mediaPlayer.isLoaded())) {
            if (mediaPlayer != null) {
                mediaPlayer.play();
                return;
            }
            return;
        }
        // From the Finished state the playback service replays the playlist instead of issuing play.
        if (getPlayerState() == com.bitmovin.player.core.playback2.PlaybackState.Finished) {
            this.playbackService.replay();
        } else {
            com.bitmovin.player.core.state.PlaybackStateKt.play(this.store, this.eventEmitter);
        }
    }

    @Override
    public void seek(double d) {
        // Seeks during an ad are dropped without any warning event, while timeShift below is
        // forwarded regardless of ads.
        if (isAdPlaying()) {
            return;
        }
        this.playbackService.seek(d);
    }

    @Override
    public void timeShift(double d) {
        this.playbackService.timeShift(d);
    }

    @Override
    public void skipAd() {
        com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
        // Skipping is done by stopping the ad controller; without one a warning is emitted instead
        // of throwing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        } else {
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, "Skipping an ad is not supported as the interactive media ads SDK dependency is not available."));
        }
    }

    @Override
    public double getSeekableEnd() {
        return this.playbackTimeProvider.getLiveEdgeDistance();
    }

    @Override
    public VideoQuality getVideoQuality() {
        // Read from the store's playback values rather than from videoQualityService.
        return (VideoQuality) this.store.getPlaybackStore().videoQuality.getValue();
    }

    @Override
    public void scheduleAd(AdItem adItem) {
        com.bitmovin.player.core.events.EventEmitter2 eventEmitter2 = this.eventEmitter;
        com.bitmovin.player.core.ads.AdPlaybackController mediaPlayer = this.mediaPlayer;
        // Without an ad controller the item is not queued anywhere; only a warning is emitted.
        if (mediaPlayer == null) {
            eventEmitter2.emit(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, "Scheduling an ad is not supported as the interactive media ads SDK dependency is not available."));
            return;
        }
        AdSource[] adSourceArr = adItem.sources;
        boolean z = false;
        for (AdSource adSource : adSourceArr) {
            // Each source type is compared with the first; e.g. types A, A, B set z at the third
            // source and the item is refused with an incorrect-usage warning. An empty sources
            // array skips the loop, leaves z false and passes the item to playAd.
            z |= adSource.type != adSourceArr[0].type;
        }
        if (z) {
            com.bitmovin.player.core.events.EventEmitterExtensionsKt.emitIncorrectApiUsageWarning(eventEmitter2, "Scheduling an ad with different source types is not supported.");
        } else {
            mediaPlayer.playAd(adItem);
        }
    }
}
