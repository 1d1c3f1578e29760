package app.playback;

import coroutines.CoroutineLauncher;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioTrack;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import ci.Intrinsics;

import kotlin.Unit;

public final class TrackCollector implements FlowCollector {
    public final int kind;
    public final com.bitmovin.player.core.y0.l_2 owner;

    public TrackCollector(com.bitmovin.player.core.y0.l_2 preferredAudioTracker, int kind) {
        this.kind = kind;
        this.owner = preferredAudioTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        com.bitmovin.player.core.y0.l_2 tracker = this.owner;
        switch (this.kind) {
            case 0: {
                Track audioTrack = (AudioTrack) obj;
                // setAudio runs only when the emitted track differs from f0. A null track sends a
                // null id.
                if (!Intrinsics.areEqual(audioTrack, tracker.f0)) {
                    String trackId = audioTrack != null ? audioTrack.id : null;
                    tracker.s.setAudio(trackId);
                }
                return unit;
            }
            default: {
                String trackId = (String) obj;
                // The previous job is cancelled before the next launch, so t0 only ever holds the
                // collector for the latest id.
                Job job = tracker.t0;
                if (job != null) {
                    job.cancel(null);
                }
                PlayerEventCollector collector = new PlayerEventCollector(tracker, trackId, null);
                tracker.t0 = CoroutineLauncher.launch(tracker.A, null, 0, collector, 3);
                return unit;
            }
        }
    }
}
