/*
 * Builds a new ThumbnailTrackLoader on each get() call from three providers. The field named
 * sourceProvider must supply a ThumbnailLoader, the second provider the ThumbnailParser and the
 * third the DeficiencyService.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.thumbnail.ThumbnailLoader;

import javax.inject.Provider;

public final class ThumbnailManagerFactory implements tm.b_2 {
    public final Provider deficiencyServiceProvider;
    public final Provider sourceProvider;
    public final Provider thumbnailParserProvider;

    public ThumbnailManagerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceProvider = provider;
        this.thumbnailParserProvider = provider2;
        this.deficiencyServiceProvider = provider3;
    }

    @Override
    public final Object get() {
        return new ThumbnailTrackLoader((ThumbnailLoader) this.sourceProvider.get(), (ThumbnailParser) this.thumbnailParserProvider.get(), (DeficiencyService) this.deficiencyServiceProvider.get());
    }
}
