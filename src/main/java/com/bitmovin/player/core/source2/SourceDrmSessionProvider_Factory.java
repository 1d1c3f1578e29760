/*
 * Injection factory that builds a new SourceDrmSessionProvider on each get. It pulls the source
 * id, player config, store, manifest sources, DRM manager provider and event emitter from six
 * providers, in that order. The static create method takes the same arguments in the same order as
 * the constructor and simply calls it. The player config provider is held without a type
 * parameter, so its value is cast to PlayerConfig only when get runs.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

public final class SourceDrmSessionProvider_Factory implements tm.b_2 {
    public final Provider<DrmSessionManagerProvider> drmSessionManagerProvider;
    public final Provider<SourceEventEmitter2> eventEmitterProvider;
    /**
     * Untyped because the constructor accepts it as q21; a value that is not a PlayerConfig fails
     * with ClassCastException in get, not at construction.
     */
    public final Provider playerConfigProvider;
    public final Provider<StateStore2> playbackSessionStoreProvider;
    public final Provider<ManifestSources> sourceProviderProvider;
    public final Provider<String> sourceIdProvider;

    public SourceDrmSessionProvider_Factory(Provider<String> provider, q21 playerConfigProvider, Provider<StateStore2> provider2, Provider<ManifestSources> provider3, Provider<DrmSessionManagerProvider> provider4, Provider<SourceEventEmitter2> provider5) {
        this.sourceIdProvider = provider;
        this.playerConfigProvider = playerConfigProvider;
        this.playbackSessionStoreProvider = provider2;
        this.sourceProviderProvider = provider3;
        this.drmSessionManagerProvider = provider4;
        this.eventEmitterProvider = provider5;
    }

    public static SourceDrmSessionProvider_Factory create(Provider<String> provider, q21 playerConfigProvider, Provider<StateStore2> provider2, Provider<ManifestSources> provider3, Provider<DrmSessionManagerProvider> provider4, Provider<SourceEventEmitter2> provider5) {
        return new SourceDrmSessionProvider_Factory(provider, playerConfigProvider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        String sourceId = this.sourceIdProvider.get();
        // The cast happens here, on every get call, after the source id has already been pulled.
        PlayerConfig playerConfig = (PlayerConfig) this.playerConfigProvider.get();
        StateStore2 stateStore2 = this.playbackSessionStoreProvider.get();
        ManifestSources manifestSources = this.sourceProviderProvider.get();
        DrmSessionManagerProvider drmSessionManagerProvider = this.drmSessionManagerProvider.get();
        SourceEventEmitter2 sourceEventEmitter2 = this.eventEmitterProvider.get();
        // The provider built here looks up the manifest source by its id each time a manager is
        // requested, not when it is constructed, so a bad id shows up only then.
        return new SourceDrmSessionProvider(sourceId, playerConfig, stateStore2, manifestSources, drmSessionManagerProvider, sourceEventEmitter2);
    }
}
