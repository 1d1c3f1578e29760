/*
 * Updates an a_2 from values emitted by flows, with the variant fixed at construction choosing
 * how. Variant 0 maps a player state to launching one of two coroutines, cancelling the other's
 * job first. Variant 1 and every other variant take a track list and store it in one of two
 * fields, emptying the other. Every emit returns Unit without suspending.
 */
package app.player.sync;

import com.bitmovin.player.core.a1.a$a$a$c;
import com.bitmovin.player.core.subtitle.a_2;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

import java.util.List;

public final class PlayerStateCollector implements FlowCollector {

    public final a_2 player;
    public final int variant;

    public PlayerStateCollector(a_2 subtitleTracksObserver, int i) {
        this.variant = i;
        this.player = subtitleTracksObserver;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                com.bitmovin.player.core.n.a_2 state = (com.bitmovin.player.core.n.a_2) obj;
                // The state's ordinal is mapped through the switch map: mapped value 1 starts the
                // tracks coroutine, 2 starts the selection coroutine, and any other value does
                // nothing.
                int state2 = a$a$a$c.$SwitchMap$com$bitmovin$player$core$n$a_2[state.ordinal()];
                a_2 subtitleTracksObserver = this.player;
                if (state2 != 1) {
                    if (state2 == 2) {
                        Job job = subtitleTracksObserver.v0;
                        if (job != null) {
                            job.cancel(null);
                        }

                        SelectionJobCoroutine player = new SelectionJobCoroutine(subtitleTracksObserver, null);
                        subtitleTracksObserver.u0 = CoroutineLauncher.launch(subtitleTracksObserver.A, null, 0, player, 3);
                    }
                } else {
                    // The job in u0 is cancelled before the tracks coroutine starts; its new job
                    // goes into v0, which the value-2 branch cancels in turn.
                    Job job2 = subtitleTracksObserver.u0;
                    if (job2 != null) {
                        job2.cancel(null);
                    }

                    TracksJobCoroutine continuation1 = new TracksJobCoroutine(subtitleTracksObserver, null);
                    subtitleTracksObserver.v0 = CoroutineLauncher.launch(subtitleTracksObserver.A, null, 0, continuation1, 3);
                }
                return unit;
            case 1:
                // Variant 1 and any variant other than 0 go to assignTracks, which picks its
                // target field from the same variant.
                assignTracks((List) obj);
                return unit;
            default:
                assignTracks((List) obj);
                return unit;
        }
    }

    /**
     * Passes the list to a_2.e first, then stores it. Variant 1 puts it in f0 and empties t0; any
     * other variant puts it in t0 and empties f0, so after each call exactly one of the two fields
     * holds the new list.
     */
    public final Unit assignTracks(List list) {
        Unit unit = Unit.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        int i5 = this.variant;
        a_2 subtitleTracksObserver = this.player;
        switch (i5) {
            case 1:
                a_2.e(subtitleTracksObserver, list);
                subtitleTracksObserver.f0 = list;
                subtitleTracksObserver.t0 = emptyList;
                break;
            default:
                a_2.e(subtitleTracksObserver, list);
                subtitleTracksObserver.f0 = emptyList;
                subtitleTracksObserver.t0 = list;
                break;
        }
        return unit;
    }
}
