package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's video ad player type (no registry serves the SDK): the player the app
 * gives the ad display container, which the SDK's ads manager tells to load, play, pause and stop
 * an ad's media file, asks for the ad's progress, and which tells the SDK's callbacks when the
 * media ended or failed. Only the members the stand-in ads manager (impl.e0_2) uses.
 */
public interface VideoAdPlayer {
    void loadAd(AdMediaInfo adMediaInfo);

    void playAd(AdMediaInfo adMediaInfo);

    void pauseAd(AdMediaInfo adMediaInfo);

    void stopAd(AdMediaInfo adMediaInfo);

    VideoProgressUpdate getAdProgress();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    /** The SDK's callback of the video ad player. */
    interface VideoAdPlayerCallback {
        void onEnded(AdMediaInfo adMediaInfo);

        void onError(AdMediaInfo adMediaInfo);
    }
}
