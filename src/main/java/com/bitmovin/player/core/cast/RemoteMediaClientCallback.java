/*
 * Reacts to remote media client callbacks on behalf of a CastSessionManager, reading and using the
 * manager's fields directly. Media errors become public warnings, and queue changes go to the
 * playlist aggregator. Status updates rebuild the audio and subtitle lists, dispatch them as
 * private cast events, update the manager's player state and dispatch that state. Queue and status
 * handlers do nothing once the manager is disposed.
 */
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
public final class RemoteMediaClientCallback extends com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback {

    public final CastSessionManager controller;

    public RemoteMediaClientCallback(CastSessionManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onMediaError(MediaError mediaError) {
        // The message lists the error's reason, type and detailed code. trimIndent removes the
        // common leading whitespace and the blank first and last lines.
        controller.publicEventEmitter.emit(new PlayerEvent.Warning(
            PlayerWarningCode.RemotePlaybackFailed,
            kotlin.text.StringsKt.trimIndent(
                "\n        A media error occurred on the connected cast-compatible device:\n        Reason: " + mediaError.getReason() + "\n        Type: " + mediaError.getType() + "\n        Detailed error code: " + mediaError.getDetailedErrorCode() + "\n\n        See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.\n        "
            )
        ));
    }

    @Override
    public final void onQueueStatusUpdated() {
        final CastSessionManager manager = this.controller;
        // After disposal, queue updates never reach the aggregator.
        if (manager.isDisposed) {
            return;
        }
        // The session is read fresh from the context each time and may be null; it is passed on
        // unchanged.
        manager.playlistStateAggregator.onMediaSessionChanged(CastSessionKt.getMediaSession(manager.castContext));
    }

    @Override
    public final void onStatusUpdated() {
        final CastSessionManager manager = this.controller;
        if (!manager.isDisposed) {
            com.google.android.gms.cast.framework.media.RemoteMediaClient mediaSession = CastSessionKt.getMediaSession(manager.castContext);
            // The aggregator is notified first, even with a null session. Only after that does a
            // null session end the update, before any track events are sent.
            manager.playlistStateAggregator.onMediaSessionChanged(mediaSession);
            if (mediaSession == null) {
                return;
            }
            List<MediaTrack> audioMediaTracks = CastTracksKt.getAudioTracks(mediaSession.getMediaStatus());
            ArrayList<AudioTrack> audioTrackList = new ArrayList<>(an.n_2.U(audioMediaTracks, 10));
            for (MediaTrack mediaTrack : audioMediaTracks) {
                // label falls back to the language, then to the numeric track id
                String label = mediaTrack.getName();
                if (label == null) {
                    label = mediaTrack.getLanguage();
                    if (label == null) {
                        label = String.valueOf(mediaTrack.getId());
                    }
                }
                // The id is the cast track id as decimal text, which findActiveTrack later parses
                // back to a long. For example, a track with id 4, no name and language "en" gets
                // the label "en" and the id "4".
                audioTrackList.add(new AudioTrack(
                    mediaTrack.getContentId(),
                    label,
                    String.valueOf(mediaTrack.getId()),
                    false,
                    mediaTrack.getLanguage(),
                    an.s_2.f
                ));
            }
            AudioTrack[] audioTracks = audioTrackList.toArray(new AudioTrack[0]);
            EventSubscriber castEvents = manager.eventEmitter;
            // Audio tracks are dispatched before subtitles are built. Listeners receive arrays
            // copied from the lists.
            castEvents.dispatchCastEvent(new PrivateCastEvent.GetAvailableAudio(audioTracks));
            List<MediaTrack> subtitleMediaTracks = CastTracksKt.getSubtitleTracks(mediaSession.getMediaStatus());
            ArrayList<SubtitleTrack> subtitleTrackList = new ArrayList<>(an.n_2.U(subtitleMediaTracks, 10));
            for (MediaTrack mediaTrack : subtitleMediaTracks) {
                // Uses the same label fallback as audio: the name, then the language, then the
                // numeric id as text.
                String label = mediaTrack.getName();
                if (label == null) {
                    label = mediaTrack.getLanguage();
                    if (label == null) {
                        label = String.valueOf(mediaTrack.getId());
                    }
                }
                subtitleTrackList.add(new SubtitleTrack(
                    mediaTrack.getContentId(),
                    mediaTrack.getContentType(),
                    label,
                    String.valueOf(mediaTrack.getId()),
                    mediaTrack.getLanguage(),
                    an.s_2.f,
                    false,
                    false
                ));
            }
            SubtitleTrack[] subtitleTracks = subtitleTrackList.toArray(new SubtitleTrack[0]);
            castEvents.dispatchCastEvent(new PrivateCastEvent.GetAvailableSubtitles(subtitleTracks));
            // The active subtitle is searched only among the subtitle list. When none is active,
            // the OFF track is passed instead of null, while a missing active audio track is
            // passed as null.
            SubtitleTrack activeSubtitle = (SubtitleTrack) CastTracksKt.findActiveTrack(mediaSession.getMediaStatus(), subtitleTrackList);
            CastSessionManager.Companion.updatePlayerState(
                this.controller,
                mediaSession,
                null,
                activeSubtitle == null ? SubtitleDefaults.OFF_TRACK : activeSubtitle,
                (AudioTrack) CastTracksKt.findActiveTrack(mediaSession.getMediaStatus(), audioTrackList)
            );
            // The state is read from the manager only after updatePlayerState returns, so it is
            // dispatched last, after both track lists.
            castEvents.dispatchCastEvent(new PrivateCastEvent.PlayerState(manager.getPlayerState()));
        }
    }
}
