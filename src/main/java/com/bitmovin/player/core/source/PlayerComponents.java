/*
 * Bundles seven player collaborators, handed in once and held in public final fields, and offers
 * one action that runs track selection again on the held selector. The other fields are stored
 * only for callers to read; within the class only trackSelector is used.
 */
package com.bitmovin.player.core.source;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.trackselection.TrackSelectionParametersSource;

public final class PlayerComponents {
   public final EventEmitter2 eventEmitter;
   public final Context context;
   public final PlayerConfig playerConfig;
   public final ManifestSources sourceProvider;
   /**
    * The only field the class itself uses, and setupPreferredTracks needs it to be non-null.
    */
   public final BitmovinTrackSelector trackSelector;
   public final TrackSelectionParametersSource trackSelectorParameterConfigurator;
   public final PlaybackEngine exoPlayer;

   /**
    * Stores each reference as given, with no null checks.
    */
   public PlayerComponents(EventEmitter2 eventEmitter, Context context, PlayerConfig playerConfig, ManifestSources sourceProvider, BitmovinTrackSelector trackSelector, TrackSelectionParametersSource trackSelectorParameterConfigurator, PlaybackEngine exoPlayer) {
      this.eventEmitter = eventEmitter;
      this.context = context;
      this.playerConfig = playerConfig;
      this.sourceProvider = sourceProvider;
      this.trackSelector = trackSelector;
      this.trackSelectorParameterConfigurator = trackSelectorParameterConfigurator;
      this.exoPlayer = exoPlayer;
   }

   /**
    * Sets up the preferred tracks again: the track selection is run anew, so that the parameters
    * callback applies each source's preferences to the formats now known.
    */
   public void setupPreferredTracks() {
      trackSelector.invalidateTrackSelection();
   }
}
