/*
 * Builds a PlayerFacade from twenty-seven Providers, passed to the facade's constructor in the
 * order they are stored. The constructor and create only keep the providers. get() resolves all of
 * them on every call, casts each to the type the facade takes at that position and returns a new
 * facade as Object. Three of the types it reads, PlayerComponents, PlayerAdapter and
 * LocalStartOffsetService, are the ones returned by the other factories in this package. The cast
 * in get() decides what each provider must supply.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.audiotracks.PreferredAudioTracker;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.cast.CastRemoteControlApi;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.buffer.LoadControlManager;
import com.bitmovin.player.core.playback4.ActiveSourceListener;
import com.bitmovin.player.core.playback4.SeekHandler;
import com.bitmovin.player.core.source2.PlayerAnalyticsBinding;
import com.bitmovin.player.core.source3.VideoQualityTracker;
import com.bitmovin.player.core.sync.MetadataService;
import com.bitmovin.player.core.subtitle.CastPlayerStateObserver;
import com.bitmovin.player.core.subtitle.SubtitleTrackSync;
import com.bitmovin.player.core.playback3.PlaybackTimeTranslator;
import com.bitmovin.player.core.playback3.TimelineSyncController;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class PlayerFactory implements tm.b_2 {
   /**
    * First in every argument list, and cast to PlaylistConfig in get().
    */
   public final Provider playlistConfig;
   public final Provider store;
   public final Provider eventEmitter;
   public final Provider listenerRegistry;
   public final Provider manifestSources;
   public final Provider playerComponents;
   public final Provider playerAdapter;
   /**
    * Read only as a Disposable, so the facade gets this dependency typed just as Disposable.
    */
   public final Provider impressionEmitter;
   /**
    * Must supply an ActiveSourceListener.
    */
   public final Provider eventHub;
   public final Provider playbackStateObserver;
   public final Provider playbackModeController;
   public final Provider timelineSyncController;
   /**
    * Must supply a SeekHandler.
    */
   public final Provider eventSink;
   public final Provider bufferApi;
   public final Provider loadControlManager;
   /**
    * Must supply a MetadataService; sourceEmitter supplies a PlayerAnalyticsBinding and
    * sourceLoader a VideoQualityTracker.
    */
   public final Provider timeSync;
   public final Provider sourceEmitter;
   public final Provider sourceLoader;
   public final Provider subtitleTrackSync;
   public final Provider playbackTimeTranslator;
   /**
    * Must supply a LocalStartOffsetService. If the provider builds a new one, resolving it in
    * get() runs that service's constructor, which creates its scope and hands off its two lambdas.
    */
   public final Provider localStartOffsetService;
   /**
    * Must supply a CastRemoteControlApi; the remaining cast providers supply the types their names
    * carry.
    */
   public final Provider castEmitter;
   public final Provider castSourceLoader;
   public final Provider castPlaybackApi;
   public final Provider castPlaybackCoordinator;
   public final Provider castPlayerStateObserver;
   public final Provider preferredAudioTracker;

   /**
    * All twenty-seven arguments are raw Providers, so a swapped pair still compiles and only fails
    * with a ClassCastException in get().
    */
   public PlayerFactory(Provider playlistConfig, Provider store, Provider eventEmitter, Provider listenerRegistry, Provider manifestSources, Provider playerComponents, Provider playerAdapter, Provider impressionEmitter, Provider eventHub, Provider playbackStateObserver, Provider playbackModeController, Provider timelineSyncController, Provider eventSink, Provider bufferApi, Provider loadControlManager, Provider timeSync, Provider sourceEmitter, Provider sourceLoader, Provider subtitleTrackSync, Provider playbackTimeTranslator, Provider localStartOffsetService, Provider castEmitter, Provider castSourceLoader, Provider castPlaybackApi, Provider castPlaybackCoordinator, Provider castPlayerStateObserver, Provider preferredAudioTracker) {
      this.playlistConfig = playlistConfig;
      this.store = store;
      this.eventEmitter = eventEmitter;
      this.listenerRegistry = listenerRegistry;
      this.manifestSources = manifestSources;
      this.playerComponents = playerComponents;
      this.playerAdapter = playerAdapter;
      this.impressionEmitter = impressionEmitter;
      this.eventHub = eventHub;
      this.playbackStateObserver = playbackStateObserver;
      this.playbackModeController = playbackModeController;
      this.timelineSyncController = timelineSyncController;
      this.eventSink = eventSink;
      this.bufferApi = bufferApi;
      this.loadControlManager = loadControlManager;
      this.timeSync = timeSync;
      this.sourceEmitter = sourceEmitter;
      this.sourceLoader = sourceLoader;
      this.subtitleTrackSync = subtitleTrackSync;
      this.playbackTimeTranslator = playbackTimeTranslator;
      this.localStartOffsetService = localStartOffsetService;
      this.castEmitter = castEmitter;
      this.castSourceLoader = castSourceLoader;
      this.castPlaybackApi = castPlaybackApi;
      this.castPlaybackCoordinator = castPlaybackCoordinator;
      this.castPlayerStateObserver = castPlayerStateObserver;
      this.preferredAudioTracker = preferredAudioTracker;
   }

   /**
    * Static shortcut for the constructor, with the same twenty-seven arguments in the same order.
    */
   public static PlayerFactory create(Provider playlistConfig, Provider store, Provider eventEmitter, Provider listenerRegistry, Provider manifestSources, Provider playerComponents, Provider playerAdapter, Provider impressionEmitter, Provider eventHub, Provider playbackStateObserver, Provider playbackModeController, Provider timelineSyncController, Provider eventSink, Provider bufferApi, Provider loadControlManager, Provider timeSync, Provider sourceEmitter, Provider sourceLoader, Provider subtitleTrackSync, Provider playbackTimeTranslator, Provider localStartOffsetService, Provider castEmitter, Provider castSourceLoader, Provider castPlaybackApi, Provider castPlaybackCoordinator, Provider castPlayerStateObserver, Provider preferredAudioTracker) {
      return new PlayerFactory(playlistConfig, store, eventEmitter, listenerRegistry, manifestSources, playerComponents, playerAdapter, impressionEmitter, eventHub, playbackStateObserver, playbackModeController, timelineSyncController, eventSink, bufferApi, loadControlManager, timeSync, sourceEmitter, sourceLoader, subtitleTrackSync, playbackTimeTranslator, localStartOffsetService, castEmitter, castSourceLoader, castPlaybackApi, castPlaybackCoordinator, castPlayerStateObserver, preferredAudioTracker);
   }

   @Override
   public final Object get() {
      // Every provider is resolved on each call, in constructor order, before the facade is built;
      // an exception from any provider ends the call, and nothing resolved so far is released
      // here.
      PlaylistConfig playlistConfig = (PlaylistConfig)this.playlistConfig.get();
      StateStore2 store = (StateStore2)this.store.get();
      EventEmitter2 eventEmitter = (EventEmitter2)this.eventEmitter.get();
      ListenerRegistry listenerRegistry = (ListenerRegistry)this.listenerRegistry.get();
      ManifestSources manifestSources = (ManifestSources)this.manifestSources.get();
      // Read as PlayerComponents, the type PlayerComponentsFactory returns.
      PlayerComponents playerComponents = (PlayerComponents)this.playerComponents.get();
      // Read as PlayerAdapter, the type PlaybackComponentFactory returns.
      PlayerAdapter playerAdapter = (PlayerAdapter)this.playerAdapter.get();
      Disposable impressionEmitter = (Disposable)this.impressionEmitter.get();
      ActiveSourceListener eventHub = (ActiveSourceListener)this.eventHub.get();
      PlaybackStateObserver playbackStateObserver = (PlaybackStateObserver)this.playbackStateObserver.get();
      PlaybackModeController playbackModeController = (PlaybackModeController)this.playbackModeController.get();
      TimelineSyncController timelineSyncController = (TimelineSyncController)this.timelineSyncController.get();
      SeekHandler eventSink = (SeekHandler)this.eventSink.get();
      BufferApi bufferApi = (BufferApi)this.bufferApi.get();
      LoadControlManager loadControlManager = (LoadControlManager)this.loadControlManager.get();
      MetadataService timeSync = (MetadataService)this.timeSync.get();
      PlayerAnalyticsBinding sourceEmitter = (PlayerAnalyticsBinding)this.sourceEmitter.get();
      VideoQualityTracker sourceLoader = (VideoQualityTracker)this.sourceLoader.get();
      SubtitleTrackSync subtitleTrackSync = (SubtitleTrackSync)this.subtitleTrackSync.get();
      PlaybackTimeTranslator playbackTimeTranslator = (PlaybackTimeTranslator)this.playbackTimeTranslator.get();
      LocalStartOffsetService localStartOffsetService = (LocalStartOffsetService)this.localStartOffsetService.get();
      CastRemoteControlApi castEmitter = (CastRemoteControlApi)this.castEmitter.get();
      CastSourceLoader castSourceLoader = (CastSourceLoader)this.castSourceLoader.get();
      CastPlaybackApi castPlaybackApi = (CastPlaybackApi)this.castPlaybackApi.get();
      CastPlaybackCoordinator castPlaybackCoordinator = (CastPlaybackCoordinator)this.castPlaybackCoordinator.get();
      CastPlayerStateObserver castPlayerStateObserver = (CastPlayerStateObserver)this.castPlayerStateObserver.get();
      PreferredAudioTracker preferredAudioTracker = (PreferredAudioTracker)this.preferredAudioTracker.get();
      // The positional arguments follow the field order exactly, so adding a dependency means
      // changing the fields, the constructor, create and this call together.
      return new PlayerFacade(playlistConfig, store, eventEmitter, listenerRegistry, manifestSources, playerComponents, playerAdapter, impressionEmitter, eventHub, playbackStateObserver, playbackModeController, timelineSyncController, eventSink, bufferApi, loadControlManager, timeSync, sourceEmitter, sourceLoader, subtitleTrackSync, playbackTimeTranslator, localStartOffsetService, castEmitter, castSourceLoader, castPlaybackApi, castPlaybackCoordinator, castPlayerStateObserver, preferredAudioTracker);
   }
}
