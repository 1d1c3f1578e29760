/*
 * Injection provider that builds a new HlsComponents from four upstream providers each time get()
 * is called. Providers are taken in the order the fields are declared, and each resolved value is
 * cast to the matching parameter type. A provider of the wrong type therefore fails with
 * ClassCastException at get(), not at construction.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.thumbnail.ThumbnailLoader;
import com.bitmovin.player.core.util.AttributesParser;

import javax.inject.Provider;

public final class HlsComponentsFactory implements tm.b_2 {
    public final Provider scopeProviderProvider;
    public final Provider loaderProvider;
    public final Provider deficiencyServiceProvider;
    public final Provider hlsManifestParserProvider;

    public HlsComponentsFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.scopeProviderProvider = provider;
        this.loaderProvider = provider2;
        this.deficiencyServiceProvider = provider3;
        this.hlsManifestParserProvider = provider4;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A new holder is made on every call; the upstream providers decide whether the parts
        // inside are shared.
        ScopeProvider scopeProvider = (ScopeProvider) this.scopeProviderProvider.get();
        ThumbnailLoader loader = (ThumbnailLoader) this.loaderProvider.get();
        DeficiencyService deficiencyService = (DeficiencyService) this.deficiencyServiceProvider.get();
        AttributesParser hlsManifestParser = (AttributesParser) this.hlsManifestParserProvider.get();
        return new HlsComponents(scopeProvider, loader, deficiencyService, hlsManifestParser);
    }
}
