/*
 * Helper functions that build new ViewingDirection values from existing ones, leaving the inputs
 * unchanged.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;

public final class ViewingDirectionKt {
    public static final ViewingDirection copy(ViewingDirection viewingDirection) {
        ci.c.r(viewingDirection, "<this>");
        // The arguments follow the constructor's pitch, roll, yaw order; swapping them would
        // silently mix up the axes.
        return new ViewingDirection(viewingDirection.getPitch(), viewingDirection.getRoll(), viewingDirection.getYaw());
    }

    public static final ViewingDirection plus(ViewingDirection viewingDirection, ViewingDirection viewingDirection2) {
        ci.c.r(viewingDirection, "<this>");
        ci.c.r(viewingDirection2, "other");
        // Adds each axis separately with no wrapping. For example, pitch 80 plus pitch 20 gives
        // 100, not a value folded back into a range.
        return new ViewingDirection(
            viewingDirection.getPitch() + viewingDirection2.getPitch(),
            viewingDirection.getRoll() + viewingDirection2.getRoll(),
            viewingDirection.getYaw() + viewingDirection2.getYaw()
        );
    }
}
