/*
 * On each track change for a period, translates the media3 Tracks into commands for one source's
 * store. First it handles the video qualities of the first selected video group. Then it handles
 * the audio track map, seeded with the ID of the audio track that was default for this period
 * before the update. Last come the subtitle tracks, split into side-loaded and manifest lists. The
 * commands are dispatched in that order: video, audio, side-loaded subtitles, manifest subtitles.
 * If no selected video group exists, only a warning is emitted for video, and the audio and
 * subtitle updates still run.
 */
package com.bitmovin.player.core.source3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audiotracks.AudioTrackMapper;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.media.quality.VideoQualityExtractor;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.subtitle.TrackTranslator;
import com.bitmovin.player.core.subtitle.TranslatedSubtitleTracks;

import app.listeners.TrackIndexMapper;
import ci.c;
import com.google.common.collect.ImmutableList;

public final class TrackChangeHandler implements TrackChangeObserver {
    public final String sourceId;
    public final SourceStore2 store;
    public final VideoQualityExtractor videoQualityTranslator;
    public final TrackTranslator subtitleTrackTranslator;
    public final AudioTrackMapper audioTrackTranslator;
    public final SourceEventEmitter2 eventEmitter;

    public TrackChangeHandler(String sourceId, SourceStore2 sourceStore, VideoQualityExtractor videoQualityTranslator,
                              TrackTranslator subtitleTrackTranslator, AudioTrackMapper audioTrackTranslator, SourceEventEmitter2 eventEmitter) {
        c.r(sourceId, "sourceId");
        c.r(sourceStore, "sourceStore");
        c.r(videoQualityTranslator, "videoQualityTranslator");
        c.r(subtitleTrackTranslator, "subtitleTrackTranslator");
        c.r(audioTrackTranslator, "audioTrackTranslator");
        c.r(eventEmitter, "eventEmitter");
        this.sourceId = sourceId;
        this.store = sourceStore;
        this.videoQualityTranslator = videoQualityTranslator;
        this.subtitleTrackTranslator = subtitleTrackTranslator;
        this.audioTrackTranslator = audioTrackTranslator;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final void onTracksChanged(CombinedPeriodId periodId, Tracks tracks) {
        c.r(periodId, "periodId");
        c.r(tracks, "tracks");

        ImmutableList groups = tracks.getGroups();
        c.q(groups, "getGroups(...)");

        // Find the first selected video track group (track type 2)
        Tracks.Group videoGroup = null;
        Iterator iterator = groups.iterator();

        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            Tracks.Group group = (Tracks.Group) candidate;
            // Unselected video groups are ignored, and only the first selected one is used.
            if (group.getMediaTrackGroup().type == 2 && group.isSelected()) {
                videoGroup = (Tracks.Group) candidate;
                break;
            }
        }

        SourceStore2 store = this.store;
        SourceEventEmitter2 eventEmitter = this.eventEmitter;
        String sourceId = this.sourceId;

        if (videoGroup == null) {
            // On this path no video-quality command is dispatched for the period.
            eventEmitter.emit(new SourceEvent.Warning(SourceWarningCode.General, "No single selected video track group found."));
        } else {
            TrackGroup trackGroup = videoGroup.getMediaTrackGroup();
            c.q(trackGroup, "getMediaTrackGroup(...)");

            TrackIndexMapper trackIndexMapper = new TrackIndexMapper(videoGroup);
            // The video qualities come from the group's TrackGroup together with the index mapper
            // built from the Tracks.Group.
            ArrayList videoQualities = this.videoQualityTranslator.extractVideoQualities(trackGroup, trackIndexMapper);

            store.dispatch(new SourceCommand.UpdateAvailableVideoQualities(sourceId, periodId, videoQualities));
        }

        // This reads the audio map before the new one is dispatched below, so the default track ID
        // reflects the period's earlier state. The per-period map is keyed by AudioTrack objects.
        Map audioTracksMap = (Map) store.getSourceState().availableAudio.getValue();
        Map currentAudioTracks = (Map) audioTracksMap.get(periodId);

        String defaultTrackId = null;

        if (currentAudioTracks != null) {
            Iterable trackKeys = currentAudioTracks.keySet();
            if (trackKeys != null) {
                Iterator trackIterator = trackKeys.iterator();
                Object found;

                // Takes the first key flagged isDefault. If there is none, or the period has no
                // entry, defaultTrackId stays null.
                while (true) {
                    if (!trackIterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = trackIterator.next();

                    if (((AudioTrack) found).isDefault) {
                        break;
                    }
                }

                AudioTrack defaultTrack = (AudioTrack) found;

                if (defaultTrack != null) {
                    defaultTrackId = defaultTrack.id;
                }
            }
        }

        // The translator receives the earlier default track ID together with all track groups, not
        // only the video group.
        Map mappedAudioTracks = this.audioTrackTranslator.mapAudioTracks(defaultTrackId, groups);

        store.dispatch(new SourceCommand.UpdateAvailableAudio(sourceId, periodId, mappedAudioTracks));

        // Resolved once, then split into two commands. The side-loaded command carries no period
        // ID, but the manifest command does.
        TranslatedSubtitleTracks translatedTracks = this.subtitleTrackTranslator.resolveTracks(groups);
        List sideLoadedSubs = translatedTracks.sideLoadedSubtitleTracks;

        store.dispatch(new SourceCommand.SetSideLoadedSubtitleTracks(sourceId, sideLoadedSubs));
        store.dispatch(new SourceCommand.UpdateManifestSubtitleTracks(sourceId, periodId, translatedTracks.manifestSubtitleTracks));
    }
}
