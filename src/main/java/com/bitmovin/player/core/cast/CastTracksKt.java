/*
 * Filters a cast media status's tracks by type into audio and subtitle lists, and finds which of
 * the player's tracks the status marks as active. If the status, its media info or its track list
 * is null, both filters return an.s_2.f instead of building a list.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.core.subtitle.SubtitleDefaults;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

public final class CastTracksKt {
    public static final List getAudioTracks(com.google.android.gms.cast.MediaStatus mediaStatus) {
        MediaInfo mediaInfo = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        Iterable mediaTracks = mediaInfo != null ? mediaInfo.getMediaTracks() : null;
        if (mediaTracks != null) {
            List audioTracks = new ArrayList<>();
            for (Object element : mediaTracks) {
                MediaTrack track = (MediaTrack) element;
                // Tracks of type 2 are kept. The result holds the cast MediaTrack objects
                // themselves, not player tracks.
                if (track.getType() == 2) {
                    audioTracks.add(element);
                }
            }
            return audioTracks;
        }
        return an.s_2.f;
    }

    public static final List getSubtitleTracks(com.google.android.gms.cast.MediaStatus mediaStatus) {
        MediaInfo mediaInfo = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        Iterable mediaTracks = mediaInfo != null ? mediaInfo.getMediaTracks() : null;
        if (mediaTracks != null) {
            List textTracks = new ArrayList<>();
            for (Object element : mediaTracks) {
                MediaTrack track = (MediaTrack) element;
                // The first pass keeps tracks of type 1. The second pass narrows them by subtype.
                if (track.getType() == 1) {
                    textTracks.add(element);
                }
            }
            // keeps only text tracks with one of the listed subtypes
            List subtitleTracks = new ArrayList<>();
            for (Object element : textTracks) {
                MediaTrack track = (MediaTrack) element;
                // Each track's subtype is checked against the four listed values, and any other
                // subtype drops the track.
                if (ci.c.J(new Integer[]{0, 2, 1, -1}).contains(track.getSubtype())) {
                    subtitleTracks.add(element);
                }
            }
            return subtitleTracks;
        }
        return an.s_2.f;
    }

    /**
     * Returns the first track, in list order, whose id parsed as a long is among the status's
     * active ids; for example, active ids [3, 7] with track ids "5" and "7" return the "7" track.
     * The OFF track is skipped before parsing. A null status or null active ids gives null.
     */
    public static final Track findActiveTrack(com.google.android.gms.cast.MediaStatus mediaStatus, ArrayList<? extends Track> tracks) {
        for (Track track : tracks) {
            long[] activeTrackIds;
            if (!ci.c.g(track.id, SubtitleDefaults.OFF_TRACK.id)
                && mediaStatus != null
                && (activeTrackIds = mediaStatus.getActiveTrackIds()) != null
                && an.l_2.t0(activeTrackIds, Long.parseLong(track.id))) {
                return track;
            }
        }
        return null;
    }
}
