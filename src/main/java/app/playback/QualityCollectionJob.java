/*
 * Flow collector that acts on an AudioQualityTracker, with kind choosing the kind of value it
 * accepts. Kind 0 takes connection states and switches between two jobs launched in the tracker's
 * scope. Kind 1 takes audio selections. Any other kind takes an audio track and wraps it in a
 * selection. For both of those kinds the change from the stored current quality to the new one is
 * reported first, and then the new one is stored. Every emit returns Unit directly.
 */
package app.playback;

import coroutines.CoroutineLauncher;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.audiotracks.AudioQualityTracker;
import com.bitmovin.player.core.connection.ConnectionState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class QualityCollectionJob implements FlowCollector {
    public final int kind;
    public final AudioQualityTracker owner;

    public QualityCollectionJob(AudioQualityTracker audioQualityTracker, int kind) {
        this.kind = kind;
        this.owner = audioQualityTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        AudioSelection audioSelection = null;
        AudioQualityTracker audioQualityTracker = this.owner;
        // Each branch casts obj to its own type, so a collector must only be attached to a flow of
        // the type its kind expects, or the cast throws.
        switch (this.kind) {
            case 0: {
                ConnectionState connectionState = (ConnectionState) obj;
                // Only Connected (the remote track) and Disconnected (the local selection) act.
                // Every other state is ignored.
                switch (connectionState) {
                    case Connected: {
                        // Connected cancels the local job and launches the remote one; Disconnected
                        // does the reverse. Each side stops the other's job first.
                        Job job = audioQualityTracker.getTrackJob();
                        if (job != null) {
                            job.cancel(null);
                        }
                        PlayerStateCollector collector = new PlayerStateCollector(audioQualityTracker);
                        // The returned Job is kept as the quality job, which the Disconnected
                        // branch cancels.
                        audioQualityTracker.setQualityJob(CoroutineLauncher.launch(audioQualityTracker.getScope(), null, 0, collector, 3));
                        break;
                    }
                    case Disconnected: {
                        Job job = audioQualityTracker.getQualityJob();
                        if (job != null) {
                            job.cancel(null);
                        }
                        PlayerEventCollector collector = new PlayerEventCollector(audioQualityTracker);
                        // The returned Job is kept as the track job, which the Connected branch
                        // cancels.
                        audioQualityTracker.setTrackJob(CoroutineLauncher.launch(audioQualityTracker.getScope(), null, 0, collector, 3));
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                AudioSelection newSelection = (AudioSelection) obj;
                // The previous selection is passed on before it is overwritten. Swapping these two
                // lines would pass the new selection as both values.
                audioQualityTracker.emitQualityChanges(audioQualityTracker.getCurrentQuality(), newSelection);
                audioQualityTracker.setCurrentQuality(newSelection);
                return unit;
            }
            default: {
                AudioTrack track = (AudioTrack) obj;
                // A non-null track is wrapped in a new AudioSelection. A null track leaves
                // audioSelection null, so null is reported as the new quality and the current
                // quality is cleared.
                if (track != null) {
                    audioSelection = new AudioSelection(track, null, true);
                }
                // The old quality is read for the report before setCurrentQuality replaces it, in
                // the same order as kind 1.
                audioQualityTracker.emitQualityChanges(audioQualityTracker.getCurrentQuality(), audioSelection);
                audioQualityTracker.setCurrentQuality(audioSelection);
                return unit;
            }
        }
    }
}
