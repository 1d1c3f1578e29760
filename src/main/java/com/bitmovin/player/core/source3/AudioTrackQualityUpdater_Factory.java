/*
 * Builds AudioTrackQualityUpdater instances from three providers, read in the order source id,
 * source store, track id resolver.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.player.core.audiotracks.TrackFormatResolver;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class AudioTrackQualityUpdater_Factory implements tm.b_2 {
    public final Provider sourceIdProvider;
    public final Provider sourceStoreProvider;
    public final Provider audioTrackIdStorageProvider;

    public AudioTrackQualityUpdater_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceIdProvider = provider;
        this.sourceStoreProvider = provider2;
        this.audioTrackIdStorageProvider = provider3;
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceIdProvider.get();
        SourceStore2 sourceStore2 = (SourceStore2) this.sourceStoreProvider.get();
        TrackFormatResolver audioTrackIdStorage = (TrackFormatResolver) this.audioTrackIdStorageProvider.get();
        return new AudioTrackQualityUpdater(sourceId, sourceStore2, audioTrackIdStorage);
    }
}
