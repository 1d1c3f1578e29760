/*
 * Builds a PlayerAdapter from nineteen Providers, passed to the adapter's constructor in the order
 * they are stored. The constructor and create only keep the providers. get() resolves all of them
 * on every call, casts each to the type the adapter takes at that position and returns a new
 * adapter as Object. The cast in get() decides what each provider must supply.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.ads.AdPlaybackController;
import com.bitmovin.player.core.ads.AdStoreObserver;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.playback3.LiveLatencyController;
import com.bitmovin.player.core.playback3.PlaybackTimeProvider;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.subtitle.SubtitleDefaults;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.media.quality.TimeTracker;
import com.bitmovin.player.core.vr.VrHandler;

import javax.inject.Provider;

public final class PlaybackComponentFactory implements tm.b_2 {
   public final Provider store;
   public final Provider eventEmitter;
   /**
    * Must supply a PlayerConfigService; playlistState supplies a TimeShiftSource,
    * mediaSourceProvider a PlaybackTimeProvider and timelineProvider a LiveLatencyController.
    */
   public final Provider playbackState;
   public final Provider playlistState;
   public final Provider mediaSourceProvider;
   public final Provider timelineProvider;
   /**
    * Must supply a PlaybackService; bufferState supplies SubtitleDefaults, renderState a
    * VideoQualitySource and trackState an AudioQualitySource.
    */
   public final Provider sourceProvider;
   public final Provider bufferState;
   public final Provider renderState;
   public final Provider trackState;
   /**
    * Must supply an AdPlaybackController; seekState supplies an AdStoreObserver and timeShiftState
    * a TimeTracker.
    */
   public final Provider adState;
   public final Provider seekState;
   public final Provider timeShiftState;
   public final Provider sourceErrorHandler;
   public final Provider lowLatencyApi;
   /**
    * Must supply the VrHandler, while vrApi supplies the VrApi, trackSelector the
    * BitmovinTrackSelector and exoPlayer the PlaybackEngine.
    */
   public final Provider bandwidthState;
   public final Provider vrApi;
   public final Provider trackSelector;
   public final Provider exoPlayer;

   /**
    * The argument order must match create and the use in get(). Two swapped Providers still
    * compile because all are raw, and the error only shows up as a ClassCastException when get()
    * runs.
    */
   public PlaybackComponentFactory(Provider store, Provider eventEmitter, Provider playbackState, Provider playlistState, Provider mediaSourceProvider, Provider timelineProvider, Provider sourceProvider, Provider bufferState, Provider renderState, Provider trackState, Provider adState, Provider seekState, Provider timeShiftState, Provider sourceErrorHandler, Provider lowLatencyApi, Provider bandwidthState, Provider vrApi, Provider trackSelector, Provider exoPlayer) {
      this.store = store;
      this.eventEmitter = eventEmitter;
      this.playbackState = playbackState;
      this.playlistState = playlistState;
      this.mediaSourceProvider = mediaSourceProvider;
      this.timelineProvider = timelineProvider;
      this.sourceProvider = sourceProvider;
      this.bufferState = bufferState;
      this.renderState = renderState;
      this.trackState = trackState;
      this.adState = adState;
      this.seekState = seekState;
      this.timeShiftState = timeShiftState;
      this.sourceErrorHandler = sourceErrorHandler;
      this.lowLatencyApi = lowLatencyApi;
      this.bandwidthState = bandwidthState;
      this.vrApi = vrApi;
      this.trackSelector = trackSelector;
      this.exoPlayer = exoPlayer;
   }

   /**
    * Static shortcut for the constructor, with the same nineteen arguments in the same order.
    */
   public static PlaybackComponentFactory create(Provider store, Provider eventEmitter, Provider playbackState, Provider playlistState, Provider mediaSourceProvider, Provider timelineProvider, Provider sourceProvider, Provider bufferState, Provider renderState, Provider trackState, Provider adState, Provider seekState, Provider timeShiftState, Provider sourceErrorHandler, Provider lowLatencyApi, Provider bandwidthState, Provider vrApi, Provider trackSelector, Provider exoPlayer) {
      return new PlaybackComponentFactory(store, eventEmitter, playbackState, playlistState, mediaSourceProvider, timelineProvider, sourceProvider, bufferState, renderState, trackState, adState, seekState, timeShiftState, sourceErrorHandler, lowLatencyApi, bandwidthState, vrApi, trackSelector, exoPlayer);
   }

   @Override
   public final Object get() {
      // Every call resolves all nineteen providers before construction; whether a provider hands
      // back a shared or a new object depends on that provider.
      StateStore2 store = (StateStore2)this.store.get();
      EventEmitter2 eventEmitter = (EventEmitter2)this.eventEmitter.get();
      PlayerConfigService playerConfigService = (PlayerConfigService)this.playbackState.get();
      TimeShiftSource timeShiftSource = (TimeShiftSource)this.playlistState.get();
      PlaybackTimeProvider playbackTimeProvider = (PlaybackTimeProvider)this.mediaSourceProvider.get();
      LiveLatencyController liveLatencyController = (LiveLatencyController)this.timelineProvider.get();
      PlaybackService playbackService = (PlaybackService)this.sourceProvider.get();
      SubtitleDefaults subtitleDefaults = (SubtitleDefaults)this.bufferState.get();
      VideoQualitySource videoQualitySource = (VideoQualitySource)this.renderState.get();
      AudioQualitySource audioQualityService = (AudioQualitySource)this.trackState.get();
      AdPlaybackController adPlaybackController = (AdPlaybackController)this.adState.get();
      AdStoreObserver adStoreObserver = (AdStoreObserver)this.seekState.get();
      TimeTracker frameRateService = (TimeTracker)this.timeShiftState.get();
      SourceErrorHandler sourceErrorHandler = (SourceErrorHandler)this.sourceErrorHandler.get();
      LowLatencyApi lowLatencyApi = (LowLatencyApi)this.lowLatencyApi.get();
      VrHandler vrService = (VrHandler)this.bandwidthState.get();
      VrApi vrApi = (VrApi)this.vrApi.get();
      BitmovinTrackSelector trackSelector = (BitmovinTrackSelector)this.trackSelector.get();
      PlaybackEngine exoPlayer = (PlaybackEngine)this.exoPlayer.get();
      // The positional arguments follow the field order exactly, so adding a dependency means
      // changing the fields, the constructor, create and this call together.
      return new PlayerAdapter(store, eventEmitter, playerConfigService, timeShiftSource, playbackTimeProvider, liveLatencyController, playbackService, subtitleDefaults, videoQualitySource, audioQualityService, adPlaybackController, adStoreObserver, frameRateService, sourceErrorHandler, lowLatencyApi, vrService, vrApi, trackSelector, exoPlayer);
   }
}
