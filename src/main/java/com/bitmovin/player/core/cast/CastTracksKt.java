package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.core.subtitle.SubtitleDefaults;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

public final class CastTracksKt {
    public static final List getAudioTracks(ac.u_2 mediaStatus) {
        MediaInfo mediaInfo = mediaStatus != null ? mediaStatus.f : null;
        Iterable mediaTracks = mediaInfo != null ? mediaInfo.u0 : null;
        if (mediaTracks != null) {
            List audioTracks = new ArrayList<>();
            for (Object element : mediaTracks) {
                MediaTrack track = (MediaTrack) element;
                // Keeps only tracks whose type is 2.
                if (track.s == 2) {
                    audioTracks.add(element);
                }
            }
            return audioTracks;
        }
        // With no status, no media info or no track list, the shared empty list is returned.
        return an.s_2.f;
    }

    public static final List getSubtitleTracks(ac.u_2 mediaStatus) {
        MediaInfo mediaInfo = mediaStatus != null ? mediaStatus.f : null;
        Iterable mediaTracks = mediaInfo != null ? mediaInfo.u0 : null;
        if (mediaTracks != null) {
            List textTracks = new ArrayList<>();
            for (Object element : mediaTracks) {
                MediaTrack track = (MediaTrack) element;
                // Keeps only tracks whose type is 1.
                if (track.s == 1) {
                    textTracks.add(element);
                }
            }
            // keeps only text tracks with one of the listed subtypes
            List subtitleTracks = new ArrayList<>();
            for (Object element : textTracks) {
                MediaTrack track = (MediaTrack) element;
                if (ci.c.J(new Integer[]{0, 2, 1, -1}).contains(track.v0)) {
                    subtitleTracks.add(element);
                }
            }
            return subtitleTracks;
        }
        return an.s_2.f;
    }

    public static final Track findActiveTrack(ac.u_2 mediaStatus, ArrayList<? extends Track> tracks) {
        for (Track track : tracks) {
            long[] activeTrackIds;
            // The off track is skipped before its id reaches Long.parseLong; any other id must be
            // numeric.
            if (!ci.c.g(track.id, SubtitleDefaults.OFF_TRACK.id)
                && mediaStatus != null
                && (activeTrackIds = mediaStatus.z0) != null
                && an.l_2.t0(activeTrackIds, Long.parseLong(track.id))) {
                // Returns the first track in list order whose id is among the active ids.
                return track;
            }
        }
        return null;
    }
}
