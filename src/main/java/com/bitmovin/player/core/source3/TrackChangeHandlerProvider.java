/*
 * Builds a TrackChangeHandler from six providers. Each get call asks every provider once, in
 * constructor order, and returns a new handler. The providers are raw types, so a provider that
 * supplies the wrong type fails with ClassCastException inside get, not when the factory is
 * created.
 */
package com.bitmovin.player.core.source3;

import javax.inject.Provider;

import com.bitmovin.player.core.audiotracks.AudioTrackMapper;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.media.quality.VideoQualityExtractor;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.subtitle.TrackTranslator;
import tm.b_2;

public final class TrackChangeHandlerProvider implements b_2 {
    /**
     * The six providers give the source ID, store, video-quality extractor, subtitle translator,
     * audio mapper and event emitter, in that order.
     */
    public final Provider sourceIdProvider;
    public final Provider storeProvider;
    public final Provider videoQualityTranslatorProvider;
    public final Provider subtitleTrackTranslatorProvider;
    public final Provider audioTrackTranslatorProvider;
    public final Provider eventEmitterProvider;

    public TrackChangeHandlerProvider(Provider sourceIdProvider, Provider storeProvider,
                                      Provider videoQualityTranslatorProvider, Provider subtitleTrackTranslatorProvider,
                                      Provider audioTrackTranslatorProvider, Provider eventEmitterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.videoQualityTranslatorProvider = videoQualityTranslatorProvider;
        this.subtitleTrackTranslatorProvider = subtitleTrackTranslatorProvider;
        this.audioTrackTranslatorProvider = audioTrackTranslatorProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * The arguments are passed straight to the constructor in the same order. Because all six are
     * raw Providers, swapped arguments still compile and only fail at get.
     */
    public static TrackChangeHandlerProvider create(Provider provider, Provider provider2, Provider provider3,
                                                    Provider provider4, Provider provider5, Provider provider6) {
        return new TrackChangeHandlerProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceIdProvider.get();
        SourceStore2 store = (SourceStore2) this.storeProvider.get();
        VideoQualityExtractor videoQualityTranslator = (VideoQualityExtractor) this.videoQualityTranslatorProvider.get();
        TrackTranslator subtitleTrackTranslator = (TrackTranslator) this.subtitleTrackTranslatorProvider.get();
        AudioTrackMapper audioTrackTranslator = (AudioTrackMapper) this.audioTrackTranslatorProvider.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) this.eventEmitterProvider.get();

        // The handler's constructor checks each resolved dependency with c.r before storing it.
        return new TrackChangeHandler(sourceId, store, videoQualityTranslator, subtitleTrackTranslator, audioTrackTranslator, eventEmitter);
    }
}
