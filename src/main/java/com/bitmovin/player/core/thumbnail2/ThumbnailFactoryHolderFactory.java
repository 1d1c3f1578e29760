/*
 * Creates a new ThumbnailFactoryHolder on each get, taking the factory from the injected provider
 * and casting it to ThumbnailFactory.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.player.core.thumbnail.ThumbnailFactory;

import javax.inject.Provider;

import tm.b_2;

public final class ThumbnailFactoryHolderFactory implements b_2 {
    public final Provider provider;

    public ThumbnailFactoryHolderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ThumbnailFactoryHolder((ThumbnailFactory) this.provider.get());
    }
}
