/*
 * Implements VrApi with no VR behaviour. Every setter discards its argument, and every getter
 * returns a fixed false, 0.0 or null whatever was set before.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;

public final class NoOpVrApi implements VrApi {
    @Override
    public final void setStereo(boolean z) {
    }

    @Override
    public final boolean isStereo() {
        // Stays false even after setStereo(true), since nothing is stored.
        return false;
    }

    @Override
    public final void setGyroscopeEnabled(boolean z) {
    }

    @Override
    public final void setViewingDirectionChangeThreshold(double d) {
    }

    @Override
    public final double getViewingDirectionChangeEventInterval() {
        return 0.0d;
    }

    @Override
    public final void setViewingDirectionChangeEventInterval(double d) {
    }

    @Override
    public final double getViewingDirectionChangeThreshold() {
        return 0.0d;
    }

    @Override
    public final boolean isGyroscopeEnabled() {
        return false;
    }

    @Override
    public final void setVrRenderer(VrRenderer vrRenderer) {
    }

    @Override
    public final void setOrientationProvider(OrientationProvider orientationProvider) {
    }

    @Override
    public final void setViewingDirection(ViewingDirection viewingDirection) {
    }

    @Override
    public final ViewingDirection getViewingDirection() {
        // Callers get null here, not a zero direction, and must handle that.
        return null;
    }

    @Override
    public final void moveViewingDirection(Vector3 vector3) {
        ci.c.r(vector3, "direction");
    }
}
