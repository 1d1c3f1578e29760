package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.events.EventSubscriber;
import com.bitmovin.player.core.subtitle.SubtitleDefaults;
import com.bitmovin.player.event.PrivateCastEvent;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards remote media client callbacks to {@link CastSessionManager}.
 */
public final class RemoteMediaClientCallback extends cc.i_2 {

    public final CastSessionManager controller;

    public RemoteMediaClientCallback(CastSessionManager controller) {
        this.controller = controller;
    }

    @Override
    public final void b(MediaError mediaError) {
        // Emits a warning rather than an error, so a failure on the receiver does not stop the
        // local player; the reason, type and detailed code are taken from the media error as they
        // stand.
        controller.publicEventEmitter.emit(new PlayerEvent.Warning(
            PlayerWarningCode.RemotePlaybackFailed,
            md.n_2.A(
                "\n        A media error occurred on the connected cast-compatible device:\n        Reason: " + mediaError.f0 + "\n        Type: " + mediaError.f + "\n        Detailed error code: " + mediaError.A + "\n\n        See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.\n        "
            )
        ));
    }

    @Override
    public final void e() {
        final CastSessionManager manager = this.controller;
        // Status callbacks can still arrive after disposal, so they are ignored once the manager
        // is disposed.
        if (manager.isDisposed) {
            return;
        }
        manager.playlistStateAggregator.onMediaSessionChanged(CastSessionKt.getMediaSession(manager.castContext));
    }

    @Override
    public final void f() {
        final CastSessionManager manager = this.controller;
        // Pushes the new media session to the playlist aggregator first, then rebuilds the audio
        // and subtitle lists and the player state from that session.
        if (!manager.isDisposed) {
            cc.m_2 mediaSession = CastSessionKt.getMediaSession(manager.castContext);
            manager.playlistStateAggregator.onMediaSessionChanged(mediaSession);
            // A null session is still passed to the aggregator above, but nothing further is
            // derived from it.
            if (mediaSession == null) {
                return;
            }
            List<MediaTrack> audioMediaTracks = CastTracksKt.getAudioTracks(mediaSession.g());
            // Sizes the list from the track count, with 10 as the fallback capacity.
            ArrayList<AudioTrack> audioTrackList = new ArrayList<>(an.n_2.U(audioMediaTracks, 10));
            for (MediaTrack mediaTrack : audioMediaTracks) {
                // label falls back to the language, then to the numeric track id
                String label = mediaTrack.t0;
                if (label == null) {
                    label = mediaTrack.u0;
                    if (label == null) {
                        // A track with no name and no language is labelled by its numeric id, for
                        // example "3".
                        label = String.valueOf(mediaTrack.f);
                    }
                }
                // The track id is always the decimal string of the numeric track id, which
                // findActiveTrack parses back with Long.parseLong.
                audioTrackList.add(new AudioTrack(
                    mediaTrack.A,
                    label,
                    String.valueOf(mediaTrack.f),
                    false,
                    mediaTrack.u0,
                    an.s_2.f
                ));
            }
            AudioTrack[] audioTracks = audioTrackList.toArray(new AudioTrack[0]);
            EventSubscriber castEvents = manager.eventEmitter;
            // Audio tracks are dispatched before subtitles, and both go out before the player
            // state that references them.
            castEvents.dispatchCastEvent(new PrivateCastEvent.GetAvailableAudio(audioTracks));
            List<MediaTrack> subtitleMediaTracks = CastTracksKt.getSubtitleTracks(mediaSession.g());
            ArrayList<SubtitleTrack> subtitleTrackList = new ArrayList<>(an.n_2.U(subtitleMediaTracks, 10));
            for (MediaTrack mediaTrack : subtitleMediaTracks) {
                String label = mediaTrack.t0;
                if (label == null) {
                    label = mediaTrack.u0;
                    if (label == null) {
                        label = String.valueOf(mediaTrack.f);
                    }
                }
                subtitleTrackList.add(new SubtitleTrack(
                    mediaTrack.A,
                    mediaTrack.f0,
                    label,
                    String.valueOf(mediaTrack.f),
                    mediaTrack.u0,
                    an.s_2.f,
                    false,
                    false
                ));
            }
            SubtitleTrack[] subtitleTracks = subtitleTrackList.toArray(new SubtitleTrack[0]);
            castEvents.dispatchCastEvent(new PrivateCastEvent.GetAvailableSubtitles(subtitleTracks));
            SubtitleTrack activeSubtitle = (SubtitleTrack) CastTracksKt.findActiveTrack(mediaSession.g(), subtitleTrackList);
            CastSessionManager.updatePlayerState$default(
                this.controller,
                mediaSession,
                null,
                activeSubtitle == null ? SubtitleDefaults.OFF_TRACK : activeSubtitle,
                (AudioTrack) CastTracksKt.findActiveTrack(mediaSession.g(), audioTrackList), 2
            );
            // Sends the state as it stands after updatePlayerState has run.
            castEvents.dispatchCastEvent(new PrivateCastEvent.PlayerState(manager.playerState));
        }
    }
}
