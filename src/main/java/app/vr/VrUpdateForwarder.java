package app.vr;

import com.bitmovin.player.api.vr.VrRenderer;

/**
 * Passes per-frame time deltas, in seconds, to the binder's orientation controller, skipping them
 * once the binder is disposed.
 */
public final class VrUpdateForwarder implements VrRenderer.UpdateCallback {
    public final com.bitmovin.player.core.vr.VrSourceBinder owner;

    public VrUpdateForwarder(com.bitmovin.player.core.vr.VrSourceBinder binder) {
        owner = binder;
    }

    @Override // com.bitmovin.player.api.vr.VrRenderer.UpdateCallback
    public final void onUpdate(double d) {
        com.bitmovin.player.core.vr.VrSourceBinder binder = owner;
        if (!binder.getDisposed()) {
            binder.getOrientationHandler().update(d);
        }
    }
}
