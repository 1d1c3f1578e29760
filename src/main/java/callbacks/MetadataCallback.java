/*
 * Forwards each metadata callback to the factory's adPlaybackHost, adding the fixed renderer
 * index, and returns whatever the host returns.
 */
package callbacks;

import com.bitmovin.player.core.renderer.CustomRenderersFactory;

/**
 * The metadata decoder's callback (metadata, time in seconds) for one metadata renderer: hands it on
 * to the renderers factory's metadata host together with that renderer's index.
 */
public final class MetadataCallback implements callback.MetadataCallback {
    public final CustomRenderersFactory factory;
    public final int rendererIndex;

    public MetadataCallback(CustomRenderersFactory factory, int rendererIndex) {
        this.factory = factory;
        this.rendererIndex = rendererIndex;
    }

    @Override
    public Object invoke(Object metadata, Object timeSeconds) {
        // Arguments are passed on untyped, in the order metadata, time, renderer index.
        return factory.adPlaybackHost.invoke(metadata, timeSeconds, rendererIndex);
    }
}
