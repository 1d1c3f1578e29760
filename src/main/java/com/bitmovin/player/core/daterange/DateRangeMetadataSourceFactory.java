/*
 * Builds DateRangeMetadataSource instances from eight providers, one for each constructor
 * argument. The providers are read only when get is called, not when the factory is created. Each
 * get therefore uses whatever the providers return at that moment.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import javax.inject.Provider;

public final class DateRangeMetadataSourceFactory implements tm.b_2 {
    public final Provider sourceIdProvider;
    public final Provider scopeProvider;
    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider exoPlayerProvider;
    public final Provider scheduleProvider;
    public final Provider metadataParserProvider;
    public final Provider deficiencyServiceProvider;

    public DateRangeMetadataSourceFactory(Provider sourceIdProvider, Provider scopeProvider, Provider storeProvider,
            Provider eventEmitterProvider, Provider exoPlayerProvider, Provider scheduleProvider,
            Provider metadataParserProvider, Provider deficiencyServiceProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.scheduleProvider = scheduleProvider;
        this.metadataParserProvider = metadataParserProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
    }

    /**
     * Static shorthand for the constructor; the schedulerProvider argument is stored in the
     * scheduleProvider field.
     */
    public static DateRangeMetadataSourceFactory create(Provider sourceIdProvider, Provider scopeProvider,
            Provider storeProvider, Provider eventEmitterProvider, Provider exoPlayerProvider,
            Provider schedulerProvider, Provider metadataParserProvider, Provider deficiencyServiceProvider) {
        return new DateRangeMetadataSourceFactory(sourceIdProvider, scopeProvider, storeProvider, eventEmitterProvider,
                exoPlayerProvider, schedulerProvider, metadataParserProvider, deficiencyServiceProvider);
    }

    /**
     * Each call builds a new DateRangeMetadataSource, whose constructor creates its own scope and
     * starts collecting the source's window information there. Every instance therefore needs its
     * own dispose call to stop that work.
     */
    @Override
    public final Object get() {
        // Every provider is read once per call, in the order of DateRangeMetadataSource's
        // constructor parameters; a provider that returns another type makes its cast throw
        // ClassCastException.
        String sourceId = (String) sourceIdProvider.get();
        ScopeProvider scope = (ScopeProvider) scopeProvider.get();
        SourceStore2 store = (SourceStore2) storeProvider.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) eventEmitterProvider.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) exoPlayerProvider.get();
        SegmentTimeline schedule = (SegmentTimeline) scheduleProvider.get();
        DateRangeParser metadataParser = (DateRangeParser) metadataParserProvider.get();
        DeficiencyService deficiencyService = (DeficiencyService) deficiencyServiceProvider.get();
        // Argument order must match DateRangeMetadataSource's constructor: source id, scope
        // provider, store, emitter, playback engine, schedule, parser, deficiency service.
        return new DateRangeMetadataSource(sourceId, scope, store, eventEmitter, exoPlayer, schedule, metadataParser,
                deficiencyService);
    }
}
