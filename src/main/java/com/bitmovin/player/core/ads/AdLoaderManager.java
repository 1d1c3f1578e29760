/*
 * Routes each ad load to the loader registered for the item's source type and funnels every
 * loader's errors to one replaceable listener. Each loader gets errorCallback once, at
 * construction, and that callback reads errorListener at the time of each error, so
 * setErrorListener can change the target later without touching the loaders. Cancel and release
 * fan out to every registered loader.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.Iterator;
import java.util.Map;

public final class AdLoaderManager implements AdLoader {
    public AdErrorListener errorListener;
    public final Map<AdSourceType, AdLoader> adLoaders;
    public final EventEmitter2 eventEmitter;
    /** Hands every loader's error to the listener set at the time of the error. */
    public final AdErrorListener errorCallback = (adItemState, code, message, adConfig) -> {
        AdErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.reportError(adItemState, code, message, adConfig);
        }
    };

    public AdLoaderManager(Map<AdSourceType, AdLoader> map, EventEmitter2 eventEmitter) {
        ci.c.r(eventEmitter, "eventEmitter");
        this.adLoaders = map;
        this.eventEmitter = eventEmitter;
        for (AdLoader adLoader : map.values()) {
            adLoader.setErrorListener(this.errorCallback);
        }
    }

    @Override
    public final void loadAd(AdItemState adItemState) {
        AdItem adItem = adItemState.adItem;
        AdSourceType adSourceType = AdItemUtilsKt.getAdSourceType(adItem);
        AdLoader adLoader = this.adLoaders.get(adSourceType);
        if (adLoader == null) {
            // Code 1301 goes through the same callback, so a missing loader is reported like any
            // loader error and is dropped when no listener is set.
            this.errorCallback.reportError(adItemState, 1301, "No ad loader registered for ad type " + adSourceType, adItemState.adConfig);
            return;
        }
        adLoader.loadAd(adItemState);
    }

    @Override
    public final void release() {
        Iterator<AdLoader> it = this.adLoaders.values().iterator();
        while (it.hasNext()) {
            ((AdLoader) it.next()).release();
        }
        // Cleared only after the loaders are released, so errors raised after this point reach no
        // listener.
        this.errorListener = null;
    }

    @Override
    public final void setErrorListener(AdErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void cancel() {
        Iterator<AdLoader> it = this.adLoaders.values().iterator();
        while (it.hasNext()) {
            ((AdLoader) it.next()).cancel();
        }
    }
}
