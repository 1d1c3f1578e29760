/*
 * Builds MediaSourceStateAggregator instances from ten providers, one for each constructor
 * argument, and reads the providers only when get is called. Each instance it returns has already
 * registered a player listener and set up its scope. Whoever calls get therefore owns that
 * instance and must dispose it.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.SourceEventCollector;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.SourceLoader;
import com.bitmovin.player.core.source3.TrackChangeObserver;
import com.bitmovin.player.core.source3.TrackSelectionListener;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import javax.inject.Provider;

public final class MediaSourceStateAggregatorFactory implements tm.b_2 {
    /**
     * Supplies the id matched against timeline windows when a period is created.
     */
    public final Provider sourceIdProvider;
    /**
     * Supplies the ScopeProvider that the aggregator asks for a scope named
     * "MediaSourceStateAggregator".
     */
    public final Provider scopeProvider;
    public final Provider storeProvider;
    /**
     * Supplies the playback engine, whose renderer capabilities are read once when the aggregator
     * is built.
     */
    public final Provider exoPlayerProvider;
    /**
     * Its value is passed as the aggregator's sourceStateListener parameter.
     */
    public final Provider sourceLoaderProvider;
    public final Provider mediaTrackTranslatorProvider;
    public final Provider bufferUpdateServiceProvider;
    public final Provider trackSelectionTranslatorProvider;
    /**
     * Supplies the track selector that runs for each created period that can be placed in the
     * timeline.
     */
    public final Provider trackSelectorProvider;
    public final Provider eventEmitterProvider;

    public MediaSourceStateAggregatorFactory(Provider sourceIdProvider, Provider scopeProvider, Provider storeProvider,
            Provider exoPlayerProvider, Provider sourceLoaderProvider, Provider mediaTrackTranslatorProvider,
            Provider bufferUpdateServiceProvider, Provider trackSelectionTranslatorProvider,
            Provider trackSelectorProvider, Provider eventEmitterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.sourceLoaderProvider = sourceLoaderProvider;
        this.mediaTrackTranslatorProvider = mediaTrackTranslatorProvider;
        this.bufferUpdateServiceProvider = bufferUpdateServiceProvider;
        this.trackSelectionTranslatorProvider = trackSelectionTranslatorProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * Static shorthand for the constructor, taking the providers in the same order.
     */
    public static MediaSourceStateAggregatorFactory create(Provider sourceIdProvider, Provider scopeProvider,
            Provider storeProvider, Provider exoPlayerProvider, Provider sourceLoaderProvider,
            Provider mediaTrackTranslatorProvider, Provider bufferUpdateServiceProvider,
            Provider trackSelectionTranslatorProvider, Provider trackSelectorProvider,
            Provider eventEmitterProvider) {
        return new MediaSourceStateAggregatorFactory(sourceIdProvider, scopeProvider, storeProvider, exoPlayerProvider,
                sourceLoaderProvider, mediaTrackTranslatorProvider, bufferUpdateServiceProvider,
                trackSelectionTranslatorProvider, trackSelectorProvider, eventEmitterProvider);
    }

    @Override
    public final Object get() {
        // Each provider is read once per call; a provider that returns another type makes its cast
        // throw ClassCastException.
        String sourceId = (String) sourceIdProvider.get();
        ScopeProvider scope = (ScopeProvider) scopeProvider.get();
        SourceStore2 store = (SourceStore2) storeProvider.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) exoPlayerProvider.get();
        SourceLoader sourceStateListener = (SourceLoader) sourceLoaderProvider.get();
        TrackChangeObserver mediaTrackTranslator = (TrackChangeObserver) mediaTrackTranslatorProvider.get();
        SourceEventCollector bufferUpdateService = (SourceEventCollector) bufferUpdateServiceProvider.get();
        TrackSelectionListener trackSelectionTranslator = (TrackSelectionListener) trackSelectionTranslatorProvider.get();
        BitmovinTrackSelector trackSelector = (BitmovinTrackSelector) trackSelectorProvider.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) eventEmitterProvider.get();
        // Argument order must match MediaSourceStateAggregator's constructor, where the source
        // loader takes the sourceStateListener slot and the track change observer takes the
        // mediaTrackTranslator slot.
        return new MediaSourceStateAggregator(sourceId, scope, store, exoPlayer, sourceStateListener,
                mediaTrackTranslator, bufferUpdateService, trackSelectionTranslator, trackSelector, eventEmitter);
    }
}
