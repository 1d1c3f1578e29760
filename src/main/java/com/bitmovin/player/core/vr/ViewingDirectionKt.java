package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;

public final class ViewingDirectionKt {
    /**
     * Field-wise copy, so later changes to the result do not touch the input.
     */
    public static final ViewingDirection copy(ViewingDirection viewingDirection) {
        ci.c.r(viewingDirection, "<this>");
        return new ViewingDirection(viewingDirection.a, viewingDirection.b, viewingDirection.c);
    }

    /**
     * Component-wise sum with no wrapping or clamping, e.g. (350,0,0)+(20,0,0) gives (370,0,0).
     */
    public static final ViewingDirection plus(ViewingDirection viewingDirection, ViewingDirection viewingDirection2) {
        ci.c.r(viewingDirection, "<this>");
        ci.c.r(viewingDirection2, "other");
        return new ViewingDirection(
            viewingDirection.a + viewingDirection2.a,
            viewingDirection.b + viewingDirection2.b,
            viewingDirection.c + viewingDirection2.c
        );
    }
}
