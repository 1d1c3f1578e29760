/*
 * Tracks a download state for each stream, keyed by period, group and stream index. Only states
 * other than NotDownloaded are stored, so a missing entry means not downloaded.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

import common.StreamKeyWrapper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Map to store the offline state of a download option
 */
public class OfflineOptionStateMap {
    public final ConcurrentHashMap<StreamKeyWrapper, OfflineOptionEntryState> states = new ConcurrentHashMap<>();


    public final OfflineOptionEntryState getState(StreamKey key) {
        ConcurrentHashMap<StreamKeyWrapper, OfflineOptionEntryState> stateMap = states;
        // A new wrapper is built from the three indexes, so lookups depend on StreamKeyWrapper
        // equality, not on which StreamKey instance is passed.
        StreamKeyWrapper wrappedKey = new StreamKeyWrapper(key.periodIndex, key.groupIndex, key.streamIndex);
        Object state = stateMap.get(wrappedKey);
        if (state == null) {
            state = OfflineOptionEntryState.NotDownloaded;
        }

        return (OfflineOptionEntryState) state;
    }

    public final void setState(StreamKey key, OfflineOptionEntryState value) {
        // Setting NotDownloaded removes the entry instead of storing it; getState still reports
        // NotDownloaded for that key.
        if (value == OfflineOptionEntryState.NotDownloaded) {
            states.remove(new StreamKeyWrapper(key.periodIndex, key.groupIndex, key.streamIndex));
        } else {
            states.put(new StreamKeyWrapper(key.periodIndex, key.groupIndex, key.streamIndex), value);
        }

    }

}
