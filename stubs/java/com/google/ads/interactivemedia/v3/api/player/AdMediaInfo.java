package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's ad media info (no registry serves the SDK): the media file of an ad
 * that the SDK hands to the video ad player.
 */
public final class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
