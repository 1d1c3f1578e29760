/*
 * Answers player API calls during a cast session. Playback state and current time are read from
 * the shared state store, and other queries and commands go to injected services. Play and pause
 * go through the store's playback helpers together with the event emitter, so they are dispatched
 * as actions. A play call after Finished calls replay on the playback service instead. Ads are not
 * supported: ad queries report no ad and no cue position, and ad commands only emit a
 * FeatureContextuallyUnsupported warning.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.cast.CastSessionManager;
import com.bitmovin.player.core.cast.CastSourceListener;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.cast.CastStateSubscriber;
import com.bitmovin.player.core.cast.CastTrackSubscriber;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackStateKt;
import com.bitmovin.player.core.playback3.PlaybackTimeProvider;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;

public final class CastPlaybackApi implements PlayerApi {

    public final StateStore2 store;

    public final com.google.android.gms.cast.framework.CastContext castContext;
    public final CastPlayerController castMessagingService;
    public final EventEmitter2 eventEmitter;
    public final PlayerConfigService configService;
    public final TimeShiftSource timeService;
    public final PlaybackTimeProvider playbackTimeProvider;
    public final PlaybackService playbackService;
    public final VideoQualitySource videoQualityService;
    public final AudioQualitySource audioQualityService;
    public final CastTrackSubscriber remoteTrackChangeObserver;
    public final CastStateSubscriber remoteDurationObserver;
    public final CastSourceListener castSourcesManager;
    public final CastPlayerApi castSourcesMapper;
    public final CastSessionManager cafStateConverter;
    public final LowLatencyApi lowLatencyApi;
    public final VrApi vrApi;

    /**
     * Only stores its arguments. The parameter order differs from the field order, since
     * lowLatencyApi and vrApi come before castSourcesManager, so callers must follow this
     * signature.
     */
    public CastPlaybackApi(StateStore2 store, com.google.android.gms.cast.framework.CastContext castContext, CastPlayerController castMessagingService, EventEmitter2 eventEmitter, PlayerConfigService configService, TimeShiftSource timeService, PlaybackTimeProvider playbackTimeProvider, PlaybackService playbackService, VideoQualitySource videoQualityService, AudioQualitySource audioQualityService, CastTrackSubscriber remoteTrackChangeObserver, CastStateSubscriber remoteDurationObserver, LowLatencyApi lowLatencyApi, VrApi vrApi, CastSourceListener castSourcesManager, CastPlayerApi castSourcesMapper, CastSessionManager cafStateConverter) {
        this.store = store;
        this.castContext = castContext;
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
        this.timeService = timeService;
        this.playbackTimeProvider = playbackTimeProvider;
        this.playbackService = playbackService;
        this.videoQualityService = videoQualityService;
        this.audioQualityService = audioQualityService;
        this.remoteTrackChangeObserver = remoteTrackChangeObserver;
        this.remoteDurationObserver = remoteDurationObserver;
        this.castSourcesManager = castSourcesManager;
        this.castSourcesMapper = castSourcesMapper;
        this.cafStateConverter = cafStateConverter;
        this.lowLatencyApi = lowLatencyApi;
        this.vrApi = vrApi;
    }

    @Override
    public final double getSeekableEnd() {
        return this.playbackTimeProvider.getLiveEdgeDistance();
    }

    @Override
    public final AudioQuality getAudioQuality() {
        return this.audioQualityService.getAudioQuality();
    }

    @Override
    public final double getSeekableStart() {
        return this.playbackTimeProvider.getMaxTimeShiftWindow();
    }

    /**
     * Reads the store on every call, so isPaused, isStalled, isPlaying and play always see the
     * most recently dispatched state.
     */
    public final PlaybackState getPlaybackState() {
        return this.store.getStore().playbackState.getValue();
    }

    @Override
    public final double getCurrentTime() {
        // The time comes from the store's currentTime value, not from the playback time provider
        // or the playback service.
        return this.store.getStore().currentTime.getValue().doubleValue();
    }

    @Override
    public final int getDroppedVideoFrames() {
        return this.playbackService.getDroppedVideoFrames();
    }

    @Override
    public final double getMaxTimeShift() {
        return this.timeService.getMaxTimeShift();
    }

    @Override
    public final float getPlaybackSpeed() {
        return this.playbackService.getPlaybackSpeed();
    }

    @Override
    public final double getTimeShift() {
        return this.timeService.getTimeShift();
    }

    @Override
    public final boolean isLive() {
        return this.playbackService.isLive();
    }

    @Override
    public final boolean isPaused() {
        // This is an exact match on Paused, so any other non-playing state, such as Finished,
        // returns false here.
        return getPlaybackState() == PlaybackState.Paused;
    }

    @Override
    public final boolean isPlaying() {
        // Unlike isPaused and isStalled, this goes by isActive rather than by equality with one
        // state value.
        return PlaybackStateKt.isActive(getPlaybackState());
    }

    @Override
    public final boolean isStalled() {
        return getPlaybackState() == PlaybackState.Stalled;
    }

    @Override
    public final void pause() {
        // Routed through the store's pause helper with the emitter rather than to the playback
        // service, which mirrors how play dispatches.
        com.bitmovin.player.core.state.PlaybackStateKt.pause(this.store, this.eventEmitter, true);
    }

    @Override
    public final void play() {
        // Calling play after playback has finished replays the playlist instead of dispatching
        // play.
        if (getPlaybackState() == PlaybackState.Finished) {
            this.playbackService.replay();
        } else {
            // Every state other than Finished, including Paused and Stalled, dispatches play
            // through the store helper.
            com.bitmovin.player.core.state.PlaybackStateKt.play(this.store, this.eventEmitter);
        }
    }

    @Override
    public final void seek(double time) {
        // No clamping happens here; the time is passed to the playback service as given, and
        // timeShift below works the same way.
        this.playbackService.seek(time);
    }

    @Override
    public final boolean isAdPlaying() {
        // Always false, because this class does not track ads while casting.
        return false;
    }

    @Override
    public final void timeShift(double time) {
        this.playbackService.timeShift(time);
    }

    @Override
    public final void skipAd() {
        // Nothing is skipped. The call only emits a warning so listeners learn the feature is
        // unavailable here.
        PlayerEvent.Warning warning = new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, "Skipping an ad is not supported while connected to a cast-compatible device.");
        this.eventEmitter.emit(warning);
    }

    @Override
    public final void scheduleAd(AdItem adItem) {
        // adItem is ignored and no ad is scheduled; only the warning is emitted.
        PlayerEvent.Warning warning = new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, "Scheduling an ad is not supported while connected to a cast-compatible device.");
        this.eventEmitter.emit(warning);
    }

    @Override
    public final VideoQuality getVideoQuality() {
        return this.videoQualityService.getCurrentQuality();
    }

    @Override
    public final Double getCuePosition() {
        // Always null, in line with having no ad support; callers must handle a null Double.
        return null;
    }
}
