/*
 * Builds a LoadErrorHandler, the class that keeps the audio and video download qualities in the
 * store, from providers of the source id, the SourceStore2 and the SourceEventEmitter2.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class DownloadQualityTracker_Factory implements tm.b_2 {
    public final Provider sourceIdProvider;
    public final Provider sourceStoreProvider;
    public final Provider eventEmitterProvider;

    public DownloadQualityTracker_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceIdProvider = provider;
        this.sourceStoreProvider = provider2;
        this.eventEmitterProvider = provider3;
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceIdProvider.get();
        SourceStore2 sourceStore2 = (SourceStore2) this.sourceStoreProvider.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) this.eventEmitterProvider.get();
        return new LoadErrorHandler(sourceId, sourceStore2, eventEmitter);
    }
}
