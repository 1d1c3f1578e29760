/*
 * Creates a new TimeShiftSeekController on each get call. It takes three providers and passes the
 * store, the manifest source lookup and the time shift source to it in that order.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class PlaybackSourceFactory implements tm.b_2 {
    public final Provider playbackTimeProvider;
    public final Provider sourceProviderProvider;
    public final Provider storeProvider;

    public PlaybackSourceFactory(Provider provider, Provider provider2, Provider provider3) {
        this.storeProvider = provider;
        this.sourceProviderProvider = provider2;
        this.playbackTimeProvider = provider3;
    }

    @Override
    public final Object get() {
        // The second provider must yield a ManifestSources and the third a TimeShiftSource; other
        // types fail at this call.
        return new TimeShiftSeekController((StateStore2) this.storeProvider.get(), (ManifestSources) this.sourceProviderProvider.get(), (TimeShiftSource) this.playbackTimeProvider.get());
    }
}
