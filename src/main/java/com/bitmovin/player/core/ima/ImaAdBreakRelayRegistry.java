/*
 * Keeps one AdItemSource relay for each ad item, created on the first request and shared by later
 * lookups for the same item. Relays are built on a single scope that the registry creates.
 * Registering an ads manager attaches the relay's listener and event collector to it and detaches
 * them from any earlier manager. Disposal detaches every relay, empties the map and passes the
 * scope on.
 */
package com.bitmovin.player.core.ima;

import ads2.AdItemSource;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.util.ScopeProvider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImaAdBreakRelayRegistry implements ImaAdEventRelayProvider {
    /**
     * Keyed by AdItem, so lookups rely on AdItem's equals and hashCode. LinkedHashMap keeps the
     * insertion order.
     */
    public final LinkedHashMap relays = new LinkedHashMap();
    public final wn.b0_2 scope;

    public ImaAdBreakRelayRegistry(ScopeProvider scopeProvider) {
        ci.c.r(scopeProvider, "scopeProvider");
        this.scope = scopeProvider.createScope(null);
    }

    /**
     * Synchronized so that two threads asking for the same item get one shared relay rather than
     * two.
     */
    public final synchronized AdItemSource getOrCreateRelay(AdItem adItem) {
        LinkedHashMap linkedHashMap = this.relays;
        AdItemSource adItemSource = (AdItemSource) linkedHashMap.get(adItem);
        if (adItemSource == null) {
            adItemSource = new AdItemSource(this.scope);
            linkedHashMap.put(adItem, adItemSource);
        }
        return adItemSource;
    }

    @Override
    public final AdItemSource getEventRelay(AdItem adItem) {
        ci.c.r(adItem, "adItem");
        return getOrCreateRelay(adItem);
    }

    @Override
    public final synchronized void dispose() {
        // Detaches each relay from its current ads manager, if it has one, before the map is
        // cleared.
        for (Map.Entry entry : (Set<Map.Entry>) this.relays.entrySet()) {
            AdItemSource adItemSource = (AdItemSource) entry.getValue();
            com.google.ads.interactivemedia.v3.impl.d_2 adsManager = adItemSource.adsManager;
            if (adsManager != null) {
                adsManager.c_3.remove(adItemSource.listener);
            }
            com.google.ads.interactivemedia.v3.impl.d_2 adsManager2 = adItemSource.adsManager;
            if (adsManager2 != null) {
                ((List) adsManager2.d.s).remove(adItemSource.adEventCollector);
            }
            adItemSource.adsManager = null;
        }
        // After clearing, a later lookup for an item creates a new relay.
        this.relays.clear();
        ci.c.m(this.scope, null);
    }

    // Moves the relay's listeners from the previous ads manager to the given one.
    @Override
    public final synchronized void registerAdsManager(AdItem adItem, com.google.ads.interactivemedia.v3.impl.e0_2 adsManager) {
        ci.c.r(adItem, "adItem");
        // Creates the relay if the item has none yet, so a manager can be registered before any
        // event flow is requested.
        AdItemSource orCreateRelay = getOrCreateRelay(adItem);
        com.google.ads.interactivemedia.v3.impl.d_2 previousManager = orCreateRelay.adsManager;
        if (previousManager != null) {
            previousManager.c_3.remove(orCreateRelay.listener);
        }
        com.google.ads.interactivemedia.v3.impl.d_2 previousManager2 = orCreateRelay.adsManager;
        if (previousManager2 != null) {
            ((List) previousManager2.d.s).remove(orCreateRelay.adEventCollector);
        }
        // The new manager is recorded before the listener and collector are added to it.
        orCreateRelay.adsManager = adsManager;
        adsManager.c_3.add(orCreateRelay.listener);
        ((List) adsManager.d.s).add(orCreateRelay.adEventCollector);
    }
}
