/*
 * Builds a DataCacheHandler from one provider, whose value is cast to CastPlayerController
 * whatever the field's name suggests.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.cast.CastPlayerController;
import javax.inject.Provider;
import tm.b_2;

public final class StoreBoundFactory implements b_2 {

    public final Provider storeProvider;

    public StoreBoundFactory(Provider provider) {
        this.storeProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new DataCacheHandler((CastPlayerController) this.storeProvider.get());
    }
}
