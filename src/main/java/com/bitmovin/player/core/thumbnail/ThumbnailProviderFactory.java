/*
 * Dagger factory that returns a new ThumbnailProvider, which has no fields, on each get call.
 */
package com.bitmovin.player.core.thumbnail;

import dagger.internal.Factory;

public final class ThumbnailProviderFactory implements Factory {

    @Override
    public final Object get() {
        return new ThumbnailProvider();
    }
}
