package com.google.ads.interactivemedia.v3.impl;

import android.os.Handler;
import android.os.Looper;

import adevents.AdEventCallback;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.data.zzc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import na.e_2;

/**
 * Stand-in for the IMA SDK's ads manager under its release-build name (no registry serves the
 * SDK, and its JavaScript ad session is not rebuilt): the manager of one linear ad that the
 * stand-in ads loader (d0_2) read from a VAST document. b() is the manager's destroy: it drops the
 * attached listeners. m holds the cue points in seconds (negative for the end of the content):
 * empty, as for a VAST ad that plays where it was requested. e(msg) answers the player's messages
 * as the SDK does, on the main thread: start plays the ad's media file in the display container's
 * video ad player (AD_BREAK_STARTED, CONTENT_PAUSE_REQUESTED, STARTED, the quartiles from the
 * player's progress, COMPLETED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED); skip ends a
 * skippable ad once its skip offset has played (SKIPPED) and is ignored before that, or for an ad
 * that is not skippable; pause and resume pause and resume it (PAUSED, RESUMED).
 */
public class e0_2 extends d_2 {
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final long SESSION_ROUND_TRIP_MS = 50;

    public boolean destroyed;
    public List<Float> m;

    private final zzc ad;
    private final AdMediaInfo media;
    private final VideoAdPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdPlayer.VideoAdPlayerCallback callback = new VideoAdPlayer.VideoAdPlayerCallback() {
        @Override
        public void onEnded(AdMediaInfo adMediaInfo) {
            if (adMediaInfo == media && playing) {
                end(e_2.COMPLETED);
            }
        }

        @Override
        public void onError(AdMediaInfo adMediaInfo) {
            if (adMediaInfo == media && playing) {
                d.z(new x_2(new AdError(2, 7, "The ad's media file could not be played: " + media.getUrl())));
                end(null);
            }
        }
    };
    private boolean playing;
    private int quartilesReached;

    /** An ads manager with no ad (the release-build form the player knows only as a type). */
    public e0_2() {
        this(null, null, null);
    }

    public e0_2(zzc ad, String mediaUrl, VideoAdPlayer player) {
        this.ad = ad;
        this.media = mediaUrl != null ? new AdMediaInfo(mediaUrl) : null;
        this.player = player;
        this.m = new ArrayList<>();
    }

    public void b() {
        destroyed = true;
        c_3.clear();
        d.s.clear();
    }

    @Override
    public void e(JavaScriptMessage.MsgType msgType) {
        if (ad == null || destroyed) {
            return;
        }
        switch (msgType) {
            case start:
                if (playing) {
                    return;
                }
                playing = true;
                quartilesReached = 0;
                send(e_2.AD_BREAK_STARTED);
                send(e_2.CONTENT_PAUSE_REQUESTED);
                // The SDK's ad session answers the pause request before it has the video ad player
                // load and play the media file, so the player has taken in the break by then.
                handler.postDelayed(() -> {
                    if (!playing || destroyed) {
                        return;
                    }
                    player.addCallback(callback);
                    player.loadAd(media);
                    player.playAd(media);
                    send(e_2.STARTED);
                    handler.postDelayed(this::trackProgress, PROGRESS_INTERVAL_MS);
                }, SESSION_ROUND_TRIP_MS);
                break;
            case skip:
                double played = seconds(player.getAdProgress().getCurrentTimeMs());
                // The SDK skips only a skippable ad, and only once its skip offset has played.
                if (playing && ad.skipTimeOffset >= 0 && played >= ad.skipTimeOffset) {
                    player.stopAd(media);
                    end(e_2.SKIPPED);
                }
                break;
            case pause:
                if (playing) {
                    player.pauseAd(media);
                    send(e_2.PAUSED);
                }
                break;
            case resume:
                if (playing) {
                    player.playAd(media);
                    send(e_2.RESUMED);
                }
                break;
            case discardAdBreak:
                if (playing) {
                    player.stopAd(media);
                    end(null);
                }
                break;
            default:
                break;
        }
    }

    /** Sends the quartiles the ad's progress reached; the SDK polls the video ad player. */
    private void trackProgress() {
        if (!playing || destroyed) {
            return;
        }
        VideoProgressUpdate progress = player.getAdProgress();
        double duration = progress.getDurationMs() > 0 ? seconds(progress.getDurationMs()) : ad.duration;
        // The IMA SDK also fires AD_PROGRESS events while an ad plays. This stub never sends them:
        // each poll only sends the quartile events the position has passed, several at once if it
        // jumps. For example, a move from 0.2 to 0.8 of the duration sends FIRST_QUARTILE,
        // MIDPOINT and THIRD_QUARTILE together.
        if (duration > 0 && progress.getCurrentTimeMs() >= 0) {
            double fraction = seconds(progress.getCurrentTimeMs()) / duration;
            e_2[] quartiles = {e_2.FIRST_QUARTILE, e_2.MIDPOINT, e_2.THIRD_QUARTILE};
            while (quartilesReached < 3 && fraction >= (quartilesReached + 1) * 0.25) {
                send(quartiles[quartilesReached++]);
            }
        }
        handler.postDelayed(this::trackProgress, PROGRESS_INTERVAL_MS);
    }

    /** Ends the ad (how, or null after an error) and hands the content back. */
    private void end(e_2 how) {
        playing = false;
        player.removeCallback(callback);
        if (how != null) {
            send(how);
        }
        send(e_2.CONTENT_RESUME_REQUESTED);
        send(e_2.ALL_ADS_COMPLETED);
    }

    private void send(e_2 type) {
        y_2 event = new y_2(type, ad, Collections.emptyMap());
        for (Object listener : new ArrayList<>(c_3)) {
            ((AdEventCallback) listener).onAdEvent(event);
        }
    }

    private static double seconds(long ms) {
        return ms / 1000.0;
    }
}
