/*
 * Builds a new SourceProviderHolder on each get() call, wrapping the ManifestSources its single
 * provider returns at that moment.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

public final class SourceProviderHolderFactory implements tm.b_2 {
    public final Provider sourceProviderProvider;

    public SourceProviderHolderFactory(Provider provider) {
        this.sourceProviderProvider = provider;
    }

    @Override
    public final Object get() {
        return new SourceProviderHolder((ManifestSources) this.sourceProviderProvider.get());
    }
}
