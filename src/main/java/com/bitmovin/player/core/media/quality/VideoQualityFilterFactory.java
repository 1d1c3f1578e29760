/*
 * Dependency-injection factory that resolves a source id, the manifest sources, a track support
 * predicate and the deficiency service from its four providers, and builds a new
 * VideoQualityFilter on each get call. The filter reads the source's config during construction.
 * The provided id must therefore be resolvable by getSourcesByName at the moment get runs, not
 * later.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.TrackSupportPredicate;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoQualityFilterFactory implements Factory {
    public final Provider sourceIdProvider;
    public final Provider sourceProvider;
    public final Provider mediaFormatFilterProvider;
    public final Provider deficiencyServiceProvider;

    public VideoQualityFilterFactory(
            Provider sourceIdProvider,
            Provider sourceProvider,
            Provider mediaFormatFilterProvider,
            Provider deficiencyServiceProvider
    ) {
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProvider = sourceProvider;
        this.mediaFormatFilterProvider = mediaFormatFilterProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceIdProvider.get();
        ManifestSources source = (ManifestSources) this.sourceProvider.get();
        TrackSupportPredicate mediaFormatFilter = (TrackSupportPredicate) this.mediaFormatFilterProvider.get();
        DeficiencyService deficiencyService = (DeficiencyService) this.deficiencyServiceProvider.get();

        return new VideoQualityFilter(
                sourceId,
                source,
                mediaFormatFilter,
                deficiencyService
        );
    }
}
