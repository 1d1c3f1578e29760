/*
 * Builds a SubtitleTrackResolver from a player config, source id, manifest sources and track label
 * provider, each taken from its injected provider when get() runs.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source3.TrackLabelProvider;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

public final class SubtitleTrackResolverFactory implements tm.b_2 {
    public final Provider<PlayerConfig> configProvider;
    public final Provider<String> sourceIdProvider;
    public final Provider<ManifestSources> sourceProvidersProvider;
    public final Provider<TrackLabelProvider> labelProvider;

    public SubtitleTrackResolverFactory(q21 configProvider, Provider<String> sourceIdProvider, Provider<ManifestSources> sourceProvidersProvider, Provider<TrackLabelProvider> labelProvider) {
        this.configProvider = configProvider;
        this.sourceIdProvider = sourceIdProvider;
        this.sourceProvidersProvider = sourceProvidersProvider;
        this.labelProvider = labelProvider;
    }

    @Override
    public final Object get() {
        PlayerConfig playerConfig = this.configProvider.get();
        String str = this.sourceIdProvider.get();
        ManifestSources manifestSources = this.sourceProvidersProvider.get();
        TrackLabelProvider trackLabelProvider = this.labelProvider.get();
        return new SubtitleTrackResolver(playerConfig, str, manifestSources, trackLabelProvider);
    }
}
