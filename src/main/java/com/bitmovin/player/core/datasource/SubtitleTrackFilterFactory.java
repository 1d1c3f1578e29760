/*
 * Builds a new DefaultSubtitleTrackFilter on each get call, fetching the deficiency service and
 * the playback engine from the two providers at that moment.
 */
package com.bitmovin.player.core.datasource;

import javax.inject.Provider;

import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;

public final class SubtitleTrackFilterFactory implements tm.b_2 {
    public final Provider deficiencyServiceProvider;
    public final Provider exoPlayerProvider;

    public SubtitleTrackFilterFactory(Provider deficiencyServiceProvider, Provider exoPlayerProvider) {
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every get; the casts fail with ClassCastException if a
        // provider yields some other type.
        DeficiencyService deficiencyService = (DeficiencyService) this.deficiencyServiceProvider.get();
        PlaybackEngine exoPlayer = (PlaybackEngine) this.exoPlayerProvider.get();
        return new DefaultSubtitleTrackFilter(deficiencyService, exoPlayer);
    }
}
