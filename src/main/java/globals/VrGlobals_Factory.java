/*
 * A stateless singleton. Every call to get() returns the same shared instance, so all consumers of
 * the cast graph share one no-op VR API.
 */
package globals;

import app.vr.VrGlobals;

import com.bitmovin.player.core.vr.NoOpVrApi;

import tm.b_2;

/**
 * The factory of the VR API that the cast player offers, under the name the cast playlist graph
 * takes it by: the shared no-op instance {@link VrGlobals#sharedInstance} (VR is not played on a
 * cast receiver).
 */
public final class VrGlobals_Factory implements b_2<NoOpVrApi> {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final VrGlobals_Factory INSTANCE = new VrGlobals_Factory();

    private VrGlobals_Factory() {
    }

    @Override
    public NoOpVrApi get() {
        return VrGlobals.sharedInstance;
    }
}
