package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.player.core.source.PlayerConfigService;

import java.util.List;

/**
 * Builds Loader2 composites and keeps a reference to the most recent one.
 */
public final class LoaderFactory implements CompositeSequenceableLoaderFactory {
    public final PlayerConfigService configService;
    public Loader2 loaders;

    public LoaderFactory(PlayerConfigService playerConfigService) {
        ci.c.r(playerConfigService, "configService");
        this.configService = playerConfigService;
    }

    @Override // com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory
    public final SequenceableLoader createCompositeSequenceableLoader(SequenceableLoader... sequenceableLoaderArr) {
        ci.c.r(sequenceableLoaderArr, "loaders");
        Loader2 loader2 = new Loader2(sequenceableLoaderArr);
        loader2.enabled = this.configService.getConfig().loaderConfig.enabled;
        this.loaders = loader2;
        return loader2;
    }

    /**
     * The form media3 calls, with each loader's track types; built and kept like the one above.
     */
    @Override // com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory
    public final SequenceableLoader create(List<? extends SequenceableLoader> loaders, List<List<Integer>> loaderTrackTypes) {
        Loader2 loader2 = new Loader2(loaders.toArray(new SequenceableLoader[0]), loaderTrackTypes);
        loader2.enabled = this.configService.getConfig().loaderConfig.enabled;
        this.loaders = loader2;
        return loader2;
    }

    @Override // com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory
    public final SequenceableLoader empty() {
        return createCompositeSequenceableLoader();
    }
}
