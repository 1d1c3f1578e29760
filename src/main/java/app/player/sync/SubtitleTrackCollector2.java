/*
 * Handles values from flows feeding a q_2, with the variant set at construction. Variant 0 turns a
 * player state into starting or stopping a session coroutine, cancelling the opposite job first.
 * Variant 1 and any other variant take a SubtitleTrack, pass the previous track held in v0 and the
 * new one to q_2.e, then save the new track. emit never suspends and always returns Unit.
 */
package app.player.sync;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.a1.q$a$a$c;
import com.bitmovin.player.core.subtitle.q_2;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import ci.Intrinsics;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import kotlin.Unit;

public final class SubtitleTrackCollector2 implements FlowCollector {

    public final q_2 player;
    public final int variant;

    public SubtitleTrackCollector2(q_2 subtitleTrackChangeTracker, int i) {
        this.variant = i;
        this.player = subtitleTrackChangeTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                com.bitmovin.player.core.n.a_2 state = (com.bitmovin.player.core.n.a_2) obj;
                // Mapped value 1 cancels u0 and launches the start-session coroutine into t0.
                // Value 2 cancels t0 and launches the stop-session coroutine into u0. Other values
                // are ignored.
                int ordinal = q$a$a$c.$SwitchMap$com$bitmovin$player$core$n$a_2[state.ordinal()];
                q_2 player = this.player;
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Job session = player.t0;
                        if (session != null) {
                            session.cancel(null);
                        }
                        StopSessionCoroutine stopSession = new StopSessionCoroutine(player, null);
                        player.u0 = CoroutineLauncher.launch(player.f0, null, 0, stopSession, 3);
                    }
                } else {
                    Job selection = player.u0;
                    if (selection != null) {
                        selection.cancel(null);
                    }

                    StartSessionCoroutine startSession = new StartSessionCoroutine(player, null);
                    player.t0 = CoroutineLauncher.launch(player.f0, null, 0, startSession, 3);
                }
                return unit;
            case 1:
                assignSubtitle((SubtitleTrack) obj);
                return unit;
            default:
                assignSubtitle((SubtitleTrack) obj);
                return unit;
        }
    }

    public final Object assignSubtitle(SubtitleTrack track) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 1:
                q_2 subtitleTrackChangeTracker = this.player;
                if (!Intrinsics.g(track, subtitleTrackChangeTracker.w0)) {
                    subtitleTrackChangeTracker.A.d();
                }
                SubtitleTrack track1 = subtitleTrackChangeTracker.v0;
                // Forced tracks are passed as null on both sides, and v0 is read before it is
                // overwritten below. An old forced track F and a new regular track R call
                // q_2.e(tracker, null, R); R followed by null calls it with (R, null).
                q_2.e(subtitleTrackChangeTracker, (track1 == null || track1.isForced) ? null : track1,
                        track != null && !track.isForced ? track : null);
                // Variant 1 updates both v0 and w0, so the next call reports its change from this
                // track.
                subtitleTrackChangeTracker.v0 = track;
                subtitleTrackChangeTracker.w0 = track;
                break;
            default:
                q_2 player1 = this.player;
                // Here q_2.e gets the raw previous and new tracks, forced or not, and w0 is left
                // untouched.
                q_2.e(player1, player1.v0, track);
                player1.v0 = track;
                break;
        }
        return unit;
    }
}
