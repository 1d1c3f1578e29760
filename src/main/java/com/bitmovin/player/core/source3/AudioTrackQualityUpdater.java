/*
 * Records which audio track and audio quality the player chose for one period whenever a new set
 * of track selections arrives. onTracksSelected takes the first non-null selection whose selected
 * format's sample MIME type passes m_2.H(mime, "audio", false). It turns that selection's
 * TrackGroup into a track id through the TrackFormatResolver, then looks up that id and the format
 * id in the store's availableAudio map for the period. The result goes to the SourceStore2 as one
 * UpdateSelectedAudio command tagged with this updater's sourceId.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.audiotracks.TrackFormatResolver;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.state.SourceStore2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import un.m_2;

public final class AudioTrackQualityUpdater implements TrackSelectionListener {
    /**
     * Resolves a TrackGroup to the string id that is matched against the AudioTrack.id keys held
     * in the store.
     */
    public final TrackFormatResolver audioTrackIdStorage;
    public final SourceStore2 sourceStore;
    public final String sourceId;

    public AudioTrackQualityUpdater(String sourceId, SourceStore2 sourceStore, TrackFormatResolver audioTrackIdStorage) {
        this.sourceId = sourceId;
        this.sourceStore = sourceStore;
        this.audioTrackIdStorage = audioTrackIdStorage;
    }

    @Override
    public final void onTracksSelected(ExoTrackSelection[] exoTrackSelections, CombinedPeriodId period) {
        AudioTrack track;
        AudioQuality quality;
        // First selection whose sample MIME type is an audio type
        ExoTrackSelection exoTrackSelection = null;
        // Only the first passing selection is used; later entries in the array are never examined.
        for (int index = 0; index < exoTrackSelections.length; index++) {
            ExoTrackSelection candidate = exoTrackSelections[index];
            if (candidate != null) {
                String str = candidate.getSelectedFormat().sampleMimeType;
                if (str != null && m_2.H(str, "audio", false)) {
                    exoTrackSelection = candidate;
                    break;
                }
            }
        }
        // With no such selection the method returns before reading the store, so nothing is
        // dispatched.
        if (exoTrackSelection == null) {
            return;
        }
        SourceStore sourceStoreState = this.sourceStore.getSourceState();
        // availableAudio maps each period to a map from AudioTrack to its list of AudioQuality; a
        // period missing from it ends the call without a dispatch.
        Map availableAudioTracks = (Map) ((Map) sourceStoreState.availableAudio.getValue()).get(period);
        if (availableAudioTracks == null) {
            return;
        }
        TrackGroup trackGroup = exoTrackSelection.getTrackGroup();
        String selectedAudioTrackId = this.audioTrackIdStorage.getTrackId(trackGroup);
        Iterator it2 = availableAudioTracks.keySet().iterator();
        while (true) {
            if (!it2.hasNext()) {
                // No key passed the id test, so track stays null; that null is still used as a
                // lookup key below and still dispatched.
                track = null;
                break;
            }
            AudioTrack audioTrack = (AudioTrack) it2.next();
            if (ci.c.g(audioTrack.id, selectedAudioTrackId)) {
                track = audioTrack;
                break;
            }
        }
        List list = (List) availableAudioTracks.get(track);
        quality = null;
        if (list != null) {
            for (Object candidate : list) {
                AudioQuality audioQuality = (AudioQuality) candidate;
                if (ci.c.g(audioQuality.id, exoTrackSelection.getSelectedFormat().id)) {
                    quality = audioQuality;
                    break;
                }
            }
        }
        // Despite its name, the flag is true when ci.c.g(preferred quality, quality) returns
        // false.
        boolean areEqual = !ci.c.g(this.sourceStore.getSourceState().preferredAudioQuality.getValue(), quality);
        // Dispatch happens even when track or quality is null, so the store also receives
        // selections it could not match.
        this.sourceStore.dispatch(new SourceCommand.UpdateSelectedAudio(this.sourceId, period, track, quality, areEqual));
    }
}
