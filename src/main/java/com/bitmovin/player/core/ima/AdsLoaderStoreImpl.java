/*
 * Keeps one e0_2 value per AdItemState in an insertion-ordered map. Every method locks this
 * instance, so calls from several threads don't interleave.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.ads.AdItemState;
import com.google.ads.interactivemedia.v3.impl.e0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AdsLoaderStoreImpl implements AdsLoaderStore {

    public final LinkedHashMap loaders = new LinkedHashMap();

    @Override
    public final synchronized void releaseLoader(AdItemState scheduledAdItem) {
        ci.c.r(scheduledAdItem, "scheduledAdItem");
        // Because the entry is removed before b() is called, a second release for the same item
        // finds nothing and does nothing.
        e0_2 loader = (e0_2) this.loaders.remove(scheduledAdItem);
        if (loader != null) {
            loader.b();
        }
        int i = InternalLogger.logLevel;
    }

    @Override
    public final synchronized e0_2 getLoader(AdItemState scheduledAdItem) {
        ci.c.r(scheduledAdItem, "scheduledAdItem");
        return (e0_2) this.loaders.get(scheduledAdItem);
    }

    @Override
    public final synchronized void dispose() {
        // b() is called on each stored value in insertion order, and then the map is emptied.
        for (Map.Entry entry : (Set<Map.Entry>) this.loaders.entrySet()) {
            ((e0_2) entry.getValue()).b();
        }
        this.loaders.clear();
    }

    @Override
    public final synchronized void putLoader(AdItemState adItemState, e0_2 loader) {
        // A second put for the same item replaces the earlier value, and only the latest value
        // later reaches b().
        this.loaders.put(adItemState, loader);
    }
}
