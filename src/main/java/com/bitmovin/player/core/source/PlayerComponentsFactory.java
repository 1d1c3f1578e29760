/*
 * Builds a PlayerComponents from seven providers whose order matches that class's constructor. The
 * constructor and create only store them. get() resolves every provider on each call, casts the
 * results to the constructor's types and returns a new PlayerComponents.
 */
package com.bitmovin.player.core.source;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.trackselection.TrackSelectionParametersSource;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

public final class PlayerComponentsFactory implements tm.b_2 {
   public final Provider eventEmitter;
   /**
    * Declared as Provider but filled from a q21 argument, like playerConfig; get() reads it as an
    * Android Context.
    */
   public final Provider context;
   public final Provider playerConfig;
   public final Provider sourceProvider;
   public final Provider trackSelector;
   public final Provider trackSelectorParameterConfigurator;
   public final Provider exoPlayer;

   /**
    * context and playerConfig arrive typed q21 and are stored in Provider fields; the other five
    * are plain Providers in constructor order.
    */
   public PlayerComponentsFactory(Provider eventEmitter, q21 context, q21 playerConfig, Provider sourceProvider, Provider trackSelector, Provider trackSelectorParameterConfigurator, Provider exoPlayer) {
      this.eventEmitter = eventEmitter;
      this.context = context;
      this.playerConfig = playerConfig;
      this.sourceProvider = sourceProvider;
      this.trackSelector = trackSelector;
      this.trackSelectorParameterConfigurator = trackSelectorParameterConfigurator;
      this.exoPlayer = exoPlayer;
   }

   /**
    * Static shortcut for the constructor, with the same argument types and order.
    */
   public static PlayerComponentsFactory create(Provider eventEmitter, q21 context, q21 playerConfig, Provider sourceProvider, Provider trackSelector, Provider trackSelectorParameterConfigurator, Provider exoPlayer) {
      return new PlayerComponentsFactory(eventEmitter, context, playerConfig, sourceProvider, trackSelector, trackSelectorParameterConfigurator, exoPlayer);
   }

   @Override
   public final Object get() {
      // Providers are resolved in constructor order, and one that throws stops the call before any
      // later provider is read.
      EventEmitter2 eventEmitter = (EventEmitter2)this.eventEmitter.get();
      Context context = (Context)this.context.get();
      PlayerConfig playerConfig = (PlayerConfig)this.playerConfig.get();
      ManifestSources sourceProvider = (ManifestSources)this.sourceProvider.get();
      BitmovinTrackSelector trackSelector = (BitmovinTrackSelector)this.trackSelector.get();
      TrackSelectionParametersSource trackSelectorParameterConfigurator = (TrackSelectionParametersSource)this.trackSelectorParameterConfigurator.get();
      PlaybackEngine exoPlayer = (PlaybackEngine)this.exoPlayer.get();
      // A new PlayerComponents on every call, holding whatever the providers returned this time.
      return new PlayerComponents(eventEmitter, context, playerConfig, sourceProvider, trackSelector, trackSelectorParameterConfigurator, exoPlayer);
   }
}
