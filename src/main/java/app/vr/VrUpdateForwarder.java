package app.vr;

import com.bitmovin.player.api.vr.VrRenderer;

/**
 * Passes per-frame time deltas, in seconds, to the binder, skipping them while its u0 flag is set.
 */
public final class VrUpdateForwarder implements VrRenderer.UpdateCallback {
    public final com.bitmovin.player.core.x1.b_2 owner;

    public VrUpdateForwarder(com.bitmovin.player.core.x1.b_2 binder) {
        owner = binder;
    }

    @Override // com.bitmovin.player.api.vr.VrRenderer.UpdateCallback
    public final void onUpdate(double d) {
        com.bitmovin.player.core.x1.b_2 binder = owner;
        if (!binder.u0) {
            binder.A.a(d);
        }
    }
}
