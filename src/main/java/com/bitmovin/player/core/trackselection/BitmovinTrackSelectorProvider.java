/*
 * Creates a new BitmovinTrackSelector on each get call, using the track selection factory that the
 * injected provider supplies at that moment.
 */
package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import javax.inject.Provider;

public final class BitmovinTrackSelectorProvider implements tm.b_2 {
    public final Provider selectorFactoryProvider;

    public BitmovinTrackSelectorProvider(Provider provider) {
        this.selectorFactoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new BitmovinTrackSelector((ExoTrackSelection.Factory) this.selectorFactoryProvider.get());
    }
}
