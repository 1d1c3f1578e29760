package com.bitmovin.player.core.cast;

/**
 * The media router holder that CastRouteHolder keeps (app.cast2.MediaRouterHolder implements it).
 * No member is called.
 */
public interface n0_2 {
}
