/*
 * Provider-based factory that builds a VideoQualityTracker from five providers, in the order
 * scope, state store, ManifestSources, event emitter, playback engine.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class VideoQualityTracker_Factory implements tm.b_2 {
    public final Provider scopeProvider;
    public final Provider sourceStoreProvider;
    public final Provider sourceProviderProvider;
    public final Provider eventEmitterProvider;
    public final Provider exoPlayerProvider;

    /**
     * create keeps the constructor's argument order, so providers must be passed as scope, store,
     * sources, emitter, engine.
     */
    public static VideoQualityTracker_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new VideoQualityTracker_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public VideoQualityTracker_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.scopeProvider = provider;
        this.sourceStoreProvider = provider2;
        this.sourceProviderProvider = provider3;
        this.eventEmitterProvider = provider4;
        this.exoPlayerProvider = provider5;
    }

    @Override
    public final Object get() {
        ScopeProvider scope = (ScopeProvider) this.scopeProvider.get();
        StateStore2 sourceStore = (StateStore2) this.sourceStoreProvider.get();
        ManifestSources sourceProvider = (ManifestSources) this.sourceProviderProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitterProvider.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) this.exoPlayerProvider.get();
        // The tracker's constructor takes sourceProvider before sourceStore, the reverse of the
        // provider order, so the swap on this line must be kept.
        return new VideoQualityTracker(scope, sourceProvider, sourceStore, eventEmitter, exoPlayer);
    }
}
