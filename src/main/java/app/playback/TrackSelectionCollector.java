package app.playback;

import coroutines.CoroutineLauncher;

import collections.CollectionHelpers;
import kotlin.collections.EmptyList;
import collections.RequestOptions;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.y0.d$a$a$c;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import coroutines.MapCapacity;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lang.EventPair;
import kotlin.Unit;

/**
 * Kind 0 follows connection-state changes. Kinds 1 and above take an EventPair into
 * applyTrackSelection.
 */
public final class TrackSelectionCollector implements FlowCollector {
    public final int kind;
    public final com.bitmovin.player.core.y0.d_2 owner;

    public TrackSelectionCollector(com.bitmovin.player.core.y0.d_2 audioTrackChangeNotifier, int kind) {
        this.kind = kind;
        this.owner = audioTrackChangeNotifier;
    }

    /**
     * Kind 1 expects the pair (map, selection or null). Any other kind expects (track list, track
     * or null).
     */
    public final Object applyTrackSelection(EventPair pair) {
        Unit unit = Unit.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        Object fallback = emptyList;
        com.bitmovin.player.core.y0.d_2 audioTrackChangeNotifier = this.owner;
        switch (this.kind) {
            case 1: {
                Map map = (Map) pair.first;
                com.bitmovin.player.core.o.a_2 audioSelection = (com.bitmovin.player.core.o.a_2) pair.second;
                // e runs before u0, v0 and w0 are reassigned.
                com.bitmovin.player.core.y0.d_2.e(audioTrackChangeNotifier, map, audioSelection != null ? audioSelection.a : null);
                audioTrackChangeNotifier.u0 = map;
                audioTrackChangeNotifier.v0 = emptyList;
                if (audioSelection != null) {
                    // w0 gets the list stored under the selection's key. With no selection, or no
                    // entry for that key, w0 gets the empty list.
                    Object obj = map.get(audioSelection.a);
                    if (obj != null) {
                        fallback = obj;
                    }
                    emptyList = (List) fallback;
                    fallback = emptyList;
                }
                audioTrackChangeNotifier.w0 = emptyList;
                return unit;
            }
            default: {
                List list2 = (List) pair.first;
                AudioTrack track3 = (AudioTrack) pair.second;
                // The map is sized from the list size, 10 when the size is unknown, with at least
                // 16 buckets. Every track maps to the same shared empty list.
                int capacity = MapCapacity.forSize(CollectionHelpers.sizeOrDefault(list2, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    map.put((AudioTrack) it.next(), fallback);
                }
                com.bitmovin.player.core.y0.d_2.e(audioTrackChangeNotifier, map, track3);
                // u0 is reset to the empty map and v0 takes the incoming list itself.
                audioTrackChangeNotifier.u0 = RequestOptions.EMPTY_MAP;
                audioTrackChangeNotifier.v0 = list2;
                audioTrackChangeNotifier.w0 = emptyList;
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                com.bitmovin.player.core.n.a_2 connectionState = (com.bitmovin.player.core.n.a_2) obj;
                // Only switch-table values 1 and 2 act. Every other state is ignored.
                int state = d$a$a$c.$SwitchMap$com$bitmovin$player$core$n$a_2[connectionState.ordinal()];
                com.bitmovin.player.core.y0.d_2 notifier = this.owner;
                switch (state) {
                    case 1: {
                        // Each state cancels the job the other state started before launching its
                        // own.
                        Job job = notifier.f0;
                        if (job != null) {
                            job.cancel(null);
                        }
                        LevelAndPlaybackCollector collector = new LevelAndPlaybackCollector(notifier, null);
                        notifier.t0 = CoroutineLauncher.launch(notifier.A, null, 0, collector, 3);
                        break;
                    }
                    case 2: {
                        Job job = notifier.t0;
                        if (job != null) {
                            job.cancel(null);
                        }
                        ThreeFlowCollector collector = new ThreeFlowCollector(notifier, null);
                        notifier.f0 = CoroutineLauncher.launch(notifier.A, null, 0, collector, 3);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                applyTrackSelection((EventPair) obj);
                return unit;
            }
            default: {
                applyTrackSelection((EventPair) obj);
                return unit;
            }
        }
    }
}
