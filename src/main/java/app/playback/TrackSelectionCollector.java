/*
 * Flow collector that sets an AudioTrackChangeNotifier's trackMap, tracks and qualities fields,
 * and its two jobs, from incoming values. Kind 0 reacts to connection states by cancelling one job
 * and launching another in the notifier's scope. The other kinds receive pairs. For kind 1 the
 * pair is a map from track to quality list plus an optional selection. For any other kind it is a
 * track list plus a track. In both pair cases applyTrackSelection calls notifyAudioTrackChanges
 * first and then overwrites the notifier's three fields.
 */
package app.playback;

import coroutines.CoroutineLauncher;

import collections.CollectionHelpers;
import kotlin.collections.EmptyList;
import collections.RequestOptions;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifier;
import com.bitmovin.player.core.connection.ConnectionState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import coroutines.AppContextHolder;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Kind 0 follows connection-state changes. Kinds 1 and above take a Pair into
 * applyTrackSelection.
 */
public final class TrackSelectionCollector implements FlowCollector {
    public final int kind;
    public final AudioTrackChangeNotifier owner;

    public TrackSelectionCollector(AudioTrackChangeNotifier audioTrackChangeNotifier, int kind) {
        this.kind = kind;
        this.owner = audioTrackChangeNotifier;
    }

    /**
     * fallback starts as the empty list. The kind 1 branch replaces it with the selected track's
     * list, and the default branch maps every track to it. A pair whose halves have the wrong
     * types makes the casts throw ClassCastException.
     */
    public final Object applyTrackSelection(Pair pair) {
        Unit unit = Unit.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        Object fallback = emptyList;
        AudioTrackChangeNotifier audioTrackChangeNotifier = this.owner;
        switch (this.kind) {
            case 1: {
                Map map = (Map) pair.getFirst();
                AudioSelection audioSelection = (AudioSelection) pair.getSecond();
                // The change events go out before trackMap, tracks and qualities are reassigned.
                AudioTrackChangeNotifier.notifyAudioTrackChanges(audioTrackChangeNotifier, map, audioSelection != null ? audioSelection.audioTrack : null);
                audioTrackChangeNotifier.trackMap = map;
                // Kind 1 keeps its data in trackMap, so the plain track list is cleared.
                audioTrackChangeNotifier.tracks = emptyList;
                if (audioSelection != null) {
                    // qualities gets the list stored under the selection's track. With no
                    // selection, or no entry for that track, it gets the empty list.
                    Object obj = map.get(audioSelection.audioTrack);
                    if (obj != null) {
                        fallback = obj;
                    }
                    // emptyList now names the selected track's list, or is still the empty list
                    // when the map had no entry. For example, with a map of A to [q1, q2],
                    // selecting A gives [q1, q2] and selecting B gives the empty list.
                    emptyList = (List) fallback;
                    fallback = emptyList;
                }
                audioTrackChangeNotifier.qualities = emptyList;
                return unit;
            }
            default: {
                List list2 = (List) pair.getFirst();
                AudioTrack track3 = (AudioTrack) pair.getSecond();
                int capacity = AppContextHolder.mapCapacity(CollectionHelpers.sizeOrDefault(list2, 10));
                // Capacities below 16 are raised to 16, the default initial capacity of
                // LinkedHashMap.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    // Every track maps to the same empty list, so the map only carries the set of
                    // tracks, in list order. A track that appears twice in the list becomes one
                    // key.
                    map.put((AudioTrack) it.next(), fallback);
                }
                // notifyAudioTrackChanges sees this temporary map, but the map itself is not kept
                // afterwards.
                AudioTrackChangeNotifier.notifyAudioTrackChanges(audioTrackChangeNotifier, map, track3);
                // trackMap is reset to the empty map and tracks takes the incoming list itself.
                audioTrackChangeNotifier.trackMap = RequestOptions.EMPTY_MAP;
                audioTrackChangeNotifier.tracks = list2;
                audioTrackChangeNotifier.qualities = emptyList;
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ConnectionState connectionState = (ConnectionState) obj;
                // Only Connected (the remote tracks) and Disconnected (the local tracks) act. Every
                // other state is ignored.
                AudioTrackChangeNotifier notifier = this.owner;
                // The Connected branch cancels qualityJob and stores its new job in audioJob.
                // Disconnected does the reverse, so each branch replaces the job the other one
                // started.
                switch (connectionState) {
                    case Connected: {
                        Job job = notifier.qualityJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        LevelAndPlaybackCollector collector = new LevelAndPlaybackCollector(notifier);
                        notifier.audioJob = CoroutineLauncher.launch(notifier.scope, null, 0, collector, 3);
                        break;
                    }
                    case Disconnected: {
                        Job job = notifier.audioJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        ThreeFlowCollector collector = new ThreeFlowCollector(notifier);
                        notifier.qualityJob = CoroutineLauncher.launch(notifier.scope, null, 0, collector, 3);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                // Kind 1 and the default branch both hand over the whole pair, and the switch
                // inside applyTrackSelection tells the two pair layouts apart.
                applyTrackSelection((Pair) obj);
                return unit;
            }
            default: {
                applyTrackSelection((Pair) obj);
                return unit;
            }
        }
    }
}
