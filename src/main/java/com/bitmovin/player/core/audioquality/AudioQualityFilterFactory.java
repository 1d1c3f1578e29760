/*
 * Every get() reads all four providers and constructs a new filter. That filter looks up its
 * source config at that moment, so each one reflects the config as of its own get().
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.TrackSupportPredicate;

import javax.inject.Provider;

import tm.b_2;

/** Creates an AudioQualityFilter per get(), in the argument order of VideoQualityFilterFactory. */
public final class AudioQualityFilterFactory implements b_2 {
    /**
     * Final fields, set once in the constructor.
     */
    public final Provider sourceIdProvider;
    public final Provider sourceProvider;
    public final Provider mediaFormatFilterProvider;
    public final Provider deficiencyServiceProvider;

    public AudioQualityFilterFactory(Provider sourceIdProvider, Provider sourceProvider,
            Provider mediaFormatFilterProvider, Provider deficiencyServiceProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProvider = sourceProvider;
        this.mediaFormatFilterProvider = mediaFormatFilterProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in constructor order: source id (a String), sources, format
        // filter, deficiency service. A provider bound to another type throws a ClassCastException
        // here.
        return new AudioQualityFilter((String) this.sourceIdProvider.get(), (ManifestSources) this.sourceProvider.get(),
                (TrackSupportPredicate) this.mediaFormatFilterProvider.get(), (DeficiencyService) this.deficiencyServiceProvider.get());
    }
}
