package com.google.ads.interactivemedia.v3.api.player;

/** Stand-in for the IMA SDK's content progress provider (no registry serves the SDK). */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
