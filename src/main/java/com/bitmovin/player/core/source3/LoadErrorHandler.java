/*
 * Updates the source's audio and video download qualities from Media3 downstream format changes.
 * onDownstreamFormatChanged turns the event's period uid into a MediaUid, finds the first store
 * period matching it, and picks the quality whose id is compared with the loaded format's id.
 * Unless ci.c.g(stored, new) returns true, it dispatches a set command to the SourceStore2 and
 * then emits a change event with the old and new quality through the SourceEventEmitter2. Audio
 * (track type 1) and video (track type 2) follow separate lookups, and other track types change
 * nothing. dispose only sets a flag that makes later format changes return at once.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.audio.AudioSelection;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;
import com.bitmovin.player.core.source2.MediaUidKt;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.StoreProperty;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the store's audio and video download qualities in step with the formats being loaded. All
 * other source callbacks have empty bodies (the release build's names of listener methods, which
 * override nothing).
 */
public final class LoadErrorHandler implements Disposable, MediaSourceEventListener {
    public final SourceEventEmitter2 eventEmitter;
    /**
     * Set by dispose and checked first in onDownstreamFormatChanged; nothing here clears it again.
     */
    public boolean isDisposed;
    /**
     * Stamped on every dispatched SetAudioDownloadQuality or SetVideoDownloadQuality command.
     */
    public final String sourceId;
    public final SourceStore2 sourceStore;

    public LoadErrorHandler(String sourceId, SourceStore2 sourceStore, SourceEventEmitter2 eventEmitter) {
        this.sourceId = sourceId;
        this.sourceStore = sourceStore;
        this.eventEmitter = eventEmitter;
    }

    public final void A0(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public final void G0(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
    }

    public final void M0(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    public final void Y(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaSourceEventListener
    public final void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Object periodUid;
        MediaUid mediaUid;
        CombinedPeriodId combinedPeriodId;
        if (this.isDisposed) {
            return;
        }
        // A missing MediaPeriodId or periodUid leaves mediaUid null, which is still handed to
        // matchesUid for each period.
        if (mediaPeriodId != null && (periodUid = mediaPeriodId.periodUid) != null) {
            mediaUid = MediaUid.Factory.from(periodUid);
        } else {
            mediaUid = null;
        }
        // Media3 track types: 1 is audio and 2 is video.
        int i = mediaLoadData.trackType;
        Format format = mediaLoadData.trackFormat;
        SourceEventEmitter2 eventEmitter = this.eventEmitter;
        String sourceId = this.sourceId;
        SourceStore2 sourceStore = this.sourceStore;
        if (i == 1) {
            // The old quality is read before any dispatch so the emitted event can report it
            // alongside the new one.
            AudioQuality audioQuality = (AudioQuality) sourceStore.getSourceState().audioDownloadQuality.getValue();
            SourceStore state = sourceStore.getSourceState();
            Iterator it = ((Map) state.availableAudio.getValue()).keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    combinedPeriodId = null;
                    break;
                }
                // Periods are tried in the map's key iteration order and the first that matchesUid
                // accepts wins; without a match combinedPeriodId ends as null.
                combinedPeriodId = (CombinedPeriodId) it.next();
                if (MediaUidKt.matchesUid(combinedPeriodId, mediaUid)) {
                    break;
                }
            }
            List list = null;
            // The selection for a period is read from the store's seekable property, and its
            // audioTrack picks which quality list in availableAudio is searched.
            AudioSelection audioSelection = combinedPeriodId != null ? (AudioSelection) ((Map) state.seekable.getValue()).get(combinedPeriodId) : null;
            if (audioSelection != null) {
                Map map = (Map) ((Map) state.availableAudio.getValue()).get(combinedPeriodId);
                list = map != null ? (List) map.get(audioSelection.audioTrack) : null;
            }
            AudioQuality newAudioQuality = null;
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    AudioQuality candidate = (AudioQuality) it2.next();
                    // A null format is compared as a null id rather than dereferenced.
                    if (ci.c.g(candidate.id, format != null ? format.id : null)) {
                        newAudioQuality = candidate;
                        break;
                    }
                }
            }
            // If no period, selection, list or id match is found, newAudioQuality is null, and
            // that null is what gets compared, dispatched and emitted.
            if (ci.c.g(audioQuality, newAudioQuality)) {
                return;
            }
            // The store command is dispatched before the event is emitted; the event takes the old
            // value captured above as its first argument.
            sourceStore.dispatch(new SourceCommand.SetAudioDownloadQuality(newAudioQuality, sourceId));
            eventEmitter.emit(new SourceEvent.AudioDownloadQualityChanged(audioQuality, newAudioQuality));
            return;
        }
        if (i != 2) {
            // Any other track type returns without touching the store or emitting.
            return;
        }
        VideoQuality videoQuality = (VideoQuality) sourceStore.getSourceState().videoDownloadQuality.getValue();
        SourceStore state2 = sourceStore.getSourceState();
        // The video branch searches the periods and quality lists held in the store's audioQuality
        // property and casts the list entries to VideoQuality.
        Iterator it3 = ((Map) state2.audioQuality.getValue()).keySet().iterator();
        while (true) {
            if (!it3.hasNext()) {
                combinedPeriodId = null;
                break;
            }
            combinedPeriodId = (CombinedPeriodId) it3.next();
            if (MediaUidKt.matchesUid(combinedPeriodId, mediaUid)) {
                break;
            }
        }
        StoreProperty videoQualities = state2.audioQuality;
        List list2;
        // Unlike the audio branch, a failed period match does not end in a null list here: the
        // list comes from firstEntry.s when firstEntry is non-null.
        if (combinedPeriodId == null) {
            // No matching period: fall back to the first entry
            zm.h_2 firstEntry = (zm.h_2) an.q_2.q0(an.b0_2.j0((Map) videoQualities.getValue()));
            list2 = firstEntry != null ? (List) firstEntry.s : null;
        } else {
            list2 = (List) ((Map) videoQualities.getValue()).get(combinedPeriodId);
        }
        VideoQuality newVideoQuality = null;
        if (list2 != null) {
            Iterator it4 = list2.iterator();
            while (it4.hasNext()) {
                VideoQuality candidate = (VideoQuality) it4.next();
                if (ci.c.g(candidate.id, format != null ? format.id : null)) {
                    newVideoQuality = candidate;
                    break;
                }
            }
        }
        // As with audio, nothing is dispatched or emitted when ci.c.g(old, new) returns true.
        if (ci.c.g(videoQuality, newVideoQuality)) {
            return;
        }
        sourceStore.dispatch(new SourceCommand.SetVideoDownloadQuality(newVideoQuality, sourceId));
        eventEmitter.emit(new SourceEvent.VideoDownloadQualityChanged(videoQuality, newVideoQuality));
    }

    public final void f0(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        // Only the flag changes here and no listener is removed, so callbacks may still arrive;
        // the check at the top of onDownstreamFormatChanged ignores them.
        this.isDisposed = true;
    }
}
