package globals;

import com.bitmovin.player.core.vr.NoOpVrApiFactory;

/**
 * The factory of the VR API that the cast player offers (the no-op one: VR is not played on a
 * cast receiver), under the name the cast playlist graph takes it by: {@link NoOpVrApiFactory}.
 */
public final class VrGlobals_Factory {
    public static final NoOpVrApiFactory INSTANCE = new NoOpVrApiFactory();

    private VrGlobals_Factory() {
    }
}
