/*
 * Dagger factory that builds a new DefaultAudioTrackMapper on each get() from five providers, in
 * the order the mapper's constructor takes them: source id, manifest sources, quality translator,
 * deficiency service and track id resolver. The mapper reads the source config while it is being
 * built, so each get() looks the source up by the id the provider returns at that moment.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.quality.AudioQualityTranslator;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultAudioTrackMapperFactory implements Factory {
    public final Provider audioTrackIdStorageProvider;
    public final Provider deficiencyServiceProvider;
    public final Provider qualityTranslatorProvider;
    public final Provider sourceId;
    public final Provider sourceProvider;

    public DefaultAudioTrackMapperFactory(Provider sourceId, Provider sourceProvider, Provider qualityTranslatorProvider, Provider deficiencyServiceProvider, Provider audioTrackIdStorageProvider) {
        this.sourceId = sourceId;
        this.sourceProvider = sourceProvider;
        this.qualityTranslatorProvider = qualityTranslatorProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.audioTrackIdStorageProvider = audioTrackIdStorageProvider;
    }

    /**
     * Static form of the constructor with the same argument order. All arguments are raw Provider,
     * so swapped providers still compile and only surface as a ClassCastException in get().
     */
    public static DefaultAudioTrackMapperFactory create(Provider sourceId, Provider sourceProvider, Provider qualityTranslatorProvider, Provider deficiencyServiceProvider, Provider audioTrackIdStorageProvider) {
        return new DefaultAudioTrackMapperFactory(sourceId, sourceProvider, qualityTranslatorProvider, deficiencyServiceProvider, audioTrackIdStorageProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Every provider is asked anew on each call, so whether instances are reused is decided by
        // the providers, not here.
        return new DefaultAudioTrackMapper((String) this.sourceId.get(), (ManifestSources) this.sourceProvider.get(), (AudioQualityTranslator) this.qualityTranslatorProvider.get(), (DeficiencyService) this.deficiencyServiceProvider.get(), (TrackFormatResolver) this.audioTrackIdStorageProvider.get());
    }
}
