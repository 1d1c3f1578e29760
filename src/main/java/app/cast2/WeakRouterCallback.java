/*
 * MediaRouter callback that holds its CastRouteHolder only through a WeakReference, so the
 * callback does not keep the holder reachable. Each of the six provider and route events checks
 * whether the holder has been collected and, if it has, removes this callback from the router that
 * delivered the event. No event is passed on to the holder.
 */
package app.cast2;

import androidx.mediarouter.media.MediaRouter;

import com.bitmovin.player.core.cast.CastRouteHolder;

import java.lang.ref.WeakReference;

public final class WeakRouterCallback extends MediaRouter.Callback {
    /**
     * get() returns null once the holder has been garbage collected; the reference is never
     * replaced.
     */
    public final WeakReference handlerRef;

    public WeakRouterCallback(CastRouteHolder castRouteHolder) {
        super();
        ci.c.r(castRouteHolder, "handler");
        this.handlerRef = new WeakReference(castRouteHolder);
    }

    /**
     * While the holder is still reachable this does nothing; after collection, the next event of
     * any kind removes the callback from that router.
     */
    public final void unregisterIfCollected(MediaRouter mediaRouter) {
        boolean alive = this.handlerRef.get() != null;
        if (!alive) {
            mediaRouter.removeCallback(this);
        }
    }

    @Override
    public final void onProviderAdded(MediaRouter mediaRouter, MediaRouter.ProviderInfo mediaRouteProviderInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteProviderInfo, "provider");
        this.unregisterIfCollected(mediaRouter);
    }

    @Override
    public final void onProviderChanged(MediaRouter mediaRouter, MediaRouter.ProviderInfo mediaRouteProviderInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteProviderInfo, "provider");
        this.unregisterIfCollected(mediaRouter);
    }

    @Override
    public final void onProviderRemoved(MediaRouter mediaRouter, MediaRouter.ProviderInfo mediaRouteProviderInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteProviderInfo, "provider");
        this.unregisterIfCollected(mediaRouter);
    }

    @Override
    public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo mediaRouteInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteInfo, "info");
        this.unregisterIfCollected(mediaRouter);
    }

    @Override
    public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo mediaRouteInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteInfo, "info");
        this.unregisterIfCollected(mediaRouter);
    }

    @Override
    public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo mediaRouteInfo) {
        ci.c.r(mediaRouter, "router");
        ci.c.r(mediaRouteInfo, "info");
        this.unregisterIfCollected(mediaRouter);
    }
}
