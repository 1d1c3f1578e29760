package app.playback;

import coroutines.CoroutineLauncher;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audiotracks.PreferredAudioTracker;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import ci.Intrinsics;

import kotlin.Unit;

public final class TrackCollector implements FlowCollector {
    public final int kind;
    public final PreferredAudioTracker owner;

    public TrackCollector(PreferredAudioTracker preferredAudioTracker, int kind) {
        this.kind = kind;
        this.owner = preferredAudioTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        PreferredAudioTracker tracker = this.owner;
        switch (this.kind) {
            case 0: {
                Track audioTrack = (AudioTrack) obj;
                // setAudio runs only when the emitted track differs from the one the receiver
                // plays. A null track sends a null id.
                if (!Intrinsics.areEqual(audioTrack, tracker.getSelectedAudioTrack())) {
                    String trackId = audioTrack != null ? audioTrack.id : null;
                    tracker.getCastMessagingService().setAudio(trackId);
                }
                return unit;
            }
            default: {
                String sourceId = (String) obj;
                // The previous job is cancelled before the next launch, so the collection job only
                // ever holds the collector for the latest source id.
                Job job = tracker.getCollectionJob();
                if (job != null) {
                    job.cancel(null);
                }
                PreferenceFetcher collector = new PreferenceFetcher(tracker, sourceId);
                tracker.setCollectionJob(CoroutineLauncher.launch(tracker.getScope(), null, 0, collector, 3));
                return unit;
            }
        }
    }
}
