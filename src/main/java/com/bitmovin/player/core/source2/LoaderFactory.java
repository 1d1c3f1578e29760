/*
 * Builds Loader2 composites for media periods, and every creation path ends in create. That method
 * wraps the loaders, sets the composite's enabled flag from the player config's loader settings as
 * they are at that moment, and stores the new composite in a field. The config is read at each
 * creation, so a config change affects only composites built afterwards.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.player.core.source.PlayerConfigService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LoaderFactory implements CompositeSequenceableLoaderFactory {
    public final PlayerConfigService configService;
    /**
     * Holds only the most recent composite; each create call replaces it, and it stays null until
     * the first call.
     */
    public Loader2 loaders;

    public LoaderFactory(PlayerConfigService playerConfigService) {
        ci.c.r(playerConfigService, "configService");
        this.configService = playerConfigService;
    }

    @Override
    public final SequenceableLoader empty() {
        // An empty composite still goes through create, so it too replaces the stored composite
        // and takes the config's enabled flag.
        return create(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    @SuppressWarnings("deprecation")
    public final SequenceableLoader createCompositeSequenceableLoader(SequenceableLoader... sequenceableLoaderArr) {
        // The varargs path has no track types, so each loader gets a single C.TRACK_TYPE_UNKNOWN
        // entry; Loader2 then files non-chunk loaders under that key.
        List<List<Integer>> trackTypes = new ArrayList<>();
        for (SequenceableLoader ignored : sequenceableLoaderArr) {
            trackTypes.add(Collections.singletonList(C.TRACK_TYPE_UNKNOWN));
        }
        return create(Arrays.asList(sequenceableLoaderArr), trackTypes);
    }

    @Override // com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory
    public final SequenceableLoader create(List<? extends SequenceableLoader> sequenceableLoaderArr, List<List<Integer>> loaderTrackTypes) {
        ci.c.r(sequenceableLoaderArr, "loaders");
        Loader2 loader2 = new Loader2(sequenceableLoaderArr, loaderTrackTypes);
        // When this is false, Loader2 skips reevaluateBuffer but still forwards every other call
        // to the media3 composite.
        loader2.enabled = this.configService.getConfig().loaderConfig.enabled;
        this.loaders = loader2;
        return loader2;
    }
}
