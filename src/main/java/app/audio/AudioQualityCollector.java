/*
 * Reacts to each emitted AudioQuality by finding the audio selection of the active period in the
 * source store and, when the rules below allow, dispatching an UpdateSelectedAudio command that
 * keeps the selection's track and quality. The scan stops at the first selection key that matches
 * the active period id, and emit returns v_2.a on every path without suspending.
 */
package app.audio;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.audioquality.AudioQualityObserver;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.source2.MediaUidKt;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore2;

import java.util.Iterator;
import java.util.Map;

import zm.v_2;

import flow.i_2;

public final class AudioQualityCollector implements i_2 {
    public final AudioQualityObserver this$0;

    public AudioQualityCollector(AudioQualityObserver audioQualityStore) {
        this.this$0 = audioQualityStore;
    }

    @Override
    public final Object emit(Object obj, dn.d_2 continuation) {
        AudioQuality audioQuality = (AudioQuality) obj;
        AudioQualityObserver audioQualityStore = this.this$0;
        SourceStore2 store = audioQualityStore.getStore();
        // Keys of the selected-audio map are combined period ids; the map is read again from the
        // store when the matching entry is fetched.
        Iterator it = ((Map) store.getSourceState().selectedAudioTrack.getValue()).keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Only the first key matching the active period is considered, because the method
            // returns right after handling it.
            if (MediaUidKt.matches((CombinedPeriodId) next, (MediaUid) store.getSourceState().activePeriodId.getValue())) {
                CombinedPeriodId periodId = (CombinedPeriodId) next;
                if (periodId != null) {
                    AudioSelection audioSelection = (AudioSelection) ((Map) store.getSourceState().selectedAudioTrack.getValue()).get(periodId);
                    if (audioSelection != null) {
                        // The automatic quality is always dispatched, with the selection's quality
                        // marked as chosen by adaptation.
                        boolean areEqual = ci.c.g(audioQuality, AudioQualitySource.AUTO_QUALITY);
                        // Any other quality is dispatched only when it equals the selection's
                        // current quality and that one was chosen by adaptation: it is fixed now.
                        boolean qualityMatches = ci.c.g(audioQuality, audioSelection.audioQuality) && audioSelection.isQualityAutoSelected;
                        if (areEqual || qualityMatches) {
                            // The last argument is areEqual, so an AUTO_QUALITY emission
                            // dispatches true while an equal, adaptively chosen quality dispatches
                            // false.
                            store.dispatch(new SourceCommand.UpdateSelectedAudio(audioQualityStore.getSourceId(), periodId, audioSelection.audioTrack, audioSelection.audioQuality, areEqual));
                        }
                    }
                }
                // Returned whether or not a command was dispatched.
                return v_2.a;
            }
        }
        return v_2.a;
    }
}
