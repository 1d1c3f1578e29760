package app.vr;

import com.bitmovin.player.core.vr.NoOpVrApi;

public abstract class VrGlobals {
    /**
     * Holds one no-op VR API instance, created when the class loads and shared by every user (the
     * VR API of the cast graph, where VR is not rendered locally).
     */
    public static final NoOpVrApi sharedInstance = new NoOpVrApi();
}
