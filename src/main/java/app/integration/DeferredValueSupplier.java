package app.integration;

import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;

import textoutput.TextOutputCallback;

/**
 * Zero-argument lambdas of several classes in one class (the release build merged them); kind
 * picks the body. Written so far: 6, the playback engine's TTML region workaround flag, read from
 * the engine's config on each call. The other kinds (2, 3, 4, 7) belong to classes that do not
 * build yet; each is added here with its caller.
 */
public final class DeferredValueSupplier implements TextOutputCallback {
    public final Object target;
    public final int kind;

    public DeferredValueSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return ((ExoPlayerConfig) target).shouldApplyTtmlRegionWorkaround;
            default:
                throw new UnsupportedOperationException("DeferredValueSupplier kind " + kind + " is not written yet");
        }
    }
}
