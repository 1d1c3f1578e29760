/*
 * Gathers, for one activity, the media router, a router callback, the current route selector and
 * the default route dialog factory.
 */
package com.bitmovin.player.core.cast;

import android.app.Activity;

import androidx.mediarouter.app.MediaRouteDialogFactory;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.lang.ref.WeakReference;

/**
 * Holds the media route selection state for an activity.
 */
public final class CastRouteHolder {

    public final WeakReference activityRef;
    public final app.cast2.MediaRouterHolder router;
    public final app.cast2.WeakRouterCallback routerCallback;
    public MediaRouteSelector selector;
    public final MediaRouteDialogFactory dialogFactory;

    public CastRouteHolder(Activity context) {
        // The activity is held weakly, so this holder does not keep it alive.
        this.activityRef = new WeakReference<>(context);
        // The router is looked up through the application context rather than the activity itself.
        MediaRouter router = MediaRouter.getInstance(context.getApplicationContext());
        this.router = new app.cast2.MediaRouterHolder(router);
        this.routerCallback = new app.cast2.WeakRouterCallback(this);
        // The selector starts as EMPTY and is the only non-final field, so it can be replaced
        // later.
        this.selector = MediaRouteSelector.EMPTY;
        this.dialogFactory = MediaRouteDialogFactory.getDefault();
    }
}
