package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

/**
 * VR API used when VR is unavailable: setters do nothing, getters report false or zero.
 */
public final class NoOpVrApi implements VrApi {
    @Override
    public final void l(boolean z) {
    }

    @Override
    public final boolean n() {
        return false;
    }

    @Override
    public final void o(boolean z) {
    }

    @Override
    public final void g(double d) {
    }

    @Override
    public final double f() {
        return 0.0d;
    }

    @Override
    public final void k(double d) {
    }

    @Override
    public final double j() {
        return 0.0d;
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final void m(VrRenderer vrRenderer) {
    }

    @Override
    public final void h(OrientationProvider orientationProvider) {
    }

    @Override
    public final void i(ViewingDirection viewingDirection) {
    }

    @Override
    public final ViewingDirection b() {
        // Callers must handle a null viewing direction.
        return null;
    }

    @Override
    public final void e(Vector3 vector3) {
        // The argument is still null-checked even though it is unused, so null throws here as in
        // real implementations.
        ci.c.r(vector3, "direction");
    }
}
