package app.playback;

import coroutines.CoroutineLauncher;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.y0.n$a$a$c;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class QualityCollectionJob implements FlowCollector {
    public final int kind;
    public final com.bitmovin.player.core.y0.n_2 owner;

    public QualityCollectionJob(com.bitmovin.player.core.y0.n_2 audioQualityTracker, int kind) {
        this.kind = kind;
        this.owner = audioQualityTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        com.bitmovin.player.core.o.a_2 audioSelection = null;
        com.bitmovin.player.core.y0.n_2 audioQualityTracker = this.owner;
        switch (this.kind) {
            case 0: {
                com.bitmovin.player.core.n.a_2 connectionState = (com.bitmovin.player.core.n.a_2) obj;
                // Only switch-table values 1 and 2 act. Every other state is ignored.
                switch (n$a$a$c.$SwitchMap$com$bitmovin$player$core$n$a_2[connectionState.ordinal()]) {
                    case 1: {
                        // State 1 cancels t0 and launches into f0. State 2 does the reverse. Each
                        // side stops the other's job first.
                        Job job = audioQualityTracker.t0;
                        if (job != null) {
                            job.cancel(null);
                        }
                        PlayerStateCollector collector = new PlayerStateCollector(audioQualityTracker, null);
                        audioQualityTracker.f0 = CoroutineLauncher.launch(audioQualityTracker.A, null, 0, collector, 3);
                        break;
                    }
                    case 2: {
                        Job job = audioQualityTracker.f0;
                        if (job != null) {
                            job.cancel(null);
                        }
                        QualityEventCollector collector = new QualityEventCollector(audioQualityTracker, null);
                        audioQualityTracker.t0 = CoroutineLauncher.launch(audioQualityTracker.A, null, 0, collector, 3);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                com.bitmovin.player.core.o.a_2 newSelection = (com.bitmovin.player.core.o.a_2) obj;
                // The previous u0 is passed to e before u0 is overwritten. Swapping these two
                // lines would pass the new selection as both values.
                com.bitmovin.player.core.y0.n_2.e(audioQualityTracker, audioQualityTracker.u0, newSelection);
                audioQualityTracker.u0 = newSelection;
                return unit;
            }
            default: {
                AudioTrack track = (AudioTrack) obj;
                // A null track yields a null selection, which is passed to e and stored.
                if (track != null) {
                    audioSelection = new com.bitmovin.player.core.o.a_2(track, null, true);
                }
                com.bitmovin.player.core.y0.n_2.e(audioQualityTracker, audioQualityTracker.u0, audioSelection);
                audioQualityTracker.u0 = audioSelection;
                return unit;
            }
        }
    }
}
