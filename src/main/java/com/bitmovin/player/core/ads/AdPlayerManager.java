/*
 * Fronts a set of ad players keyed by ad source type. Enqueue goes to the one player registered
 * for the item's type, while play, pause, skip and release are sent to every registered player in
 * the map's iteration order. hasActivePlayer reports whether any of those players has an active
 * player.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AdPlayerManager implements AdPlayer {
    public final Map<AdSourceType, AdPlayer> adPlayers;
    public final EventEmitter2 eventEmitter;

    public AdPlayerManager(Map<AdSourceType, AdPlayer> map, EventEmitter2 eventEmitter) {
        ci.c.r(eventEmitter, "eventEmitter");
        this.adPlayers = map;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final void enqueue(AdItemState adItemState) {
        AdItem adItem = adItemState.adItem;
        AdSourceType adSourceType = AdItemUtilsKt.getAdSourceType(adItem);
        AdPlayer adPlayer = this.adPlayers.get(adSourceType);
        // With no player for the type, the item is not queued. The same text goes out as an
        // AdvertisingGeneral warning event and as an error log, and no exception is raised.
        if (adPlayer == null) {
            String str = "No ad player registered for ad type " + adSourceType + ".";
            this.eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, str));
            AdPlayerManagerLogger.LOGGER.error(str);
            return;
        }
        adPlayer.enqueue(adItemState);
    }

    @Override
    public final void skipAd() {
        Iterator<AdPlayer> it = this.adPlayers.values().iterator();
        // No player is singled out, so the call also reaches players of types with nothing queued.
        while (it.hasNext()) {
            ((AdPlayer) it.next()).skipAd();
        }
    }

    @Override
    public final void pause() {
        Iterator<AdPlayer> it = this.adPlayers.values().iterator();
        while (it.hasNext()) {
            ((AdPlayer) it.next()).pause();
        }
    }

    @Override
    public final void play() {
        Iterator<AdPlayer> it = this.adPlayers.values().iterator();
        while (it.hasNext()) {
            ((AdPlayer) it.next()).play();
        }
    }

    @Override
    public final void release() {
        Iterator<AdPlayer> it = this.adPlayers.values().iterator();
        while (it.hasNext()) {
            ((AdPlayer) it.next()).release();
        }
    }

    @Override
    public final boolean hasActivePlayer() {
        Collection<AdPlayer> collectionValues = this.adPlayers.values();
        if (!(collectionValues instanceof Collection) || !collectionValues.isEmpty()) {
            Iterator<AdPlayer> it = collectionValues.iterator();
            // Stops at the first player that reports an active player and returns true; an empty
            // map, or no active player, gives false.
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!it.next().hasActivePlayer());
            return true;
        }
        return false;
    }
}
