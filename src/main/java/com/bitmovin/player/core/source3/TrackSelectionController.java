/*
 * Turns selection requests by ID into store commands for one source. For video and audio
 * qualities, an ID passing the m_2.L check against "auto" maps to the matching AUTO_QUALITY
 * constant, and any other ID is looked up in the store's lists. For audio and subtitle tracks, the
 * player's connection state picks between the remote lists (connected or disconnecting) and the
 * local ones. An ID that matches nothing dispatches nothing, with one exception: a null subtitle
 * ID still dispatches a command.
 */
package com.bitmovin.player.core.source3;

import java.util.Iterator;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStateKt;
import com.bitmovin.player.core.state.SourceStore2;

import ci.c;
import un.m_2;

public final class TrackSelectionController implements TrackSelectionActions {
    public final String sourceId;
    public final SourceStore2 store;

    public TrackSelectionController(String sourceId, SourceStore2 store) {
        c.r(sourceId, "sourceId");
        c.r(store, "store");
        this.sourceId = sourceId;
        this.store = store;
    }

    @Override
    public final void selectVideoQuality(String qualityId) {
        c.r(qualityId, "qualityId");
        VideoQuality quality;

        // "auto" needs no lookup and is not required to appear in the track list.
        if (m_2.L(qualityId, "auto")) {
            quality = VideoQualitySource.AUTO_QUALITY;
        } else {
            // Takes the first quality whose ID passes the c.g check. A null list leaves quality
            // null, so nothing is dispatched.
            Iterable tracks = SourceStateKt.getTrackList(this.store.getSourceState());
            if (tracks != null) {
                Iterator iterator = tracks.iterator();
                Object found = null;
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (c.g(((VideoQuality) candidate).id, qualityId)) {
                        found = candidate;
                        break;
                    }
                }
                quality = (VideoQuality) found;
            } else {
                quality = null;
            }
        }

        // An unknown ID returns silently, with no warning or exception.
        if (quality == null) {
            return;
        }

        this.store.dispatch(new SourceCommand.SetSelectedVideoQuality(quality, this.sourceId));
    }

    @Override
    public final void selectAudioQuality(String qualityId) {
        c.r(qualityId, "qualityId");
        AudioQuality audioQuality;

        if (m_2.L(qualityId, "auto")) {
            audioQuality = AudioQualitySource.AUTO_QUALITY;
        } else {
            // Audio qualities are looked up in the list returned by getActiveTrackList.
            Iterable qualities = SourceStateKt.getActiveTrackList(this.store.getSourceState());

            if (qualities != null) {
                Iterator iterator = qualities.iterator();
                Object found = null;
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();

                    if (c.g(((AudioQuality) candidate).id, qualityId)) {
                        found = candidate;
                        break;
                    }
                }
                audioQuality = (AudioQuality) found;
            } else {
                audioQuality = null;
            }
        }

        if (audioQuality == null) {
            return;
        }

        this.store.dispatch(new SourceCommand.SetPreferredAudioQuality(audioQuality, this.sourceId));
    }

    @Override
    public final void selectAudioTrack(String trackId) {
        c.r(trackId, "trackId");

        SourceStore2 store = this.store;
        // The connection state decides whether the remote or the local track list is searched, and
        // which command is sent.
        boolean isConnectedOrDisconnecting = ConnectionStates.isConnectedOrDisconnecting(
                (ConnectionState) store.getPlayerState().connectionState.getValue());
        String sourceId = this.sourceId;

        if (isConnectedOrDisconnecting) {
            // The remote list is cast and iterated directly, whereas the local branch below
            // returns early when its list is null.
            Iterable remoteAudioTracks = (Iterable) store.getSourceState().remoteAudioTracks.getValue();
            Iterator iterator = remoteAudioTracks.iterator();
            Object found = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (c.g(((AudioTrack) candidate).id, trackId)) {
                    found = candidate;
                    break;
                }
            }

            AudioTrack matchingTrack = (AudioTrack) found;

            if (matchingTrack == null) {
                return;
            }

            // The remote branch dispatches SetRemoteSelectedAudioTrack, while the local branch
            // dispatches SetPreferredAudioTrack.
            store.dispatch(new SourceCommand.SetRemoteSelectedAudioTrack(sourceId, matchingTrack));
        } else {
            Iterable localAudioTracks = SourceStateKt.getActiveTrackKeys(store.getSourceState());
            if (localAudioTracks == null) {
                return;
            }

            AudioTrack matchingTrack = null;
            Iterator iterator = localAudioTracks.iterator();

            while (iterator.hasNext()) {
                Object candidate = iterator.next();

                if (c.g(((AudioTrack) candidate).id, trackId)) {
                    matchingTrack = (AudioTrack) candidate;
                    break;
                }
            }

            if (matchingTrack == null) {
                return;
            }

            store.dispatch(new SourceCommand.SetPreferredAudioTrack(sourceId, matchingTrack));
        }
    }

    @Override
    public final void selectSubtitleTrack(String trackId) {
        SourceStore2 store = this.store;
        boolean isConnectedOrDisconnecting = ConnectionStates.isConnectedOrDisconnecting(
                (ConnectionState) store.getPlayerState().connectionState.getValue());
        String sourceId = this.sourceId;

        if (isConnectedOrDisconnecting) {
            Iterable remoteSubtitleTracks = (Iterable) store.getSourceState().remoteSubtitleTracks.getValue();
            Iterator iterator = remoteSubtitleTracks.iterator();
            Object found = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();

                if (c.g(((SubtitleTrack) candidate).id, trackId)) {
                    found = candidate;
                    break;
                }
            }

            SubtitleTrack matchingTrack = (SubtitleTrack) found;

            // A null trackId skips this return, so the command goes out with whatever the search
            // found, which is null when no track's ID matches. A non-null ID that matches nothing
            // dispatches nothing.
            if (trackId != null && matchingTrack == null) {
                return;
            }

            store.dispatch(new SourceCommand.SetRemoteSelectedSubtitleTrack(matchingTrack, sourceId));
        } else {
            // Unlike the local audio branch, this list is not checked for null before iterating.
            Iterable localSubtitleTracks = SourceStateKt.getSubtitleTrackList(store.getSourceState());
            Iterator iterator = localSubtitleTracks.iterator();
            Object found = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();

                if (c.g(((SubtitleTrack) candidate).id, trackId)) {
                    found = candidate;
                    break;
                }
            }

            SubtitleTrack matchingTrack = (SubtitleTrack) found;

            if (trackId != null && matchingTrack == null) {
                return;
            }

            store.dispatch(new SourceCommand.SetSelectedSubtitleTrack(matchingTrack, sourceId));
        }
    }
}
