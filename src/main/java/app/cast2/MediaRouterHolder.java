/*
 * Wraps a MediaRouter so it can be passed where an n0_2 is expected; it only stores the router.
 */
package app.cast2;

import androidx.mediarouter.media.MediaRouter;

import com.bitmovin.player.core.cast.n0_2;

public final class MediaRouterHolder implements n0_2 {
    public final MediaRouter router;

    public MediaRouterHolder(MediaRouter mediaRouter) {
        this.router = mediaRouter;
    }
}
