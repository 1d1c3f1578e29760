/*
 * Assigns string ids to media3 TrackGroups and maps ids back to groups. getTrackId takes a value
 * from idGenerator the first time a group is seen and stores it in a LinkedHashMap keyed by the
 * group, so later calls with an equal group return the same id. getTrackGroup searches that map in
 * insertion order.
 */
package com.bitmovin.player.core.audiotracks;

import collections.MapConversions;

import com.bitmovin.media3.common.TrackGroup;

import app.integration.DeferredValueSupplier;

import intrinsics.KotlinHelpers;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AudioTrackIdStorage implements TrackFormatResolver {
    public int nextId;
    public final DeferredValueSupplier idGenerator = new DeferredValueSupplier(this, 7);
    public final LinkedHashMap trackIds = new LinkedHashMap();

    @Override // com.bitmovin.player.core.audiotracks.TrackFormatResolver
    public final String getTrackId(TrackGroup trackGroup) {
        LinkedHashMap trackIds = this.trackIds;
        Object trackId = trackIds.get(trackGroup);
        if (trackId == null) {
            trackId = this.idGenerator.invoke();
            trackIds.put(trackGroup, trackId);
        }
        return (String) trackId;
    }

    @Override // com.bitmovin.player.core.audiotracks.TrackFormatResolver
    public final TrackGroup getTrackGroup(String trackId) {
        Object next;
        TrackGroup trackGroup;
        KotlinHelpers.checkNotNullParameter(trackId, "trackId");
        // Scans a list of entry pairs copied from the map: if two groups share an id, the one
        // stored first wins, and an unknown id gives null.
        Iterator it = MapConversions.toList(this.trackIds).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Pair entry = (Pair) next;
            if (KotlinHelpers.areEqual(entry.getSecond(), trackId)) {
                break;
            }
        }
        Pair match = (Pair) next;
        if (match != null) {
            trackGroup = (TrackGroup) match.getFirst();
        } else {
            trackGroup = null;
        }
        return trackGroup;
    }
}
